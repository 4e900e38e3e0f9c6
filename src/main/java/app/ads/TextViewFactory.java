package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Builds centred white TextViews for a ViewSwitcher.
 */
public final class TextViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public TextViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public final View makeView() {
        Context context = this.context;
        TextView textView = new TextView(context);
        textView.setTextColor(-1);
        textView.setGravity(17);
        // setTextSize reads its argument as sp, so this pixel dimension is scaled again.
        textView.setTextSize(context.getResources().getDimensionPixelSize(2131165793));
        return textView;
    }
}
