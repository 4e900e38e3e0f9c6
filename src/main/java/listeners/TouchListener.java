package listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch filter of SwitchCompatCustom (kind 1): drags are consumed, so the switch changes only on
 * a tap, not by sliding the thumb.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
}
