package com.jalnetor.edgealwaysdisplayproject.settings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Small helpers shared by the settings-area tests. */
object SettingsTestKit {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun edgePrefs() = app.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)

    fun localePrefs() = app.getSharedPreferences("SETTINGS_PREF_NAME", Context.MODE_PRIVATE)

    /** Creates, starts and resumes [cls] with [intent], as the program's startActivity does. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** Runs the main looper (and lets background threads run) until [done] or [timeoutMs] of program time. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        var waited = 0L
        while (waited <= timeoutMs) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
            waited += 50
        }
        return done()
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lays [view] out as a phone screen would, so list rows exist. */
    fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
    }

    /** The actions of the local broadcasts sent while [block] runs, for the given [actions]. */
    fun localBroadcasts(vararg actions: String, block: () -> Unit): List<Intent> {
        val received = ArrayList<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }
        val manager = LocalBroadcastManager.getInstance(app)
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        manager.registerReceiver(receiver, filter)
        try {
            block()
            idle(0)
        } finally {
            manager.unregisterReceiver(receiver)
        }
        return received
    }

    /** All activities [activity] started, oldest first. */
    fun started(activity: Activity): List<Intent> {
        val shadow = shadowOf(activity)
        val list = ArrayList<Intent>()
        while (true) {
            list.add(shadow.nextStartedActivity ?: break)
        }
        return list
    }
}
