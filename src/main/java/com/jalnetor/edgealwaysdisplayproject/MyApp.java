/*
 * Application class that starts process-wide work and holds static state shared by screens, such
 * as the current clock model and edge model. onCreate installs its own default uncaught-exception
 * handler, launches an init coroutine on the IO dispatcher, creates an ad manager and registers
 * for activity lifecycle events and connectivity broadcasts. A second later it creates the
 * app-open ad manager. From then on the lifecycle callbacks keep that manager's currentActivity
 * set to the latest activity created, started or resumed. startMainServiceIfNeeded starts or stops
 * the control service from saved display and overlay settings, and onConfigurationChanged
 * reapplies a chosen locale after each configuration change.
 */
package com.jalnetor.edgealwaysdisplayproject;

import kotlin.Unit;

import app.ads.AdConfigHolder;
import app.ads.AppOpenAdManager;
import app.ads.ValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel;
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService;
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import app.binding.AddItemBinding;

import manager.AdManager;

import app.common.ConnectivityReceiver;

import app.startup.AppInitCoroutine;
import app.startup.ColorScrollRunnable;
import app.startup.ShowColorPickerCoroutine;
import app.startup.ShowDialogCoroutine;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

public final class MyApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Null for about the first second after onCreate; every reader in this class checks it for
     * null.
     */
    public static AppOpenAdManager activityTracker;
    public static AdManager networkMonitor;
    public static AdConfigHolder appSettings;
    public static MyApp instance;
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Holds the handler that was installed before onCreate replaced it.
     */
    public Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Set when the class is first loaded, not when onCreate runs.
     */
    public static long startTimeMillis = System.currentTimeMillis();
    public final ShowDialogCoroutine crashHandler = new ShowDialogCoroutine(this);
    public static int pageIndex = -1;
    public static boolean isAppVisible = true;
    public static boolean isNightMode;
    public static boolean isPreviewing;
    public static boolean isScreenOn;
    public static boolean isCharging;
    public static boolean isWallpaperActive;
    public static boolean isTouchEnabled;
    public static boolean isLandscape;
    public static boolean isLocked;
    public static boolean isInitialized;
    public static boolean isFirstLaunch;
    public static int launchCount;
    public static long lastUpdateTime;
    public static boolean isServiceRunning;
    public static int counter;
    public static int lastSelectedIndex;
    public static String lastCategory = "";
    /** Wallpaper chosen in WallpapersActivity, and the edit state reset before the preview opens. */
    public static EdgeModel selectedWallpaperModel;
    public static String wallpaperEditPath = "";
    public static String wallpaperEditName = "";
    public static int wallpaperEditState;
    public static long editStartTime;
    /**
     * Shared mutable state: screens replace this model or edit it in place, so one screen's edits
     * are visible to the next.
     */
    public static AlwaysOnDisplayModel currentAodModel = new AlwaysOnDisplayModel();
    public static EdgeModel currentEdgeModel = new EdgeModel();
    public static String lastSelectedTheme = "";
    public static int selectedClockIndex;
    public static int displayCount;
    public static boolean isEditing;
    public static int wallpaperMode;
    public static boolean editFromApply;
    public static int edgeState;
    public static String editImagePath = "";
    /**
     * Each lazy builds its value on first access and then reuses it.
     */
    public static final Lazy lazyPrefs = LazyKt.lazy(new ShowColorPickerCoroutine(1));
    public static final Lazy lazyFirebase = LazyKt.lazy(new ShowColorPickerCoroutine(2));
    public static String selectedLanguage = "";

    /**
     * The start branch needs the display service enabled, or the wallpaper service running with
     * overdraw on, and the control service not yet running. The stop branch needs the display
     * service off, overdraw off and the control service running, and it asks the service to stop
     * through a local broadcast. Some states match neither branch: with the display service off,
     * overdraw on and the wallpaper service stopped, a running control service is left running.
     */
    public final void startMainServiceIfNeeded() {
        try {
            // Start the control service when the display or the wallpaper needs it, stop it when nothing does.
            if ((EdgeSettingsKt.loadAlwaysOnDisplay(this).isServiceEnabled() || (EdgeSettingsKt.isServiceRunning(this, WallpaperServiceMain.class) && EdgeSettingsKt.isAppOverdrawEnabled(this))) && !EdgeSettingsKt.isServiceRunning(this, MainControlService.class)) {
                try {
                    // On API 33 and later the start is skipped unless notification permission is
                    // granted; nothing here requests it, so the service stays down until a later
                    // call finds the permission granted.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                            ContextCompat.startForegroundService(this, new Intent(this, MainControlService.class));
                        }
                    } else {
                        ContextCompat.startForegroundService(this, new Intent(this, MainControlService.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!EdgeSettingsKt.loadAlwaysOnDisplay(this).isServiceEnabled() && !EdgeSettingsKt.isAppOverdrawEnabled(this) && EdgeSettingsKt.isServiceRunning(this, MainControlService.class)) {
                Intent intent = new Intent("mainServiceupdate");
                intent.putExtra("data", ServiceEventType.StopMainService);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } catch (Exception e) {
            // Covers failures from loading settings and from the service checks in either branch.
            e.printStackTrace();
        }
    }

    @Override // android.app.Application
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A null locale means no override, so the system configuration is used as is.
        Locale locale = EdgeSettingsKt.locale;
        if (locale != null) {
            // The configuration passed in is copied, not changed; the copy carries the chosen
            // locale into the base context's resources.
            Configuration configuration = new Configuration(newConfig);
            configuration.setLocale(locale);
            Resources resources = getBaseContext().getResources();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Read before replacing, so the earlier handler is kept in defaultExceptionHandler.
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this.crashHandler);
        // The scope is created here and not stored, so nothing in this class can cancel the
        // coroutine; it runs on the IO dispatcher while onCreate goes on.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppInitCoroutine(this, null));
        networkMonitor = new AdManager(this, new ValueFactory(29), new ShowColorPickerCoroutine(0));
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ColorScrollRunnable(this));
        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(new AddItemBinding(this));
        this.connectivityReceiver = connectivityReceiver;
        // From API 33 the registerReceiver overload with a flags argument is used; older versions
        // register without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), 2);
        } else {
            registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // Runs one second after startup rather than during onCreate.
        // The app-open ad manager is created once (DispatchLambda kind 7), a second after start.
        ViewUtils.runDelayed(1000L, () -> {
            // Runs once, a second after onCreate; until then activityTracker is null and the
            // lifecycle callbacks return early. The null check keeps an existing tracker from
            // being replaced.
            if (activityTracker == null) {
                activityTracker = new AppOpenAdManager(this);
            }
            return Unit.INSTANCE;
        });
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The created, started and resumed callbacks all point currentActivity at the activity
        // passed in, so an activity created in the first second is recorded on its next start or
        // resume after the tracker exists.
        AppOpenAdManager adState = activityTracker;
        if (adState == null || adState == null) {
            return;
        }
        adState.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        AppOpenAdManager adState = activityTracker;
        if (adState == null || adState == null) {
            return;
        }
        adState.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        AppOpenAdManager adState = activityTracker;
        if (adState == null || adState == null) {
            return;
        }
        adState.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application
    public final void onTerminate() {
        // Releases the connectivity receiver registered in onCreate.
        unregisterReceiver(this.connectivityReceiver);
        super.onTerminate();
    }
}
