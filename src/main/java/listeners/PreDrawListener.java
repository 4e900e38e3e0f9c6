package listeners;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for the view's first layout pass: removes itself before the first draw and lets it go on.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final int kind;

    public PreDrawListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
