/*
 * Click handler with two uses, chosen by constructor. Kind 0 dismisses a Dialog and finishes the
 * SetApplyEditWallpaperActivity. Kind 1 handles a click on a color swatch inside an o5.i owner,
 * with the swatch's Boolean tag driving a two-click flow. A first click stores the swatch color in
 * the owner's d field, resets its adapter and marks only that swatch as selected. A second click
 * on the marked swatch passes the stored color to o5.i.c and dismisses the owner.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jaredrummler.android.colorpicker.ColorPanelView;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, so one field holds
     * either constructor's target.
     */
    public final KeyEvent.Callback target;
    public final Object owner;

    public ColorPickerClickListener(Dialog dialog, SetApplyEditWallpaperActivity activity) {
        this.kind = 0;
        this.target = dialog;
        this.owner = activity;
    }

    public ColorPickerClickListener(o5.i owner, ColorPanelView swatch) {
        this.kind = 1;
        this.owner = owner;
        this.target = swatch;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Dialog) this.target).dismiss();
                ((SetApplyEditWallpaperActivity) this.owner).finish();
                return;
            default:
                // A missing or non-Boolean tag counts as not selected, so a swatch always takes
                // the selection path on its first click.
                boolean isSubmit = (view.getTag() instanceof Boolean) && (Boolean) view.getTag();
                o5.i dialog = (o5.i) this.owner;
                if (isSubmit) {
                    o5.i.c(dialog, dialog.d);
                    dialog.dismiss();
                    return;
                }
                dialog.d = ((ColorPanelView) this.target).getColor();
                o5.e_2 adapter = dialog.i;
                adapter.d = -1;
                adapter.notifyDataSetChanged();
                for (int i = 0; i < dialog.j.getChildCount(); i++) {
                    FrameLayout childAt = (FrameLayout) dialog.j.getChildAt(i);
                    ColorPanelView swatch = (ColorPanelView) childAt.findViewById(R.id.color_panel);
                    ImageView imageView = (ImageView) childAt.findViewById(R.id.selection_icon);
                    // Reference comparison: only the child whose color_panel is the clicked view
                    // itself is marked, and every other child's icon is cleared with resource 0.
                    boolean isSelected = swatch == view;
                    imageView.setImageResource(isSelected ? 2131231099 : 0);

                    boolean shouldUseDarkCheck;
                    if (isSelected && L.a_2.b(swatch.getColor())
                            >= 0.65d) {
                        shouldUseDarkCheck = true;
                    } else {
                        // A swatch with alpha 165 or less gets the black filter whether it is
                        // selected or not. For example, alpha 100 gives black, while an unselected
                        // swatch with alpha 200 has its filter removed.
                        shouldUseDarkCheck = Color.alpha(swatch.getColor()) <= 165;
                    }

                    if (shouldUseDarkCheck) {
                        imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    } else {
                        imageView.setColorFilter(null);
                    }
                    swatch.setTag(Boolean.valueOf(isSelected));
                }
                return;
        }
    }
}
