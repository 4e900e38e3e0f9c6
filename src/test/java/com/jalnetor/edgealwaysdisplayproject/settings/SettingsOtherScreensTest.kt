/*
 * Covers three screens: the exit shortcuts, the thanks screen's timed close and the older AOD
 * settings' wake gesture. Tests open activities with SettingsTestKit.open and read the screen each
 * one started through started. The Digital shortcut writes MyApp.currentAodModel, a process-wide
 * value that outlives a test, so the model captured when the test instance is built is put back
 * after each test.
 */
package com.jalnetor.edgealwaysdisplayproject.settings

import com.jalnetor.edgealwaysdisplayproject.Activities.ClockDetailActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ExitActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ThanksActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AODSettingsActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.app
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.open
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.started
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.GestureType
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exit and thanks screens and the older AOD settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsOtherScreensTest {
    /**
     * Captured when JUnit builds the test instance, before the test body runs, so
     * restoreProcessState can undo writes to the shared model.
     */
    private val aodModel = MyApp.currentAodModel

    @After
    fun restoreProcessState() {
        MyApp.currentAodModel = aodModel
    }

    @Test
    fun exitShortcutsOpenTheirScreensAndClose() {
        val exit = open(ExitActivity::class.java)
        exit.findViewById<android.view.View>(R.id.tvDigital).performClick()
        assertEquals(ClockType.Digital, MyApp.currentAodModel.clockType)
        // The shortcut both sets the clock type and starts ClockDetailActivity as its only started
        // screen, then finishes the exit screen.
        assertEquals(ClockDetailActivity::class.java.name, started(exit).single().component!!.className)
        assertTrue(exit.isFinishing)

        // A second ExitActivity is opened because the first is already finishing.
        val again = open(ExitActivity::class.java)
        again.findViewById<android.view.View>(R.id.tvMoreApp).performClick()
        assertEquals(ThanksActivity::class.java.name, started(again).single().component!!.className)
    }

    @Test
    fun thanksScreenPlaysItsAnimationAndCloses() {
        // On a device the window manager shows the activity's window, which lets Lottie play;
        // Robolectric does so when asked.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        try {
            val thanks = open(ThanksActivity::class.java)
            // runUntil advances the main looper in 50 ms steps for up to 10 s of program time, so
            // the screen must finish itself within that.
            assertTrue(SettingsTestKit.runUntil { thanks.isFinishing })
        } finally {
            // Cleared in finally so that a failed assertion does not leave windows marked visible
            // for later tests.
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
    }

    @Test
    fun aodSettingsSaveTheWakeGesture() {
        val settings = open(AODSettingsActivity::class.java)
        settings.binding.swipeferadio.performClick()
        // The click must persist the gesture at once, since loadAlwaysOnDisplay reads it back
        // through the application context.
        assertEquals(GestureType.DoubleTap, loadAlwaysOnDisplay(app).gestureMode)
        assertTrue(settings.binding.swipeferadio.isChecked)
    }
}
