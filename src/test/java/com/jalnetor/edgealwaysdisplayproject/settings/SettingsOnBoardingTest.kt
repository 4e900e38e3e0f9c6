/*
 * Drives the onboarding screen through Robolectric and checks where Skip leads, using the
 * EDGE_PREF flags read through SettingsTestKit. Each test opens a fresh OnBoardingActivity with
 * open, acts on one view, then drains the activity's started-intent queue with started to see
 * which screen comes next. The skip tests depend on DATA_PREF_NOTCHSETTINGS: left unset, Skip
 * leads to the notch setup; stored as false, it leads home.
 */
package com.jalnetor.edgealwaysdisplayproject.settings

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jalnetor.edgealwaysdisplayproject.Activities.CreateEdgeThemeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.OnBoardingActivity
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.edgePrefs
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.open
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Onboarding: the pager of live previews, and Skip, after which the splash does not show it again. */
@RunWith(RobolectricTestRunner::class)
class SettingsOnBoardingTest {
    @Test
    fun skipMarksOnboardingDoneAndContinuesToTheNotchSetup() {
        val activity = open(OnBoardingActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // The pager must hold exactly three pages, and the flag, read with default false, must not
        // yet be true before Skip.
        assertEquals(3, pager.adapter!!.count)
        assertFalse(edgePrefs().getBoolean("DATA_PREF_OnBoardingScreen", false))

        activity.findViewById<TextView>(R.id.skipOnboarding).performClick()

        assertTrue(edgePrefs().getBoolean("DATA_PREF_OnBoardingScreen", false))
        // single() fails unless Skip started exactly one activity, so an extra or a missing start
        // breaks the test.
        val next = started(activity).single()
        assertEquals(CreateEdgeThemeActivity::class.java.name, next.component!!.className)
        assertEquals("notch", next.getStringExtra("data"))
        assertTrue(next.getBooleanExtra("isfirst", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipAfterTheNotchSetupGoesHome() {
        // commit writes synchronously, so the flag is stored before the activity opens and reads
        // it.
        edgePrefs().edit().putBoolean("DATA_PREF_NOTCHSETTINGS", false).commit()
        val activity = open(OnBoardingActivity::class.java)
        activity.findViewById<TextView>(R.id.skipOnboarding).performClick()
        assertEquals(EdgeHomeActivity::class.java.name, started(activity).single().component!!.className)
    }

    @Test
    fun systemBackDoesNotLeaveOnboarding() {
        val activity = open(OnBoardingActivity::class.java)
        // Back goes through the dispatcher, so any callback the screen registers receives it, and
        // the screen must stay open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
