/*
 * Drives EdgeSettingsActivity: the row that sets or clears the live wallpaper, the overlay switch
 * with its draw-over-apps permission, the low-battery switch and its threshold slider. Each test
 * checks what each action writes to the edge preferences and which local broadcasts it sends. The
 * activity changes process-wide MyApp fields, so each test instance records them when it is
 * created and restores them after the test. wallpaperRunning fills the shadow ActivityManager's
 * running-service list with WallpaperServiceMain, which switches the row and the switch onto their
 * "wallpaper is running" paths.
 */
package com.jalnetor.edgealwaysdisplayproject.settings

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.app
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.edgePrefs
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.localBroadcasts
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.open
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType
import com.jalnetor.edgealwaysdisplayproject.utils.loadChargingModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * Edge settings: set or clear the live wallpaper, overlay drawing with its permission, the
 * low-battery switch and its 0–25 % threshold; each change is saved and broadcast for the engine.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsEdgeSettingsTest {
    /**
     * JUnit creates a new instance for each test, so these values are taken just before that test
     * runs.
     */
    private val initialized = MyApp.isInitialized
    private val previewing = MyApp.isPreviewing
    private val edgeModel = MyApp.currentEdgeModel

    @After
    fun restoreProcessState() {
        MyApp.isInitialized = initialized
        MyApp.isPreviewing = previewing
        MyApp.currentEdgeModel = edgeModel
    }

    /**
     * The shadow ActivityManager reports only this one service as running.
     */
    private fun wallpaperRunning() {
        val info = ActivityManager.RunningServiceInfo()
        info.service = ComponentName(app, WallpaperServiceMain::class.java)
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setServices(listOf(info))
    }

    @Test
    fun overlayRowOpensTheLiveWallpaperPickerForTheEdgeWallpaper() {
        // No service is marked running here, so the tap must offer to set the wallpaper rather
        // than clear it.
        val activity = open(EdgeSettingsActivity::class.java)
        activity.overlayRow.performClick()
        // The chooser is started for a result, so it is read from the for-result queue.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.action)
        // The typed getParcelableExtra overload is deprecated on newer APIs; the older one still
        // reads the extra.
        @Suppress("DEPRECATION")
        val component = picker.getParcelableExtra<ComponentName>("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")
        assertEquals(WallpaperServiceMain::class.java.name, component!!.className)
        // The wallpaper draws the saved edge model, kept as backup too.
        assertTrue(edgePrefs().contains("DATA_PREF_EDGE_MODEL"))
        assertTrue(edgePrefs().contains("DATA_PREF_EDGE_MODEL_BACKUP"))
    }

    @Test
    fun overlayRowClearsARunningWallpaperAndTurnsTheOverlayOff() {
        wallpaperRunning()
        // The overlay flag is set to true first, so its false value afterwards proves the tap
        // cleared it.
        edgePrefs().edit().putBoolean("DATA_PREF_APPOVERDRAW", true).commit()
        val activity = open(EdgeSettingsActivity::class.java)
        val sent = localBroadcasts("WallpaperUpdate") { activity.overlayRow.performClick() }

        // Exactly one WallpaperUpdate broadcast goes out.
        assertEquals(1, sent.size)
        assertFalse(edgePrefs().getBoolean("DATA_PREF_APPOVERDRAW", true))
        // OVERLAYUPDATE is set to true.
        assertTrue(edgePrefs().getBoolean("DATA_PREF_OVERLAYUPDATE", false))
        assertFalse(activity.pickerSwitch.isChecked)
    }

    @Test
    fun overlaySwitchWithoutPermissionAsksForIt() {
        wallpaperRunning()
        ShadowSettings.setCanDrawOverlays(false)
        val activity = open(EdgeSettingsActivity::class.java)
        // The switch is unchecked first, so the click toggles it on, starting from a known state.
        activity.permissionSwitch.isChecked = false
        activity.permissionSwitch.performClick()

        // Without the permission, the click opens the overlay permission settings, leaves the
        // saved flag false, unchecks the switch again and records request 1 as pending.
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(activity).nextStartedActivity.action)
        assertFalse(edgePrefs().getBoolean("DATA_PREF_APPOVERDRAW", true))
        assertFalse(activity.permissionSwitch.isChecked)
        assertEquals(1, activity.pendingOverlayRequest)
    }

    @Test
    fun overlaySwitchWithPermissionSavesAndBroadcasts() {
        wallpaperRunning()
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open(EdgeSettingsActivity::class.java)
        activity.permissionSwitch.isChecked = false
        // With the permission granted, the same click saves the flag and sends one update.
        val sent = localBroadcasts("WallpaperUpdate") { activity.permissionSwitch.performClick() }

        assertEquals(1, sent.size)
        assertTrue(edgePrefs().getBoolean("DATA_PREF_APPOVERDRAW", false))
        assertTrue(edgePrefs().getBoolean("DATA_PREF_OVERLAYUPDATE", false))
    }

    @Test
    fun lowBatterySwitchIsSavedAndBroadcast() {
        val activity = open(EdgeSettingsActivity::class.java)
        // The starting value is read first, so the test checks a toggle whichever way it starts.
        val before = loadChargingModel(app).isEnabled
        // overlaySwitch here is the low-battery switch. Its click sends two broadcasts, one for
        // each action collected.
        val sent = localBroadcasts("mainServiceupdate", "WallpaperUpdate") { activity.overlaySwitch.performClick() }

        assertEquals(!before, loadChargingModel(app).isEnabled)
        assertEquals(!before, activity.overlaySwitch.isChecked)
        // The preview layout is shown only while the low-battery limit is on.
        assertEquals(if (!before) View.VISIBLE else View.GONE, activity.previewLayout.visibility)
        // The main-service update goes out before the wallpaper update.
        assertEquals(listOf("mainServiceupdate", "WallpaperUpdate"), sent.map { it.action })
        @Suppress("DEPRECATION")
        assertEquals(ServiceEventType.ChangeInSettingsValues, sent[0].getSerializableExtra("data"))
        assertTrue(edgePrefs().getBoolean("DATA_PREF_WALLUPDATE", false))
        assertTrue(edgePrefs().getBoolean("DATA_PREF_OVERLAYUPDATE", false))
    }

    @Test
    fun thresholdSliderSavesZeroToTwentyFivePercent() {
        val activity = open(EdgeSettingsActivity::class.java)
        val bar = activity.brightnessBar
        // The slider runs from 0 to 25, one step per percent.
        assertEquals(25, bar.max)
        val listener = shadowOf(bar).onSeekBarChangeListener
        // Start, change and stop are called in order, as a drag would. The bar's progress is set
        // first and the change is reported with fromUser true, so code that reads either sees 12.
        val sent = localBroadcasts("WallpaperUpdate") {
            listener.onStartTrackingTouch(bar)
            bar.progress = 12
            listener.onProgressChanged(bar, 12, true)
            listener.onStopTrackingTouch(bar)
        }
        assertEquals(12, loadChargingModel(app).progress)
        // The label shows the number, a space and a percent sign.
        assertEquals("12 %", activity.progressLabel.text.toString())
        assertTrue(sent.isNotEmpty())
    }
}
