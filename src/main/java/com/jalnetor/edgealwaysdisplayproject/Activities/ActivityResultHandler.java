package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import callbacks.AnimationEndAction;
import panels.SettingsPanel;

/**
 * Handles results from the activity's launchers and an animation-cancel callback. Kind 0 refreshes
 * the position; every other kind handles a permission result.
 */
public final class ActivityResultHandler implements e.b_2, AnimationEndAction {
    public final int kind;
    public final AddEdgeLightningActivity activity;

    public ActivityResultHandler(AddEdgeLightningActivity addEdgeLightningActivity, int i) {
        this.kind = i;
        this.activity = addEdgeLightningActivity;
    }

    @Override
    public void b(Object obj) {
        AddEdgeLightningActivity activity = this.activity;
        e.a_2 result = (e.a_2) obj;
        switch (this.kind) {
            case 0:
                // Only a value of -1 in field b triggers any action; other values are ignored.
                if (result.b == -1) {
                    activity.refreshPosition();
                }
                return;
            default:
                if (result.b == -1) {
                    // The panel and its text view may be null. onPermissionGranted still runs
                    // either way.
                    SettingsPanel panel = activity.getSettingsPanel();
                    if (panel != null) {
                        TextView permissionText = panel.tvPermission;
                        if (permissionText != null) {
                            ViewUtils.showPermissionGranted(permissionText);
                        }
                    }
                    activity.onPermissionGranted();
                }
                return;
        }
    }

    @Override
    public void onCancelled() {
        // Clears the busy flag so the activity accepts new actions after a cancelled animation.
        this.activity.isBusy = false;
    }
}
