/*
 * Pads a view at the top and bottom by the system bar insets and sets left and right padding to
 * zero.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class SystemBarsPaddingListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(0, insets.top, 0, insets.bottom);
        // Returning CONSUMED keeps these insets from reaching child views, so they are not padded
        // a second time.
        return WindowInsets.CONSUMED;
    }
}
