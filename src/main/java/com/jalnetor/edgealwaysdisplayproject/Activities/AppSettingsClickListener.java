/*
 * Click handler that closes a dialog and opens the system app-details settings screen for the
 * wallpapers activity's own package. The mode field is stored, but both switch branches run the
 * same steps, so every mode value behaves alike.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final WallpapersActivity activity;

    public AppSettingsClickListener(Dialog dialog, WallpapersActivity wallpapersActivity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = wallpapersActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        WallpapersActivity wallpapersActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // The view is disabled while the screen is launched, which blocks a second tap.
                // startActivity returns before the settings screen appears, so the view is enabled
                // again almost at once.
                view.setEnabled(false);
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts with the "package" scheme and the app's package name builds the
                // URI that tells the settings action which app to show.
                intent.setData(Uri.fromParts("package", wallpapersActivity.getPackageName(), null));
                wallpapersActivity.startActivity(intent);
                view.setEnabled(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                view.setEnabled(false);
                dialog.dismiss();
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", wallpapersActivity.getPackageName(), null));
                wallpapersActivity.startActivity(intent2);
                view.setEnabled(true);
                return;
        }
    }
}
