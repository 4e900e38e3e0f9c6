/*
 * Reacts to item clicks in the lists of DetailEmojisActivity by writing the chosen border style
 * into MyApp.currentEdgeModel, calling saveAndRefresh and reporting RESULT_OK. Action 0 maps the
 * first two positions to built-in shapes and later positions to drawables. Any other action treats
 * every position as a drawable. Long clicks and double clicks only check that the view is
 * non-null.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;

import listeners.ItemClickListener;

public final class EmojiSelectionListener implements ItemClickListener {
    /**
     * 0 selects the shape-aware branch of onItemClick, and any other value selects the
     * drawable-only branch.
     */
    public final int action;
    public final DetailEmojisActivity activity;

    public EmojiSelectionListener(DetailEmojisActivity detailEmojisActivity, int i) {
        this.action = i;
        this.activity = detailEmojisActivity;
    }

    @Override
    public final void onItemClick(View view, int position, int DrawableId) {
        switch (this.action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                // Position 0 gives shape "line" and hides the colors view, and position 1 gives
                // "dash". Position 2 with DrawableId 17 sets BORDER_D_ID to 17 and shape
                // "drawable". Both non-line cases show the colors view.
                if (position != 0) {
                    if (position != 1) {
                        MyApp.currentEdgeModel.setBORDER_D_ID(DrawableId);
                        MyApp.currentEdgeModel.setBORDER_SHAPE("drawable");
                        this.activity.findViewById(R.id.colors).setVisibility(0);
                    } else {
                        MyApp.currentEdgeModel.setBORDER_SHAPE("dash");
                        this.activity.findViewById(R.id.colors).setVisibility(0);
                    }
                } else {
                    MyApp.currentEdgeModel.setBORDER_SHAPE("line");
                    this.activity.findViewById(R.id.colors).setVisibility(8);
                }
                // The tapped category is copied from the show category at click time, so the model
                // records the category that was showing when the item was chosen.
                MyApp.currentEdgeModel.setTappedCategory(MyApp.currentEdgeModel.getShowCategory());
                MyApp.currentEdgeModel.setShowEmojiPosition(position);
                MyApp.currentEdgeModel.setDRAWABLE_COLOR(true);
                this.activity.saveAndRefresh();
                // -1 is Activity.RESULT_OK.
                this.activity.setResult(-1);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                // DrawableId is stored here for every position, including 0 and 1, so this branch
                // never sets a line or dash shape.
                MyApp.currentEdgeModel.setBORDER_D_ID(DrawableId);
                MyApp.currentEdgeModel.setBORDER_SHAPE("drawable");
                this.activity.findViewById(R.id.colors).setVisibility(0);
                MyApp.currentEdgeModel.setDRAWABLE_COLOR(true);
                MyApp.currentEdgeModel.setTappedCategory(MyApp.currentEdgeModel.getShowCategory());
                MyApp.currentEdgeModel.setShowEmojiPosition(position);
                this.activity.saveAndRefresh();
                this.activity.setResult(-1);
                return;
        }
    }

    @Override
    public final void onItemLongClick(int i, View view) {
        switch (this.action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                // Only throws if v is null; nothing else happens on a long click.
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }

    @Override
    public final void onItemDoubleClick(int i, View view) {
        switch (this.action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                // Double clicks likewise only check v for null.
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }
}
