package com.jalnetor.edgealwaysdisplayproject.Activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


/**
 * Handles results from the activity's launchers and an animation-cancel callback. Kind 0 refreshes
 * the position; every other kind handles a permission result.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final AddEdgeLightningActivity activity;

    public ActivityResultHandler(AddEdgeLightningActivity addEdgeLightningActivity, int i) {
        this.kind = i;
        this.activity = addEdgeLightningActivity;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        AddEdgeLightningActivity activity = this.activity;
        ActivityResult result = obj;
        switch (this.kind) {
            case 0:
                // Only a result code of -1 triggers any action; other values are ignored.
                if (result.getResultCode() == -1) {
                    activity.refreshPosition();
                }
                return;
            /* The other kind is another screen's permission result (its settings panel), merged in here.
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
            */
        }
    }

    /* Another screen's animation-cancel callback, merged in here.
    @Override
    public void onCancelled() {
        // Clears the busy flag so the activity accepts new actions after a cancelled animation.
        this.activity.isBusy = false;
    }
    */
}
