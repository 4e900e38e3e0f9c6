package com.jalnetor.edgealwaysdisplayproject.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Runs the program's start as Android does: the manifest's launcher activity, then each screen it
 * starts. Shared by the start tests and StartProgram.
 */
object StartFlow {
    /** The activity the manifest declares as MAIN/LAUNCHER, with the intent the home screen sends. */
    fun launcherIntent(context: Context): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(query, 0).single().activityInfo
        return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(launcher.packageName, launcher.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Creates, starts and resumes the activity that [intent] names. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Lets the program run (main looper time and its background threads) until [activity] starts
     * another screen, and returns that screen's intent (taken off the started-activity queue), or
     * null after [timeoutMs] of program time.
     */
    fun nextScreen(activity: Activity, timeoutMs: Long = 30_000): Intent? {
        val shadow = shadowOf(activity)
        var waited = 0L
        while (waited <= timeoutMs) {
            shadow.nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
            waited += 50
        }
        return shadow.nextStartedActivity
    }

    /** Lets a screen that was just opened finish its first loads (main looper and background threads). */
    fun settle(activity: Activity, millis: Long = 1_000) {
        var waited = 0L
        while (waited < millis && !activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
            waited += 50
        }
    }

    /** Online through Wi-Fi, or offline (no active network's capabilities). */
    fun setOnline(context: Context, online: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = if (online) ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        } else null
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** The texts a user sees on the screen: every shown TextView with text, in layout order. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && !view.text.isNullOrBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
