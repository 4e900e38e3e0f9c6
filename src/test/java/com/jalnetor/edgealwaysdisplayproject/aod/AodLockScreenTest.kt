/*
 * Robolectric tests of MainLockServiceActivity. Each test stores an AOD model through
 * AodTestKit.store and sets any edge preferences, then builds the activity and checks how it
 * reacts to touch, battery broadcasts, the burn-in worker and the proximity sensor. Taps go
 * straight into onTouchEvent as a down/up pair, followed by a looper drain so delayed gesture
 * handling can run. Closing shows up as isFinishing. The event the lock screen sends to the
 * service is captured on the mainServiceupdate local broadcast action.
 */
package com.jalnetor.edgealwaysdisplayproject.aod

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.app
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.edgePrefs
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.idle
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.store
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.GestureType
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType
import com.jalnetor.edgealwaysdisplayproject.utils.createAnalogModels
import com.jalnetor.edgealwaysdisplayproject.utils.createPictureModels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSensor

/** The AOD lock screen the service opens: the stored clock, battery, brightness, closing, burn-in. */
@RunWith(RobolectricTestRunner::class)
class AodLockScreenTest {

    @Before
    fun startWork() = AodTestKit.startWorkManager()

    /**
     * Returns the controller, not the activity, so a test can drive later lifecycle steps such as
     * pause, stop and destroy.
     */
    private fun lockScreen(): ActivityController<MainLockServiceActivity> =
        Robolectric.buildActivity(MainLockServiceActivity::class.java, Intent(app, MainLockServiceActivity::class.java)).setup()

    private fun tap(lock: MainLockServiceActivity) {
        // The down and up events are 50 ms apart at the same point, so together they form a short
        // tap with no movement.
        lock.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        lock.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        // Drains with 400 after the up event, so delayed tap handling has run before the test
        // checks isFinishing.
        idle(400)
    }

    @Test
    fun showsTheStoredClockWithBatteryAndBrightnessAndClosesOnItsTap() {
        store {
            clockType = ClockType.Analog
            analogModel = createAnalogModels()[0].analogModel
            isBatteryShow = true
            brightness = 0.5f
            gestureMode = GestureType.SingleTap
        }
        val controller = lockScreen()
        val lock = controller.get()
        val battery = lock.findViewById<TextView>(R.id.batteryText)
        assertEquals(View.VISIBLE, battery.visibility)
        // The stored brightness of 0.5 must reach the window's screenBrightness attribute.
        assertEquals(0.5f, lock.window.attributes.screenBrightness, 0.001f)
        assertEquals(app.getString(R.string.tap_to_close), lock.findViewById<TextView>(R.id.tvMessage).text.toString())

        // The battery receiver writes the level into the lock screen's battery text.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        idle(0)
        assertEquals("42 %", battery.text.toString())

        // Only broadcasts sent inside this block are captured. Exactly one must arrive, carrying
        // CustomLockBoolean.
        val sent = AodTestKit.localBroadcasts("mainServiceupdate") {
            tap(lock)
            assertTrue(lock.isFinishing)
            // Pause, stop and destroy run inside the capture, so the test counts any broadcast
            // sent during teardown as well.
            controller.pause().stop().destroy()
        }
        assertEquals(ServiceEventType.CustomLockBoolean, sent.single().getSerializableExtra("data"))
    }

    @Test
    fun pictureClockWithTheDateHiddenStillShowsTheTime() {
        store {
            clockType = ClockType.Picture
            // The date is turned off, yet some text view must still show a time in HH:MM form.
            pictureTextModel = createPictureModels()[1].pictureTextModel.apply { showDate = false }
        }
        val lock = lockScreen().get()
        val texts = ArrayList<String>()
        // Recursive walk from the decor view that collects the text of every TextView, including
        // any nested in ViewGroups.
        fun collect(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(lock.window.decorView)
        // The collected texts are the failure message, so a failed run shows what was on screen.
        assertTrue(texts.toString(), texts.any { Regex("\\d\\d:\\d\\d").containsMatchIn(it) })
    }

    @Test
    fun closesOnlyOnTheGestureSetInTheSettings() {
        // With double tap set, the single tap below must leave the lock screen open while it shows
        // the double-tap message.
        store { gestureMode = GestureType.DoubleTap }
        val lock = lockScreen().get()
        assertEquals(app.getString(R.string.double_tap_to_close), lock.findViewById<TextView>(R.id.tvMessage).text.toString())
        tap(lock)
        assertFalse(lock.isFinishing)
    }

    @Test
    fun burnInWorkerShiftsTheClockOnTheLockScreen() {
        store { clockType = ClockType.Analog }
        // The edge preference that turns burn-in protection on.
        edgePrefs().edit().putBoolean("DATA_PREF_BurnInProtection", true).apply()
        val lock = lockScreen().get()
        // The worker comes from AodTestKit, and doWork is called directly on the test thread.
        val worker = AodTestKit.worker(MainLockServiceActivity.PixelShiftWorker::class.java)
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.doWork())
        // The one-second shift and squash runs on the clock's root.
        val shift = lock.layoutRoot.animation as android.view.animation.AnimationSet
        assertEquals(1000L, shift.duration)
        assertTrue(shift.animations.any { it is android.view.animation.TranslateAnimation })
    }

    @Test
    fun pocketModeKeepsTheScreenOffOnlyWhileSomethingIsNear() {
        edgePrefs().edit().putBoolean("DATA_PREF_isPocketMode", true).apply()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A proximity sensor with a maximum range of 5 is registered before the lock screen
        // starts, so the lock screen can find it.
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        shadowOf(sensors).addSensor(proximity)
        lockScreen()
        // A proximity sensor reports "far" as its maximum range.
        for ((cm, held) in listOf(0f to true, 5f to false)) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(cm)).build())
            assertEquals(held, ShadowPowerManager.getLatestWakeLock().isHeld)
        }
    }
}
