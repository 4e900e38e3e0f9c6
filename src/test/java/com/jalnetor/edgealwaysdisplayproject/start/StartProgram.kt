package com.jalnetor.edgealwaysdisplayproject.start

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start command (not part of the normal test run; surefire picks only *Test classes):
 *
 *     mvn -B test -Dtest=StartProgram
 *
 * Robolectric creates the application that the manifest names, opens the manifest's launcher
 * activity as the home screen does, follows the splash to the first screen a new user sees, and
 * prints each screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("== Application: ${app.javaClass.name}")
        var intent: Intent? = StartFlow.launcherIntent(app)
        var screens = 0
        // The launcher, the splash, then the first screen a new user sees.
        while (intent != null && screens < 3) {
            val activity: Activity = try {
                StartFlow.open(intent)
            } catch (e: ClassNotFoundException) {
                println("== Next screen ${intent.component?.className}: not in the build yet")
                return
            }
            screens++
            StartFlow.settle(activity)
            println("== Screen $screens: ${activity.javaClass.name}" +
                (intent.extras?.let { extras -> " " + extras.keySet().associateWith { extras.get(it) } } ?: ""))
            StartFlow.visibleTexts(activity).forEach { println("   | $it") }
            intent = if (screens < 3) StartFlow.nextScreen(activity) else null
        }
    }
}
