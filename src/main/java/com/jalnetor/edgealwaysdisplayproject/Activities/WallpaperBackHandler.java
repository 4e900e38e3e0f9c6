/*
 * Callback, chosen by kind, that closes the wallpaper screen or opens the editor. Kind 0 handles
 * leaving: when the static AdManager.showOnBack is set, it shows an interstitial whose callback is
 * kind 2, which clears that flag and closes, so later leaves skip the ad until the flag is set
 * again. Kind 1 launches AddEdgeLightningActivity through editLauncher.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.content.Intent;

import app.ads.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperBackHandler implements Function1 {
    public final int kind;
    public final SetApplyEditWallpaperActivity activity;

    public WallpaperBackHandler(SetApplyEditWallpaperActivity setApplyEditWallpaperActivity, int i) {
        this.kind = i;
        this.activity = setApplyEditWallpaperActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SetApplyEditWallpaperActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (AdManager.showOnBack) {
                    ((AdManager) activity.adManagerDelegate.getValue()).showInterstitial(activity, new WallpaperBackHandler(activity, 2));
                } else {
                    activity.closeScreen();
                }
                return unit;
            case 1:
                try {
                    Intent intent = new Intent(activity, AddEdgeLightningActivity.class);
                    activity.editLauncher.a(intent);
                } catch (Exception e) {
                    // Falls back to a plain start when the launcher can't be used.
                    activity.startActivity(new Intent(activity, AddEdgeLightningActivity.class));
                }
                return unit;
            default:
                AdManager.showOnBack = false;
                activity.closeScreen();
                return unit;
        }
    }
}
