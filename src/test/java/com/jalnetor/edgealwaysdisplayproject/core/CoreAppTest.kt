/*
 * Robolectric tests of the application object that the manifest starts. They check four things:
 * the application is MyApp and sets its activity tracker once the main looper runs; the
 * transparent trampoline activity starts MainControlService and finishes when the stored
 * always-on-display model is enabled; nothing starts when that model is off; and opening the
 * overlay settings is followed by a hint activity that finishes when tapped. Each test advances
 * the main looper by hand with idleFor, so delayed posts run only when the test moves the clock
 * on.
 */
package com.jalnetor.edgealwaysdisplayproject.core

import android.Manifest
import android.content.Context
import android.os.Looper
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.OverlayTransparentActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.TransparentActivity
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService
import com.jalnetor.edgealwaysdisplayproject.utils.saveAlwaysOnDisplay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MyApp as the manifest starts it: the main service is started only when a feature needs it. */
@RunWith(RobolectricTestRunner::class)
class CoreAppTest {
    /**
     * Robolectric's application instance, built from the manifest, so it is a MyApp when the
     * manifest names that class.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun manifestApplicationIsMyAppAndCreatesTheAppOpenAdManagerAfterStart() {
        assertTrue(app is MyApp)
        assertTrue(MyApp.instance === app)
        // Two seconds of looper time let delayed startup work posted by the application run before
        // the tracker is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(MyApp.activityTracker != null)
    }

    @Test
    fun serviceTrampolineStartsTheMainServiceWhenAlwaysOnDisplayIsOn() {
        // POST_NOTIFICATIONS is granted on the shadow application before the trampoline runs, so
        // the path under test runs with that permission present.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A stored model with isServiceEnabled true is the condition under which the trampoline
        // must start the service.
        saveAlwaysOnDisplay(app, AlwaysOnDisplayModel().apply { isServiceEnabled = true })

        val activity = Robolectric.buildActivity(TransparentActivity::class.java).setup().get()

        // nextStartedService takes the first recorded service start off the shadow's queue; if
        // nothing was started it is null and the next line throws.
        val started = shadowOf(app).nextStartedService
        assertEquals(MainControlService::class.java.name, started.component?.className)
        // Finishing is checked only after a second of looper time, so a finish posted with a delay
        // on the main looper still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nothingIsStartedWhileAlwaysOnDisplayAndOverlayAreOff() {
        (app as MyApp).startMainServiceIfNeeded()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun overlayPermissionScreenIsFollowedByTheHintOverIt() {
        // A plain Activity hosts the call, so the intents it starts are recorded on its own
        // shadow.
        val settings = Robolectric.setupActivity(android.app.Activity::class.java)
        ViewUtils.openOverlaySettings(settings)

        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(settings).nextStartedActivity.action)
        // The hint is expected only after 600 ms of looper time, so it must be posted with a delay
        // no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val hint = shadowOf(settings).nextStartedActivity
        assertEquals(OverlayTransparentActivity::class.java.name, hint.component?.className)
        // The screen is built from the recorded intent, so it gets exactly what
        // openOverlaySettings put on it.
        val screen = Robolectric.buildActivity(OverlayTransparentActivity::class.java, hint).setup().get()
        // overlay_root is looked up from the decor's root view, and clicking it must finish the
        // screen.
        screen.findViewById<android.view.View>(android.R.id.content).rootView.findViewById<android.view.View>(com.jalnetor.edgealwaysdisplayproject.R.id.overlay_root).performClick()
        assertTrue(screen.isFinishing)
    }
}
