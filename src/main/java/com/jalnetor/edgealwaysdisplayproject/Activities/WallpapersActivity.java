/*
 * Shows the grid of preset wallpapers, downloads missing files on request, and returns the chosen
 * one to the calling screen. onCreate binds the layout and starts LoadWallpapersCoroutine. It also
 * sets up interstitial and native ads, registers a local receiver for download progress and a
 * connectivity receiver, logs a screen event, and routes back presses through the interstitial.
 * onDestroy unregisters both receivers. Item events arrive through the ActivityCallback host
 * methods. The permission result decides whether the gallery picker opens or a rationale toast or
 * settings dialog appears.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.LifecycleOwnerKt;

import adapter.WallpaperAdapter;
import app.ads.AdManager;
import app.ads.ValueFactory;
import app.background.EventReceiver;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.LogEventWithParamAction;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import databinding.WallpapersBinding;
import app.common.ConnectivityReceiver;
import com.canhub.cropper.CropImageContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WallpapersActivity extends BaseActivity implements callbacks.ActivityCallback.Host {
    public static final int DEFAULT_INDEX;
    /**
     * Receives the local ImageWallpapers broadcasts that sendDownloadBroadcast posts; it is
     * registered in onCreate and unregistered in onDestroy.
     */
    public final EventReceiver imageReceiver;
    /**
     * Each Lazy is built on its first getValue, so binding, adManager and connectivityReceiver are
     * first created inside onCreate rather than in the constructor.
     */
    public final Lazy binding;
    /**
     * Compared in onRequestPermissionsResult; results with any other code get only the superclass
     * call.
     */
    public final int PERMISSION_REQUEST_CODE;
    public final Lazy adManager;
    public WallpaperAdapter wallpaperAdapter;
    /**
     * Holds WallpaperItem entries looked up by adapter position in both callbacks and in
     * WallpaperSelectionAction, so it must stay in step with what the adapter shows.
     */
    public final ArrayList wallpapers;
    public final Lazy connectivityReceiver;
    public final ActivityResultLauncher documentLauncher;
    public final ActivityResultLauncher galleryLauncher;

    static {
        DEFAULT_INDEX = 0;
    }

    public WallpapersActivity() {
        this.binding = LazyKt.lazy(new WallpapersViewFactory(this, 0));
        this.PERMISSION_REQUEST_CODE = 100;
        this.adManager = LazyKt.lazy(new ValueFactory(27));
        this.wallpapers = new ArrayList();
        this.imageReceiver = new EventReceiver(this, 7);
        this.connectivityReceiver = LazyKt.lazy(new WallpapersViewFactory(this, 1));
        // Both launchers are registered in the constructor because the Activity Result API
        // requires registration before the activity reaches STARTED; registering later throws
        // IllegalStateException.
        this.documentLauncher = (ActivityResultLauncher) registerForActivityResult(new CropImageContract(), new WallpapersResultCallback(this, 0));
        this.galleryLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WallpapersResultCallback(this, 1));
    }

    /**
     * A local broadcast reaches only receivers registered with the same LocalBroadcastManager.
     * Here that is imageReceiver, and only between onCreate and onDestroy.
     */
    public final void sendDownloadBroadcast(int position, String percentage, boolean isDownloading) {
        Intent intent = new Intent("ImageWallpapers");
        intent.putExtra("position", position);
        intent.putExtra("percentage", percentage);
        intent.putExtra("isdownloading", isDownloading);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Lazy bindingLazy = binding;
        setContentView(((WallpapersBinding) bindingLazy.getValue()).root);
        // Launched on the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadWallpapersCoroutine(this, null));
        Lazy adManagerLazy = adManager;
        ((AdManager) adManagerLazy.getValue()).interstitialId = "ADMOB_INTERSTITIAL_PRESET_WALLPAPERS";
        ((AdManager) adManagerLazy.getValue()).nativeId = "ADMOB_NATIVE_PRESET_WALLPAPERS";
        ((AdManager) adManagerLazy.getValue()).loadInterstitial(this);
        AdManager value = (AdManager) adManagerLazy.getValue();
        FrameLayout frameNative = ((WallpapersBinding) bindingLazy.getValue()).frameNative;
        Intrinsics.checkNotNullExpressionValue(frameNative, "frameNative");
        value.loadNativeAd(this, frameNative, R.layout.ad_unified_wepon);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter("ImageWallpapers");
        broadcastManager.registerReceiver(imageReceiver, filter);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        Toast lastToast = ViewUtils.lastToast;
        LogEventWithParamAction logAction = new LogEventWithParamAction("PresetWallpapersScreen", "PresetWallpapersScreen", "PresetWallpapersScreen", instance, null);
        // Sent on ViewUtils.analyticsScope rather than this activity's lifecycle scope, so leaving
        // the screen does not cancel it through that scope.
        BuildersKt.launch(ViewUtils.analyticsScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, logAction);
        int sdkInt = Build.VERSION.SDK_INT;
        Lazy connectivityLazy = connectivityReceiver;
        // The RECEIVER_EXPORTED flag exists from API 33; earlier versions register with the
        // two-argument call.
        if (sdkInt >= 33) {
            // 2 = RECEIVER_EXPORTED
            registerReceiver((ConnectivityReceiver) connectivityLazy.getValue(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), 2);
        } else {
            registerReceiver((ConnectivityReceiver) connectivityLazy.getValue(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        ((WallpapersBinding) bindingLazy.getValue()).backButton.setOnClickListener(new BackClickListener(this, 1));
        // Tied to this activity's lifecycle, so the callback is removed on destroy.
        // Back shows the interstitial (when there is one) and then closes the screen.
        androidx.activity.OnBackPressedCallback o = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ((AdManager) adManager.getValue()).showInterstitialAd(WallpapersActivity.this, shown -> {
                    // finish runs from the interstitial's completion lambda, so the screen closes
                    // only when showInterstitialAd invokes it; the shown flag is not read.
                    finish();
                    return kotlin.Unit.INSTANCE;
                });
            }
        };
        getOnBackPressedDispatcher().addCallback(this, o);
        return;
    }

    /**
     * Kind 24, a tap on a wallpaper of the grid: it goes back to the caller as the selection.
     */
    @Override
    public void onCallbackItemClick(int kind, int position, android.view.View view) {
        // Mode 2 sets RESULT_OK with the pick and finishes, so the first tap closes this screen;
        // kind and view are not read.
        new WallpaperSelectionAction(this, position, 2).invoke(Boolean.TRUE);
    }

    /**
     * Kind 24, a tap on a wallpaper whose file is missing while online: it is downloaded from its
     * fileUrl to its filePath; the row shows the progress and then the file.
     */
    @Override
    public void onCallbackItemAction(int kind, android.view.View view, int position, int value) {
        // position indexes wallpapers directly, so a position outside the list throws
        // IndexOutOfBoundsException.
        com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem item = (com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem) wallpapers.get(position);
        // The saved file is named after the last segment of filePath; DownloadCallback receives
        // this activity and the tapped position.
        new app.download.WallpaperDownloader(new app.callbacks.DownloadCallback(this, position)).download(this, item.fileUrl, new java.io.File(item.filePath).getName());
    }

    @Override
    public final void onDestroy() {
        // Removes both receivers registered in onCreate before super.onDestroy; getValue returns
        // the instance that was registered there.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(imageReceiver);
        unregisterReceiver((ConnectivityReceiver) connectivityReceiver.getValue());
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first grant result is checked. 0 is PackageManager.PERMISSION_GRANTED, and
            // an empty array, as when the request is interrupted, counts as denied.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                // Once access is granted, IPickerGalleryActivity opens through galleryLauncher,
                // whose result goes to WallpapersResultCallback kind 1.
                galleryLauncher.launch(new Intent(this, IPickerGalleryActivity.class));
            } else {
                Exception exception;
                // API 33 and up checks READ_MEDIA_IMAGES and older versions check
                // READ_EXTERNAL_STORAGE; the two branches differ otherwise only in listener kinds.
                if (Build.VERSION.SDK_INT >= 33) {
                    // When a rationale should be shown, a short toast explains the need.
                    // Otherwise, including after the user chose not to be asked again, a dialog
                    // offers the app settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES")) {
                        Toast.makeText(this, this.getString(R.string.permission_info_text), 0).show();
                    } else {
                        try {
                            Dialog dialog = new Dialog(this);
                            // 1 is Window.FEATURE_NO_TITLE; it must be requested before
                            // setContentView, or the dialog throws.
                            dialog.requestWindowFeature(1);
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setContentView(R.layout.dialog_permission);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(R.color.trans);
                            }
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                            Window attrWindow = dialog.getWindow();
                            params.copyFrom(attrWindow != null ? attrWindow.getAttributes() : null);
                            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the
                            // width and is as tall as its content.
                            params.width = -1;
                            params.height = -2;
                            Window layoutWindow = dialog.getWindow();
                            if (layoutWindow != null) {
                                layoutWindow.setAttributes(params);
                            }
                            if (!dialog.isShowing()) {
                                dialog.show();
                                ((TextView) dialog.findViewById(R.id.permissionTitleTextView)).setText(this.getString(R.string.permission_text));
                                ((TextView) dialog.findViewById(R.id.permissionDescTextView)).setText(this.getString(R.string.permission_dec_text));
                                TextView confirmView = dialog.findViewById(R.id.permissionConfirm);
                                confirmView.setText(this.getString(R.string.settings_text));
                                TextView cancelView = dialog.findViewById(R.id.permissionCancel);
                                cancelView.setText(this.getString(R.string.exit));
                                // Confirm gets AppSettingsClickListener kind 0 and cancel gets
                                // DialogDismissClickListener kind 4; the older-API dialog uses
                                // kinds 1 and 5.
                                confirmView.setOnClickListener(new AppSettingsClickListener(dialog, this, 0));
                                cancelView.setOnClickListener(new DialogDismissClickListener(dialog, 4));
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            // Any exception while building or showing the dialog is caught and not
                            // rethrown, so the screen stays open with no message.
                            exception = e;
                        }
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(this, this.getString(R.string.permission_info_text), 0).show();
                } else {
                    try {
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContentView(R.layout.dialog_permission);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(R.color.trans);
                        }
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        Window attrWindow = dialog.getWindow();
                        params.copyFrom(attrWindow != null ? attrWindow.getAttributes() : null);
                        params.width = -1;
                        params.height = -2;
                        Window layoutWindow = dialog.getWindow();
                        if (layoutWindow != null) {
                            layoutWindow.setAttributes(params);
                        }
                        if (!dialog.isShowing()) {
                            dialog.show();
                            ((TextView) dialog.findViewById(R.id.permissionTitleTextView)).setText(this.getString(R.string.permission_text));
                            ((TextView) dialog.findViewById(R.id.permissionDescTextView)).setText(this.getString(R.string.permission_dec_text));
                            TextView confirmView = dialog.findViewById(R.id.permissionConfirm);
                            confirmView.setText(this.getString(R.string.settings_text));
                            TextView cancelView = dialog.findViewById(R.id.permissionCancel);
                            cancelView.setText(this.getString(R.string.exit));
                            confirmView.setOnClickListener(new AppSettingsClickListener(dialog, this, 1));
                            cancelView.setOnClickListener(new DialogDismissClickListener(dialog, 5));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        exception = e;
                    }
                }
            }
        }
    }

}
