/*
 * Screen for the edge lighting setting. It reads the stored charging model to seed an on/off
 * switch, a 0 to 25 progress bar and its percentage label, and shows the preview only while the
 * model is enabled. onCreate finds the views and loads a native ad. onResume re-syncs the switch
 * and preview, re-binds the row and permission switch listeners and, after an overlay permission
 * request, applies the overlay setting. Both call initViews, which posts EdgeSettingsViewsTask on
 * the main looper, and every view field is null-checked before use.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities.Settings;

import app.ads.AdManager;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalnetor.edgealwaysdisplayproject.Activities.SeekBarChangeHandler;
import com.jalnetor.edgealwaysdisplayproject.MyApp;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;
import com.jalnetor.edgealwaysdisplayproject.utils.BaseActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.settings.ResultHandler;

import factories.AdControllerFactory;

import app.language.EdgeSettingsClickListener;
import app.language.EdgeSettingsViewsTask;

public final class EdgeSettingsActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; results go to ResultHandler with selector 3.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 3));
    public final Lazy nativeAdHelper = LazyKt.lazy(new AdControllerFactory(3));
    public SwitchCompat overlaySwitch;
    public TextView progressLabel;
    public SeekBar brightnessBar;
    public ConstraintLayout previewLayout;
    public ConstraintLayout overlayRow;
    /**
     * Read in onResume: when it is 1, the overlay is applied once and the value goes back to 0;
     * nothing in this class sets it to 1.
     */
    public int pendingOverlayRequest = 0;
    public SwitchCompat permissionSwitch;
    public SwitchCompat pickerSwitch;

    public final void initViews() {
        this.pickerSwitch = (SwitchCompat) findViewById(R.id.pickerSwitch);
        this.permissionSwitch = (SwitchCompat) findViewById(R.id.permissionSwitch);
        // Only the first call after MyApp.isInitialized is set waits 1000 ms. The flag is cleared
        // right away, so later calls, including the one from onResume, post with a 0 ms delay.
        // Each call posts another run of the task.
        long j = MyApp.isInitialized ? 1000 : 0;
        MyApp.isInitialized = false;
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable initViewsRunnable = new EdgeSettingsViewsTask(this);
        handler.postDelayed(initViewsRunnable, j);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        int color = getColor(R.color.white);
        window.setNavigationBarColor(color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_settings);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        ViewUtils.logScreenEvent(instance, "setngELghtSetng_opn");

        findViewById(R.id.btnBack).setOnClickListener(new EdgeSettingsClickListener(this, 2));
        this.previewLayout = (ConstraintLayout) findViewById(R.id.previewLayout);
        this.overlaySwitch = (SwitchCompat) findViewById(R.id.overlaySwitch);
        this.overlayRow = (ConstraintLayout) findViewById(R.id.overlayRow);

        if (this.overlaySwitch != null) {
            this.overlaySwitch.setOnClickListener(new EdgeSettingsClickListener(this, 3));
        }

        this.progressLabel = (TextView) findViewById(R.id.progressLabel);
        this.brightnessBar = (SeekBar) findViewById(R.id.brightnessBar);

        if (this.brightnessBar != null) {
            // The bar runs from 0 to 25 and starts at the saved model's progress; the label shows
            // the same number with a percent sign, so progress 12 gives "12 %".
            this.brightnessBar.setMax(25);
        }

        if (this.brightnessBar != null) {
            this.brightnessBar.setProgress(EdgeSettingsKt.loadChargingModel(this).getProgress());
        }

        if (this.progressLabel != null) {
            this.progressLabel.setText(String.valueOf(EdgeSettingsKt.loadChargingModel(this).getProgress()) + " %");
        }

        if (this.brightnessBar != null) {
            // Registered after the initial setProgress call, so seeding the saved value does not
            // reach the handler.
            this.brightnessBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 3));
        }

        initViews();

        ((AdManager) this.nativeAdHelper.getValue()).nativeId = "ADMOB_NATIVE_EDGE_SETTINGS";
        // The native id key is set on the lazily created AdManager before loadNativeAd fills
        // nativeAdsContainer with the small native layout.
        AdManager value = (AdManager) this.nativeAdHelper.getValue();
        View findViewById = findViewById(R.id.nativeAdsContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        value.loadNativeAd(this, (FrameLayout) findViewById, R.layout.native_ad_main_small);
    }

    @Override
    public final void onResume() {
        if (this.overlaySwitch != null) {
            // The switch and preview are re-read from storage each time the screen resumes, so
            // changes made elsewhere show up; visibility 0 shows the preview and 8 hides it.
            this.overlaySwitch.setChecked(EdgeSettingsKt.loadChargingModel(this).isEnabled());
        }

        if (EdgeSettingsKt.loadChargingModel(this).isEnabled()) {
            if (this.previewLayout != null) {
                this.previewLayout.setVisibility(0);
            }
        } else {
            if (this.previewLayout != null) {
                this.previewLayout.setVisibility(8);
            }
        }

        this.pickerSwitch = (SwitchCompat) findViewById(R.id.pickerSwitch);
        this.permissionSwitch = (SwitchCompat) findViewById(R.id.permissionSwitch);

        if (this.overlayRow != null) {
            this.overlayRow.setOnClickListener(new EdgeSettingsClickListener(this, 0));
        }

        if (this.permissionSwitch != null) {
            this.permissionSwitch.setOnClickListener(new EdgeSettingsClickListener(this, 1));
        }

        initViews();

        // Overlay lighting is turned on only when WallpaperServiceMain is running and overlay
        // permission is granted. After that, an Intent with action "WallpaperUpdate" is sent
        // by local broadcast.
        if (this.pendingOverlayRequest == 1) {
            // Reset before the checks, so one request is handled only once, even when the service
            // is not running or permission is still missing.
            this.pendingOverlayRequest = 0;
            if (EdgeSettingsKt.isServiceRunning(this, WallpaperServiceMain.class) && Settings.canDrawOverlays(this)) {
                EdgeSettingsKt.setAppOverdraw(this, Boolean.TRUE);
                EdgeSettingsKt.setOverlayUpdate(this);
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("WallpaperUpdate"));
            }

            if (this.permissionSwitch != null) {
                // The switch shows the stored overdraw setting whether or not it was just turned
                // on.
                this.permissionSwitch.setChecked(EdgeSettingsKt.isAppOverdrawEnabled(this));
            }
        }
        super.onResume();
    }
}
