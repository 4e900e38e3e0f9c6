/*
 * Handles the clicks on the edge-lighting settings screen, with one listener instance per action
 * code. Code 0 turns the live wallpaper off when its service is running, and otherwise saves the
 * edge model and opens the system live-wallpaper picker. Code 1 syncs the overlay-drawing setting
 * with the permission switch and the overlay permission. Code 2 closes the screen. Any other code
 * flips the enabled flag of the charging model. The branches share state through the activity's
 * switch and layout fields, static MyApp fields, the EdgeSettingsKt stores, and local broadcasts
 * ("WallpaperUpdate", "mainServiceupdate") that tell the running services to reload.
 */
package app.language;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeSettings;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class EdgeSettingsClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own branches; every other value runs the charging toggle.
     */
    public final int action;
    public final EdgeSettingsActivity activity;

    public EdgeSettingsClickListener(EdgeSettingsActivity edgeSettingsActivity, int action) {
        this.action = action;
        this.activity = edgeSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        EdgeSettingsActivity edgeSettingsActivity = this.activity;
        switch (action) {
            case 0: {
                int flags = EdgeSettingsActivity.NO_FLAGS;
                Log.d("click", "enable");
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(edgeSettingsActivity);
                ViewUtils.logScreenEvent(firebaseAnalytics, "setngELghtSetng_EnblWalpapr");
                // A running WallpaperServiceMain means the wallpaper is active, so this click
                // turns it off instead of setting it.
                if (EdgeSettingsKt.isServiceRunning(edgeSettingsActivity, WallpaperServiceMain.class)) {
                    // The ref is shared with WallpaperClearCoroutine so that it can dismiss the
                    // dialog later. No dialog is shown when the activity is finishing or
                    // destroyed, and the element then stays null, which DismissProgressTask checks
                    // for.
                    ObjectRef progressRef = new ObjectRef();
                    if (!edgeSettingsActivity.isFinishing() && !edgeSettingsActivity.isDestroyed()) {
                        progressRef.element = ProgressDialog.show(edgeSettingsActivity, "", edgeSettingsActivity.getString(2131952214));
                    }
                    // The clearing work runs on the IO dispatcher and launch returns at once, so
                    // the overlay and switch updates below happen before the wallpaper is actually
                    // cleared.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> WallpaperClearCoroutine.INSTANCE.wallpaperClearCoroutine(edgeSettingsActivity, progressRef, continuation));
                    // Overlay drawing is turned off and its update flag is set, so that overlay
                    // state matches a disabled wallpaper.
                    EdgeSettingsKt.setAppOverdraw(edgeSettingsActivity, Boolean.FALSE);
                    EdgeSettingsKt.setOverlayUpdate(edgeSettingsActivity);
                    edgeSettingsActivity.findViewById(R.id.ll_overlay_drawing_permission_layout).setVisibility(8);
                    // Both switch fields may be null, for example before the views are bound, so
                    // each is checked before it is unchecked.
                    SwitchCompat pickerSwitch = edgeSettingsActivity.pickerSwitch;
                    if (pickerSwitch != null) {
                        pickerSwitch.setChecked(false);
                    }
                    SwitchCompat permissionSwitch = edgeSettingsActivity.permissionSwitch;
                    if (permissionSwitch != null) {
                        permissionSwitch.setChecked(false);
                    }
                    // Listeners for the local "WallpaperUpdate" action reload their state after
                    // the change.
                    LocalBroadcastManager.getInstance(edgeSettingsActivity).sendBroadcast(new Intent("WallpaperUpdate"));
                    return;
                }
                // The currently added edge model is loaded into MyApp, then written both as a
                // backup and as the active model before the picker opens, so both stores hold the
                // same model.
                MyApp.isInitialized = true;
                MyApp.currentEdgeModel = EdgeSettingsKt.loadAddedEdgeModel(edgeSettingsActivity);
                EdgeSettingsKt.saveEdgeModelBackup(edgeSettingsActivity, MyApp.currentEdgeModel);
                EdgeSettingsKt.saveEdgeModel(edgeSettingsActivity, MyApp.currentEdgeModel);
                // isPreviewing is set before the launch, so it is already true while the picker is
                // open.
                MyApp.isPreviewing = true;
                try {
                    ActivityResultLauncher<Intent> launcher = edgeSettingsActivity.permissionLauncher;
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    // The extra names WallpaperServiceMain as the component the picker should
                    // preview.
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(edgeSettingsActivity, WallpaperServiceMain.class));
                    // The picker's result is delivered through the activity's registered launcher.
                    // If the intent cannot be launched, the exception is caught below.
                    launcher.launch(intent);
                    return;
                } catch (Exception e) {
                    // The live wallpaper picker could not be opened; explain it in a dialog
                    try {
                        Dialog dialog = new Dialog(edgeSettingsActivity);
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContentView(2131558442);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(2131231181);
                        }
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        Window sourceWindow = dialog.getWindow();
                        // The dialog's current window attributes are copied first, so that only
                        // the width and height values below are overridden.
                        layoutParams.copyFrom(sourceWindow != null ? sourceWindow.getAttributes() : null);
                        layoutParams.width = -1;
                        layoutParams.height = -2;
                        Window targetWindow = dialog.getWindow();
                        if (targetWindow != null) {
                            targetWindow.setAttributes(layoutParams);
                        }
                        if (dialog.isShowing()) {
                            return;
                        }
                        // The content view is already set, so the dialog's child views can be
                        // looked up right after show().
                        dialog.show();
                        ((TextView) dialog.findViewById(R.id.tv_Wrong)).setText(edgeSettingsActivity.getString(2131952164));
                        TextView okText = (TextView) dialog.findViewById(R.id.tv_ok);
                        okText.setText(edgeSettingsActivity.getString(2131951949));
                        ((TextView) dialog.findViewById(R.id.tv_try_again)).setVisibility(8);
                        // Tapping OK dismisses the dialog and also finishes the settings activity.
                        okText.setOnClickListener(new DialogCloseListener(dialog, edgeSettingsActivity, 1));
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
            }
            case 1: {
                int flags = EdgeSettingsActivity.NO_FLAGS;
                String MANUFACTURER = Build.MANUFACTURER;
                // Lowercasing with Locale.ROOT makes the match independent of the device locale,
                // so "TECNO" also matches. contains() matches any manufacturer string that
                // includes the word.
                String manufacturer = MANUFACTURER.toLowerCase(Locale.ROOT);
                if (manufacturer.contains("tecno")) {
                    // On these devices overlay drawing is forced off and a dialog explains why.
                    // The switch is then unchecked whether or not the dialog could be shown.
                    EdgeSettingsKt.setAppOverdraw(edgeSettingsActivity, Boolean.FALSE);
                    try {
                        Dialog dialog = new Dialog(edgeSettingsActivity);
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContentView(2131558442);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(2131231181);
                        }
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        Window sourceWindow = dialog.getWindow();
                        layoutParams.copyFrom(sourceWindow != null ? sourceWindow.getAttributes() : null);
                        layoutParams.width = -1;
                        layoutParams.height = -2;
                        Window targetWindow = dialog.getWindow();
                        if (targetWindow != null) {
                            targetWindow.setAttributes(layoutParams);
                        }
                        if (!dialog.isShowing()) {
                            dialog.show();
                            ((TextView) dialog.findViewById(R.id.tv_Wrong)).setText(edgeSettingsActivity.getString(2131952282));
                            TextView okText = (TextView) dialog.findViewById(R.id.tv_ok);
                            okText.setText(edgeSettingsActivity.getString(2131951949));
                            ((TextView) dialog.findViewById(R.id.tv_try_again)).setVisibility(8);
                            // Tapping OK here also closes the settings screen, through
                            // DialogCloseListener.
                            okText.setOnClickListener(new DialogCloseListener(dialog, edgeSettingsActivity, 0));
                        }
                    } catch (Exception ignored) {
                    }
                    SwitchCompat permissionSwitch = edgeSettingsActivity.permissionSwitch;
                    if (permissionSwitch != null) {
                        permissionSwitch.setChecked(false);
                    }
                    return;
                }
                // Only when the service is running and overlay permission is granted does the
                // overdraw setting follow the permission switch's checked state.
                if (EdgeSettingsKt.isServiceRunning(edgeSettingsActivity, WallpaperServiceMain.class) && Settings.canDrawOverlays(edgeSettingsActivity)) {
                    SwitchCompat permissionSwitch = edgeSettingsActivity.permissionSwitch;
                    if (permissionSwitch != null && permissionSwitch.isChecked()) {
                        EdgeSettingsKt.setAppOverdraw(edgeSettingsActivity, Boolean.TRUE);
                        EdgeSettingsKt.setOverlayUpdate(edgeSettingsActivity);
                    } else {
                        EdgeSettingsKt.setAppOverdraw(edgeSettingsActivity, Boolean.FALSE);
                        EdgeSettingsKt.setOverlayUpdate(edgeSettingsActivity);
                    }
                    LocalBroadcastManager.getInstance(edgeSettingsActivity).sendBroadcast(new Intent("WallpaperUpdate"));
                    return;
                }
                // In every other case the switch is unchecked and overdraw is turned off. If
                // permission is already granted (service not running), the branch stops there.
                SwitchCompat permissionSwitch = edgeSettingsActivity.permissionSwitch;
                if (permissionSwitch != null) {
                    permissionSwitch.setChecked(false);
                }
                EdgeSettingsKt.setAppOverdraw(edgeSettingsActivity, Boolean.FALSE);
                EdgeSettingsKt.setOverlayUpdate(edgeSettingsActivity);
                if (Settings.canDrawOverlays(edgeSettingsActivity)) {
                    return;
                }
                // The pending request is recorded on the activity before the system overlay
                // settings open.
                edgeSettingsActivity.pendingOverlayRequest = 1;
                ViewUtils.openOverlaySettings(edgeSettingsActivity);
                return;
            }
            case 2: {
                int flags = EdgeSettingsActivity.NO_FLAGS;
                // finish() only schedules the activity to close, so the view is re-enabled right
                // away.
                view.setEnabled(false);
                edgeSettingsActivity.finish();
                view.setEnabled(true);
                return;
            }
            default: {
                int flags = EdgeSettingsActivity.NO_FLAGS;
                view.setEnabled(false);
                // The stored enabled flag is inverted and saved. For example, stored false is
                // saved as true, the switch is checked, the preview is shown and the enable event
                // is logged.
                EdgeSettings chargingModel = EdgeSettingsKt.loadChargingModel(edgeSettingsActivity);
                chargingModel.setEnabled(!chargingModel.isEnabled());
                EdgeSettingsKt.saveChargingModel(edgeSettingsActivity, chargingModel);
                SwitchCompat overlaySwitch = edgeSettingsActivity.overlaySwitch;
                if (overlaySwitch != null) {
                    // The model is reloaded from storage instead of reusing chargingModel, so the
                    // switch and the preview reflect what was actually saved.
                    overlaySwitch.setChecked(EdgeSettingsKt.loadChargingModel(edgeSettingsActivity).isEnabled());
                }
                if (EdgeSettingsKt.loadChargingModel(edgeSettingsActivity).isEnabled()) {
                    View previewLayout = edgeSettingsActivity.previewLayout;
                    if (previewLayout != null) {
                        previewLayout.setVisibility(0);
                    }
                    Log.d("click", "enable");
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(edgeSettingsActivity);
                    ViewUtils.logScreenEvent(firebaseAnalytics, "setngELghtSetng_enblLowCharg");
                } else {
                    View previewLayout = edgeSettingsActivity.previewLayout;
                    if (previewLayout != null) {
                        previewLayout.setVisibility(8);
                    }
                }
                // Both update flags are set before the broadcasts, so receivers see the new
                // values. The service broadcast carries ChangeInSettingsValues under the "data"
                // extra.
                EdgeSettingsKt.setWallpaperUpdate(edgeSettingsActivity);
                EdgeSettingsKt.setOverlayUpdate(edgeSettingsActivity);
                Intent updateIntent = new Intent("mainServiceupdate");
                updateIntent.putExtra("data", ServiceEventType.ChangeInSettingsValues);
                LocalBroadcastManager.getInstance(edgeSettingsActivity).sendBroadcast(updateIntent);
                LocalBroadcastManager.getInstance(edgeSettingsActivity).sendBroadcast(new Intent("WallpaperUpdate"));
                // The view stays disabled while the model is saved and the broadcasts are sent,
                // and is re-enabled only at the end.
                view.setEnabled(true);
                return;
            }
        }
    }
}
