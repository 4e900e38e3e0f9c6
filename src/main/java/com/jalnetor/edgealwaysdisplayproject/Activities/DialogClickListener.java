/*
 * Handles clicks on two buttons of a dialog on the clock edit screen. Each click disables the
 * view, dismisses the dialog, sets the native ad id on the activity's AdManager, calls
 * setupSwitcher with the ad container and a ClockEditCallback, and re-enables the view. Variant 0
 * runs the ad step only when the current model is not the default and passes callback code 1. Any
 * other variant always runs it and passes code 2.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;

import app.ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;
    public final ClockEditActivity activity;

    public DialogClickListener(Dialog dialog, ClockEditActivity clockEditActivity, int i) {
        this.variant = i;
        this.dialog = dialog;
        this.activity = clockEditActivity;
    }

    public final void onClick(View view) {
        ClockEditActivity clockEditActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (this.variant) {
            case 0:
                int i = ClockEditActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view12");
                view.setEnabled(false);
                dialog.dismiss();
                // When the current model is the default, variant 0 only closes the dialog; no ad
                // setup runs and no ClockEditCallback is made.
                if (!MyApp.currentAodModel.isDefault()) {
                    // The id is written on the activity's helper before setupSwitcher is called,
                    // so the call sees this value.
                    clockEditActivity.getAdHelper().nativeId = "ADMOB_NATIVE_CLOCK_EDIT_ACTIVITY_DIALOG";
                    AdManager adHelper = clockEditActivity.getAdHelper();
                    View findViewById = clockEditActivity.findViewById(R.id.id_native_ad_container);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    // The cast requires id_native_ad_container to be a ConstraintLayout in the
                    // activity's layout; any other view type throws ClassCastException.
                    adHelper.setupSwitcher(clockEditActivity, (ConstraintLayout) findViewById, new ClockEditCallback(clockEditActivity, 1));
                }
                view.setEnabled(true);
                return;
            default:
                int i2 = ClockEditActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(clockEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view1");
                view.setEnabled(false);
                dialog.dismiss();
                clockEditActivity.getAdHelper().nativeId = "ADMOB_NATIVE_CLOCK_EDIT_ACTIVITY_DIALOG";
                AdManager adHelper2 = clockEditActivity.getAdHelper();
                View findViewById2 = clockEditActivity.findViewById(R.id.id_native_ad_container);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                // Unlike variant 0, this branch does not check the model and passes callback code
                // 2.
                adHelper2.setupSwitcher(clockEditActivity, (ConstraintLayout) findViewById2, new ClockEditCallback(clockEditActivity, 2));
                view.setEnabled(true);
                return;
        }
    }
}
