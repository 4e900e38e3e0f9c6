/*
 * Runs as a started, never-bound foreground service with an ongoing low-importance notification.
 * onCreate sets the process-wide isRunning flag, goes foreground, then registers four receivers:
 * battery changes, charger connection, screen off/on/unlock, and the in-process
 * "mainServiceupdate" broadcast. onDestroy undoes each registration, clears the flag and removes
 * the overlay. addOverlay and removeOverlay share overlayView, so at most one full-screen
 * BorderView window exists at a time.
 */
package com.jalnetor.edgealwaysdisplayproject.Services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.animation.PlatformCompat
import app.background.BorderView
import app.service.ServiceEventReceiver
import app.service.ServiceLazyProvider
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeModel

/**
 * The always-on-display foreground service. It listens to the battery, the charger, the screen and
 * the app's local "mainServiceupdate" events (ServiceEventReceiver 0..3): when the screen goes off
 * or charging starts, as the AOD settings say, it opens the AOD lock screen (SwitchRunnable 9,
 * through secondLazy); it shows and hides the edge-lighting overlay and stops on StopMainService.
 */
class MainControlService : Service() {
    companion object {
        /**
         * Static so other components can check it without binding. It is true from onCreate until
         * onDestroy.
         */
        @JvmField
        var isRunning = false
        /**
         * Must be the same id for the channel and the notification builder, or on Android O+ the
         * notification has no channel.
         */
        const val CHANNEL_ID = "aod_service"
        const val NOTIFICATION_ID = 1001
    }

    var batteryLevel = 0f
    var isLowBattery = false
    var shouldShowOverlay = false
    var flagO = false
    var flagG = false
    /**
     * onDestroy removes secondLazy's runnable from this main-looper handler, so that runnable must
     * be posted through this same handler for the removal to work.
     */
    val unusedLazy = lazy { Handler(Looper.getMainLooper()) }
    val secondLazy: Lazy<Runnable> = lazy { ServiceLazyProvider(this, 0).invoke() as Runnable }
    val batteryAlertSettings = lazy(ServiceLazyProvider(this, 1))
    /**
     * Its value is cast to NotificationManager in onCreate, so provider kind 2 must return one, or
     * a ClassCastException is thrown.
     */
    val notificationManager = lazy(ServiceLazyProvider(this, 2))

    /**
     * Each receiver registered in onCreate is unregistered in onDestroy; unregistering one that
     * was never registered throws IllegalArgumentException.
     */
    private val batteryReceiver = ServiceEventReceiver(this, 0)
    private val powerReceiver = ServiceEventReceiver(this, 1)
    private val updateReceiver = ServiceEventReceiver(this, 2)
    private val screenReceiver = ServiceEventReceiver(this, 3)
    /**
     * Null while no border is shown; it is the guard against adding a second window.
     */
    private var overlayView: View? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        val manager = notificationManager.value as NotificationManager
        // NotificationChannel exists only from API 26; earlier versions ignore the builder's
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Always on display", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_lock)
            .setContentTitle("Always on display")
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PlatformCompat.startForegroundCompat(this, NOTIFICATION_ID, notification)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // ACTION_BATTERY_CHANGED is sticky, so registering it delivers the current battery state
        // at once.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(powerReceiver, IntentFilter(Intent.ACTION_POWER_CONNECTED))
        // Screen on/off broadcasts reach only receivers registered in code, not manifest ones,
        // hence the dynamic registration here.
        registerReceiver(screenReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        })
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(updateReceiver, IntentFilter("mainServiceupdate"))
    }

    /**
     * If the system kills the service, it recreates it and calls this again with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    /** Shows the edge-lighting border over the screen (needs the overlay permission). */
    fun addOverlay() {
        // Returns early if a border is already shown or the overlay permission is not granted.
        if (overlayView != null || !Settings.canDrawOverlays(this)) return
        val view = BorderView(this, loadEdgeModel(this))
        // Full screen and neither focusable nor touchable, so input passes through to the apps
        // below. Before O the overlay type was TYPE_PHONE; from O it must be
        // TYPE_APPLICATION_OVERLAY.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(view, params)
        // Set only after addView returns, so a failed add leaves overlayView null.
        overlayView = view
    }

    fun removeOverlay() {
        // Does nothing when no border is shown. Clearing overlayView afterwards lets addOverlay
        // add the border again.
        val view = overlayView ?: return
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(view)
        overlayView = null
    }

    override fun onDestroy() {
        isRunning = false
        // Reading both lazies here creates them if they were never used before.
        unusedLazy.value.removeCallbacks(secondLazy.value)
        unregisterReceiver(batteryReceiver)
        unregisterReceiver(powerReceiver)
        unregisterReceiver(screenReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
        // Removes the border window, which would otherwise stay attached after the service ends.
        removeOverlay()
        super.onDestroy()
    }
}
