package app.colorpicker;

import android.view.View;

/** Click listener that does nothing. */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * The view argument is never read.
     */
    @Override
    public void onClick(View view) {
    }
}
