/*
 * Runnable that closes a loading dialog obtained through a Lazy and then forces a rewarded ad
 * through the RewardManager singleton, with forceShow set just before showAd. The two kinds differ
 * only in what runs after the reward: kind 0 continues with WallpaperActionHandler kind 7, which
 * unlocks and applies, and any other kind with kind 9, which unlocks and opens the editor.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import app.ads.LoadingDialog;
import kotlin.Lazy;
import app.reward.RewardManager;

public final class ProgressHideRunnable implements Runnable {
    public final int kind;
    public final SetApplyEditWallpaperActivity activity;
    public final Lazy progressHelper;

    public ProgressHideRunnable(SetApplyEditWallpaperActivity setApplyEditWallpaperActivity, Lazy lazy, int i) {
        this.kind = i;
        this.activity = setApplyEditWallpaperActivity;
        this.progressHelper = lazy;
    }

    @Override
    public final void run() {
        Lazy progressHelper = this.progressHelper;
        SetApplyEditWallpaperActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ((LoadingDialog) progressHelper.getValue()).dismiss();
                RewardManager.getInstance().forceShow = true;
                RewardManager.getInstance().showAd(activity, new WallpaperActionHandler(activity, 7));
                return;
            default:
                ((LoadingDialog) progressHelper.getValue()).dismiss();
                RewardManager.getInstance().forceShow = true;
                RewardManager.getInstance().showAd(activity, new WallpaperActionHandler(activity, 9));
                return;
        }
    }
}
