/*
 * Supplies a ViewSwitcher with new centered white TextViews whose size comes from a dimension
 * resource.
 */
package app.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public final class TextViewFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public TextViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public final View makeView() {
        // A new TextView is built on every call, because ViewSwitcher requests one for each child
        // it holds.
        Context context = this.context;
        TextView textView = new TextView(context);
        // -1 is opaque white, and gravity 17 is Gravity.CENTER.
        textView.setTextColor(-1);
        textView.setGravity(17);
        // The dimension is already in pixels, so the unit is given as px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(2131165793));
        return textView;
    }
}
