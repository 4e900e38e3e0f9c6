/*
 * Robolectric tests that start the always-on services, the lock-screen clock activity, the two
 * notification listeners and the app-open ad manager as the system would. Each is checked through
 * broadcasts, shared preferences and Robolectric's records of started activities, services and
 * registered receivers. The services register their screen receivers from work on another thread,
 * so runUntil polls with the looper running before any broadcast is sent. The clock tests write
 * the clock type and options to APP_SHARED_PREFS before the activity is built, and its fragment
 * follows them. The overlayShown flag in the service preferences links the service that opens the
 * clock with the clock that clears it on close.
 */
package com.bravorio.screen.alwaysondisplay

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import always.on.display.amoled.R
import com.bravorio.screen.alwaysondisplay.activity.TestActivity
import com.bravorio.screen.alwaysondisplay.service.AlwaysOnServiceBelowOreo
import com.bravorio.screen.alwaysondisplay.service.AlwaysOnServiceOreoAbove
import com.bravorio.screen.alwaysondisplay.service.DisplayOnLockServiceActivity
import com.bravorio.screen.alwaysondisplay.service.fragments.AnalogClockFragment
import com.bravorio.screen.alwaysondisplay.service.fragments.TextClockFragment
import com.bravorio.screen.alwaysondisplay.service.notifications.NotiListernerService
import com.bravorio.screen.alwaysondisplay.service.utils.NotificationListenerService
import com.bravorio.screen.alwaysondisplay.utils.AppOpenManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * The other version's always-on services and handlers, each started as Android starts it: the
 * screen-off services, the lock-screen clock, the two notification listeners and the app-open ad
 * manager.
 */
@RunWith(RobolectricTestRunner::class)
class BravServicesTest {
    /**
     * ShadowApplication records the broadcasts, started activities and registered receivers of
     * this application.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (letting the receiver-setup task's thread run) until [done]. */
    private fun runUntil(done: () -> Boolean): Boolean {
        // Up to 200 rounds of 10 ms looper time plus 10 ms of real sleep, about two seconds of
        // each; the sleep lets the other thread run, which idling alone does not. The final check
        // after the loop is the answer.
        repeat(200) {
            if (done()) return true
            idle(10)
            Thread.sleep(10)
        }
        return done()
    }

