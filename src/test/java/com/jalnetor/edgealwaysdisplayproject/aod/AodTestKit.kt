package com.jalnetor.edgealwaysdisplayproject.aod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.utils.loadAlwaysOnDisplay
import com.jalnetor.edgealwaysdisplayproject.utils.saveAlwaysOnDisplay
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Small helpers shared by the always-on-display tests. */
object AodTestKit {
    val app: Context get() = RuntimeEnvironment.getApplication()

    fun edgePrefs() = app.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)

    /** The AOD settings model as stored (what the lock screen and the service read). */
    fun storedModel(): AlwaysOnDisplayModel = loadAlwaysOnDisplay(app)

    fun store(change: AlwaysOnDisplayModel.() -> Unit) {
        val model = loadAlwaysOnDisplay(app)
        model.change()
        saveAlwaysOnDisplay(app, model)
    }

    /** Creates, starts and resumes [cls] with [intent], as the program's startActivity does. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** Runs the main looper (and lets background threads run) until [done] or [timeoutMs]. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        var waited = 0L
        while (waited <= timeoutMs) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            waited += 50
        }
        return done()
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** All activities [activity] started, the latest first. */
    fun started(activity: Activity): List<Intent> {
        val shadow = shadowOf(activity)
        val list = ArrayList<Intent>()
        while (true) {
            list.add(shadow.nextStartedActivity ?: break)
        }
        return list
    }

    /** Lays [view] out as a phone screen would, so list rows exist. */
    fun layOut(view: android.view.View) {
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
    }

    /** A worker of [cls] as WorkManager makes it, with the application context. */
    fun <W : androidx.work.ListenableWorker> worker(cls: Class<W>): W {
        val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
        val params = androidx.work.WorkerParameters(
            java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(),
            androidx.work.WorkerParameters.RuntimeExtras(), 0, 0, executor,
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor),
            androidx.work.WorkerFactory.getDefaultWorkerFactory(),
            androidx.work.ProgressUpdater { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() },
            androidx.work.ForegroundUpdater { _, _, _ -> androidx.work.impl.utils.futures.SettableFuture.create<Void>() }
        )
        return cls.getConstructor(Context::class.java, androidx.work.WorkerParameters::class.java)
            .newInstance(app, params)
    }

    /** The local broadcasts of [actions] sent while [block] runs. */
    fun localBroadcasts(vararg actions: String, block: () -> Unit): List<Intent> {
        val received = ArrayList<Intent>()
        val receiver = object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }
        val manager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app)
        val filter = android.content.IntentFilter()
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

    /**
     * MyApp.onCreate loads the stored AOD model into MyApp.currentAodModel on an IO coroutine; a
     * test that sets its own current model waits for that first.
     */
    fun settleAppStart() {
        repeat(10) {
            Thread.sleep(30)
            idle(10)
        }
    }

    /** The app's startup provider starts WorkManager on a device; Robolectric starts no provider. */
    fun startWorkManager() {
        try {
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (e: IllegalStateException) {
            // already started in this test process
        }
    }
}
