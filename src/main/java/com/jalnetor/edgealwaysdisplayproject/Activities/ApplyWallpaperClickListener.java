package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyWallpaperClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SetApplyEditWallpaperActivity activity;
    public final String permission;

    public ApplyWallpaperClickListener(Dialog dialog, SetApplyEditWallpaperActivity activity, String permission) {
        this.dialog = dialog;
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The button is disabled only while this handler runs and is re-enabled before it returns.
        // The single permission goes in as a one-element array.
        view.setEnabled(false);
        this.dialog.dismiss();
        String[] permissions = {this.permission};
        SetApplyEditWallpaperActivity setApplyEditWallpaperActivity = this.activity;
        ActivityCompat.requestPermissions(setApplyEditWallpaperActivity, permissions, setApplyEditWallpaperActivity.permissionRequestCode);
        view.setEnabled(true);
    }
}
