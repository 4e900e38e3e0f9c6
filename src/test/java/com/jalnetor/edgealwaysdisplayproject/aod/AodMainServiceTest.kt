/*
 * Robolectric tests of MainControlService. Each test stores an AOD model, creates the service,
 * sends system broadcasts, and checks one of three results: the activity started on the
 * application, the foreground state, or the overlay windows added. The first test shows that
 * isRunning is true after create and false after destroy. It also shows that the service stops
 * itself when StopMainService arrives as a local broadcast on mainServiceupdate.
 */
package com.jalnetor.edgealwaysdisplayproject.aod

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.app
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.idle
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.store
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The AOD service: a foreground service that opens the lock screen when the screen goes off. */
@RunWith(RobolectricTestRunner::class)
class AodMainServiceTest {

    @Test
    fun opensTheLockScreenWhenTheScreenGoesOffAndStopsOnItsEvent() {
        // The AOD is enabled and isBelowCharge is false, so screen-off opens the lock screen here.
        store { isServiceEnabled = true; isBelowCharge = false }
        val controller = Robolectric.buildService(MainControlService::class.java).create()
        val service = controller.get()
        assertTrue(MainControlService.isRunning)
        // create must put the service in the foreground with a notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle(600)

        // The lock-screen intent is read from the application's record of started activities.
        val lock = shadowOf(app as Application).nextStartedActivity
        assertNotNull(lock)
        assertEquals(MainLockServiceActivity::class.java.name, lock.component!!.className)

        LocalBroadcastManager.getInstance(app)
            .sendBroadcast(Intent("mainServiceupdate").putExtra("data", ServiceEventType.StopMainService))
        idle(0)
        // isStoppedBySelf shows that the service stopped itself on the StopMainService event.
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertFalse(MainControlService.isRunning)
    }

    @Test
    fun screenOffOpensNothingWhileTheAodIsOff() {
        store { isServiceEnabled = false }
        Robolectric.buildService(MainControlService::class.java).create()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle(600)
        // With the AOD off, nothing may be started.
        assertNull(shadowOf(app as Application).nextStartedActivity)
    }

    @Test
    fun chargingOpensTheLockScreenWhenSetToShowWhileCharging() {
        // With charging display on, power-connected alone must start the lock screen.
        store { isServiceEnabled = true; isPhoneOnCharge = true }
        Robolectric.buildService(MainControlService::class.java).create()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle(600)
        assertEquals(MainLockServiceActivity::class.java.name, shadowOf(app as Application).nextStartedActivity.component!!.className)
    }

    @Test
    fun theForegroundTypeItStartsWithIsDeclaredWithItsPermission() {
        val service = Robolectric.buildService(MainControlService::class.java).create().get()
        // The foreground type must be special use and must match the manifest declaration, and the
        // special-use permission must be requested. Recent Android versions reject a foreground
        // start whose type is not declared.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, service.foregroundServiceType)
        val declared = app.packageManager.getServiceInfo(ComponentName(app, MainControlService::class.java), 0)
        assertEquals(service.foregroundServiceType, declared.foregroundServiceType)
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE in requested)
    }

    @Test
    fun batteryNewsAddsTheEdgeOverlayOnlyWhileTheScreenIsOff() {
        // Overlay permission is granted and the AOD is off, so the test checks only the edge
        // overlay.
        ShadowSettings.setCanDrawOverlays(true)
        store { isServiceEnabled = false }
        val service = Robolectric.buildService(MainControlService::class.java).create().get()
        // The shadow window manager records every view the service adds through its window
        // manager.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        // The same battery change is sent once while the screen is on and once while it is off.
        val battery = Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        app.sendBroadcast(battery)
        idle(0)
        assertTrue(windows.views.isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(battery)
        idle(0)
        // Only the screen-off battery change adds a window, leaving exactly one.
        assertEquals(1, windows.views.size)
    }
}
