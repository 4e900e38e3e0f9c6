/*
 * Click handler that closes one of two activities, chosen by an action code: 0 finishes a
 * ClockDetailActivity, and any other code finishes a WallpapersActivity.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final int action;

    public final com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity activity;

    public BackClickListener(com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity baseActivity = this.activity;
        switch (this.action) {
            case 0:
                ClockDetailActivity clockDetailActivity = (ClockDetailActivity) baseActivity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clockDetailActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // The view is disabled while the handler runs, to block a second tap, and is
                // enabled again once finish() has been requested.
                view.setEnabled(false);
                if (clockDetailActivity.isLoaded) {
                    // Result code 1001 is set only when isLoaded is true, so a screen that has not
                    // loaded returns the default canceled result.
                    clockDetailActivity.setResult(1001);
                }
                clockDetailActivity.finish();
                view.setEnabled(true);
                break;
            default:
                int wallpapersDefault = WallpapersActivity.DEFAULT_INDEX;
                // Any action other than 0 lands here, so the stored activity must be a
                // WallpapersActivity or the cast fails.
                WallpapersActivity wallpapersActivity = (WallpapersActivity) baseActivity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpapersActivity, "this$0");
                wallpapersActivity.finish();
                break;
        }
    }
}
