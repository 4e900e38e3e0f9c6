/*
 * Finishes the lock screen when a gesture matches the mode read from the activity's model at the
 * moment of the event. Because the mode is read each time, a change to it applies without a new
 * listener.
 */
package app.tornera.handlers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.GestureType;

/**
 * Closes the AOD lock screen on the gesture set in the AOD settings (model.gestureMode): a single
 * tap, a double tap, or a swipe to the right.
 */
public final class AppUnlock extends GestureDetector.SimpleOnGestureListener {
    public final MainLockServiceActivity activity;

    public AppUnlock(MainLockServiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Claiming every down event is what lets GestureDetector go on to report taps, double taps and
     * flings for the same touch.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (activity.getModel().getGestureMode() == GestureType.SingleTap) {
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (activity.getModel().getGestureMode() == GestureType.DoubleTap) {
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        GestureType mode = activity.getModel().getGestureMode();
        // Any mode other than single or double tap counts as swipe mode. Only a positive
        // horizontal velocity closes the screen, so a leftward fling, or a vertical one with
        // velocityX 0, does not.
        if (mode != GestureType.SingleTap && mode != GestureType.DoubleTap && velocityX > 0) {
            activity.finish();
            return true;
        }
        return false;
    }
}
