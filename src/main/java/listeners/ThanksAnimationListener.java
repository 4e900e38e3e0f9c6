/*
 * Ends ThanksActivity once the animation this listener is attached to finishes: onAnimationEnd
 * calls finish on the activity, and the other animator callbacks keep AnimatorListenerAdapter's
 * empty defaults.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalnetor.edgealwaysdisplayproject.Activities.ThanksActivity;

import databinding.ActivityThanksBinding;

/**
 * Closes the thanks screen when its animation has played.
 */
public final class ThanksAnimationListener extends AnimatorListenerAdapter {
    public final ActivityThanksBinding binding;
    public final ThanksActivity activity;

    public ThanksAnimationListener(ActivityThanksBinding binding, ThanksActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Animator calls onAnimationEnd after onAnimationCancel too, so a cancelled animation closes
     * the screen as well.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
    }
}
