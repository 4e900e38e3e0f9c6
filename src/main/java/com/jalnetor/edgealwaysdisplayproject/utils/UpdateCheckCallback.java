/*
 * Handles a successful Play Core update-info request. The immediate, blocking update flow starts
 * only when an update is available and the immediate type is allowed; in every other case nothing
 * happens. The flow's outcome is delivered to the launcher's registered callback.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The home screen's in-app update check (kind 0): when Play reports an update, the immediate
 * update flow starts through the home screen's launcher, whose result HomeActivityResultCallback
 * kind 2 handles.
 */
public final class UpdateCheckCallback implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final AppUpdateManager appUpdateManager;
    public final ActivityResultLauncher<IntentSenderRequest> launcher;

    public UpdateCheckCallback(int kind, AppUpdateManager appUpdateManager, ActivityResultLauncher<IntentSenderRequest> launcher) {
        this.kind = kind;
        this.appUpdateManager = appUpdateManager;
        this.launcher = launcher;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks are needed. For example, an update that allows only the flexible type, or a
        // state of DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, fails them and is ignored.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // The launcher must have been registered by the activity before it started.
            appUpdateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
        }
    }
}