    /**
     * Keeps only the receivers registered on the application whose intent filter names action.
     */
    private fun receiversFor(action: String) = shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction(action) }

    /**
     * The file the services and the lock-screen clock share: charge option, call and low-battery
     * flags, battery level and overlayShown.
     */
    private fun servicePrefs() = app.getSharedPreferences("PREFERANCE_NAME", Context.MODE_PRIVATE)

    private fun assertScreenOffOpensTheClock() {
        // Sending screen off before the receiver exists would be lost, so the wait comes first.
        assertTrue(runUntil { receiversFor(Intent.ACTION_SCREEN_OFF).isNotEmpty() })
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Two seconds of looper time covers the delay before the clock opens.
        idle(2000)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DisplayOnLockServiceActivity::class.java.name, started.component!!.className)
        // NEW_TASK is needed because the clock is started from the service's context, not from an
        // activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(servicePrefs().getBoolean("overlayShown", false))
    }

    @Test
    fun oreoServiceRunsInTheForegroundAndShowsTheClockOnScreenOff() {
        // startCommand(0, 1) passes flags 0 and start id 1, as for a first start; the service must
        // then post its foreground notification on the my_channel_01 channel.
        val controller = Robolectric.buildService(AlwaysOnServiceOreoAbove::class.java).create().startCommand(0, 1)
        val notification: Notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("my_channel_01", notification.channelId)
        assertScreenOffOpensTheClock()
    }

    @Test
    fun belowOreoServiceShowsTheClockOnScreenOff() {
        Robolectric.buildService(AlwaysOnServiceBelowOreo::class.java).create().startCommand(0, 1)
        assertScreenOffOpensTheClock()
    }

    @Test
    fun serviceRules_chargeOptionScreenOnAndLowBattery() {
        val service = Robolectric.buildService(AlwaysOnServiceOreoAbove::class.java).create().startCommand(0, 1).get()
        // Waits for the screen receivers and for the battery monitor, which the low-battery step
        // at the end relies on.
        assertTrue(runUntil { receiversFor(Intent.ACTION_SCREEN_OFF).isNotEmpty() && service.batteryMonitor != null })
        // Option 2 shows the clock only while charging; the device here is not charging.
        servicePrefs().edit().putInt("chargeOption", 2).commit()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Three seconds is past the two-second delay, so a missing start means the clock was held
        // back, not late.
        idle(3000)
        assertNull(shadowOf(app).nextStartedActivity)
        // A screen turned on again within the two seconds cancels the clock.
        servicePrefs().edit().putInt("chargeOption", 1).commit()
        // With option 1 set, the screen-on broadcast sent half a second in is what stops the
        // clock.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle(500)
        // Sent within the delay, before the clock would open.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle(3000)
        assertNull(shadowOf(app).nextStartedActivity)
        // During a call nothing is shown.
        servicePrefs().edit().putBoolean("isCalling", true).commit()
        // isCalling stays set for the rest of the test.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle(3000)
        assertNull(shadowOf(app).nextStartedActivity)
        // With the low-battery option on, a level under 30 stops the service.
        servicePrefs().edit().putBoolean("lowBatteryStop", true).commit()
        // Level 25 is stored as batteryLevel and, with lowBatteryStop set, makes the service stop
        // itself.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 25))
        idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(25, servicePrefs().getInt("batteryLevel", -1))
    }

    @Test
    fun lockScreenClockShowsTheChosenClockAndClosesOnTap() {
        app.getSharedPreferences("APP_SHARED_PREFS", Context.MODE_PRIVATE).edit()
            .putString("CLOCK_CURRENT_TYPE", "Analog").putInt("CLOCK_CURRENT_STYLE", 4).commit()
        // A proximity sensor is added to the shadow sensor manager before the clock is built.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY))
        // overlayShown starts true so the tap can be seen clearing it.
        servicePrefs().edit().putBoolean("overlayShown", true).commit()
        val clock = Robolectric.buildActivity(DisplayOnLockServiceActivity::class.java).setup().get()
        // The clock uses the platform fragment manager and tags its clock fragment overlay; Analog
        // as the type gives the analog fragment.
        val fragment = clock.fragmentManager.findFragmentByTag("overlay")
        assertTrue(fragment is AnalogClockFragment)
        // A tap on the fragment's view finishes the clock and clears overlayShown.
        fragment!!.view!!.performClick()
        assertTrue(clock.isFinishing)
        assertFalse(servicePrefs().getBoolean("overlayShown", true))
    }

    @Test
    fun lockScreenTextClockShowsTheAppliedText() {
        // Text type with time off and position top: the clock shows the saved text, hides the time
        // and keeps the date visible.
        app.getSharedPreferences("APP_SHARED_PREFS", Context.MODE_PRIVATE).edit()
            .putString("CLOCK_CURRENT_TYPE", "Text").putString("TEXT_CLOCK_TEXT", "Good night")
            .putBoolean("TEXT_SHOW_TIME", false).putString("TEXT_POSITION", "top").commit()
        val clock = Robolectric.buildActivity(DisplayOnLockServiceActivity::class.java).setup().get()
        val view = clock.fragmentManager.findFragmentByTag("overlay")!!.view!!
        assertTrue(clock.fragmentManager.findFragmentByTag("overlay") is TextClockFragment)
        assertEquals("Good night", view.findViewById<TextView>(R.id.txtClockText).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tcClockTime).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tcClockDate).visibility)
    }

    @Test
    fun notificationListenerPassesOnTheActiveNotifications() {
        // onNotificationPosted is called directly with null; the list sent comes from the
        // listener's active notifications, which the shadow supplies.
        val listener = Robolectric.buildService(NotiListernerService::class.java).create().get()
        val notification = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info).build()
        shadowOf(listener).addActiveNotification("com.example.chat", 1, notification)
        shadowOf(listener).addActiveNotification("com.example.mail", 2, notification)
        listener.onNotificationPosted(null)
        // The broadcast is limited to this app's package and carries the package names of the
        // active notifications as a JSON list, in the order they were added.
        val sent = shadowOf(app).broadcastIntents.last { it.action == "com.kpbird.nlsexample.NOTIFICATION_LISTENER_EXAMPLE" }
        assertEquals(app.packageName, sent.`package`)
        assertEquals(listOf("com.example.chat", "com.example.mail"), Gson().fromJson(sent.getStringExtra("notification_event"), List::class.java))
    }

    @Test
    fun lockScreenClockCountsTheNotificationsTheListenerPassesOn() {
        // The clock is built after the listener holds one active notification; idle runs pending
        // main-thread work before the edge clock's count is read.
        val listener = Robolectric.buildService(NotiListernerService::class.java).create().get()
        val notification = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info).build()
        shadowOf(listener).addActiveNotification("com.example.chat", 1, notification)
        app.getSharedPreferences("APP_SHARED_PREFS", Context.MODE_PRIVATE).edit()
            .putString("CLOCK_CURRENT_TYPE", "Edge").putBoolean("EDGE_SHOW_NOTIFICATION", true).commit()
        val clock = Robolectric.buildActivity(DisplayOnLockServiceActivity::class.java).setup().get()
        idle()
        val count = clock.fragmentManager.findFragmentByTag("overlay")!!.view!!.findViewById<TextView>(R.id.txtClockNotifications)
        assertEquals("1 notifications", count.text.toString())
    }

    @Test
    fun secondNotificationListenerFlagsItselfAndAsksForTheList() {
        // Creating the service sets ENABLE_NOTI in GLANCE_PLUS and makes it the static instance;
        // destroying it clears the flag.
        val controller = Robolectric.buildService(NotificationListenerService::class.java).create()
        val flags = app.getSharedPreferences("GLANCE_PLUS", Context.MODE_PRIVATE)
        assertTrue(flags.getBoolean("ENABLE_NOTI", false))
        assertSame(controller.get(), NotificationListenerService.instance)
        // A posted notification, even null, makes it broadcast the list command.
        controller.get().onNotificationPosted(null)
        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals("com.noti.NOTIFICATION_LISTENER_SERVICE", sent.action)
        assertEquals("list", sent.getStringExtra("command"))
        controller.destroy()
        assertFalse(flags.getBoolean("ENABLE_NOTI", true))
    }

    @Test
    fun appOpenManagerAsksForAnAdWhenTheAppComesToTheForeground() {
        // An activity started after the manager is created becomes its currentActivity, and no
        // load has begun yet.
        val manager = AppOpenManager(app)
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertSame(activity, manager.currentActivity)
        assertNull(manager.loadCallback)
        // The process comes to the foreground (ProcessLifecycleOwner's ON_START).
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Driving ProcessLifecycleOwner's registry by hand acts as the app coming to the
        // foreground; ON_START starts a load, seen as a loadCallback that is no longer null.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertNotNull(manager.loadCallback)
        idle()
        // Every load answers "no fill": no ad to show, and the next start asks again.
        assertFalse(manager.isAdAvailable)
        assertFalse(AppOpenManager.isShowingAd)
        // Returns the process lifecycle to stopped and detaches the manager, since
        // ProcessLifecycleOwner.get() gives one lifecycle for the whole process.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.removeObserver(manager)
    }
}
