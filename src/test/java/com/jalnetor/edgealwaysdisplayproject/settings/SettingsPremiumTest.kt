/*
 * Exercises PremiumActivity's plan choice, buy, restore and close paths, checking the result code
 * it sets, whether it finishes and what it starts. AdManager.adsEnabled and
 * SplashActivity.interstitialAd are process-wide statics, so they are reset before and after every
 * test to keep one test's purchase or ad from reaching another. Most tests open the screen with
 * IsApplyingToFeature set, as a caller that waits for a result does; one opens it with the
 * isFromSplash string extra, as the splash does.
 */
package com.jalnetor.edgealwaysdisplayproject.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ads.AdManager
import app.items.AddItemBinding
import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.open
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.started
import com.jalnetor.edgealwaysdisplayproject.utils.weeklyPlanText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Premium: the plans, buy and restore through the billing manager and close. With the billing
 * stand-in the user stays unpaid; only the test's own call completes a purchase.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPremiumTest {
    @Before
    fun reset() {
        AdManager.adsEnabled = true
        SplashActivity.interstitialAd = null
    }

    @After
    fun restoreProcessState() {
        AdManager.adsEnabled = true
        SplashActivity.interstitialAd = null
    }

    /**
     * Builds the intent for a screen opened to unlock a feature; open adds the component.
     */
    private fun forFeature() = Intent().putExtra("IsApplyingToFeature", true)

    @Test
    fun plansShowAndTheChosenOneIsMarked() {
        val activity = open(PremiumActivity::class.java, forFeature())
        val b = activity.getBinding()
        assertEquals(weeklyPlanText, b.weekPrice.text.toString())
        // The yearly plan is chosen until the user picks another.
        assertTrue(b.radYear.isChecked)
        // selectedPlan holds the chosen plan's string resource, so this checks the stored choice
        // and not only the radio button.
        assertEquals(activity.getString(R.string.subscription_year), activity.selectedPlan)

        // Clicking the row, not its radio button, must move the check and clear the other two.
        b.monthLayout.performClick()
        assertEquals(activity.getString(R.string.subscription_month), activity.selectedPlan)
        assertTrue(b.radMonth.isChecked)
        assertFalse(b.radYear.isChecked)
        assertFalse(b.radWeek.isChecked)
    }

    @Test
    fun buyingWithTheBillingStandInLeavesTheUserUnpaid() {
        val activity = open(PremiumActivity::class.java, forFeature())
        activity.getBinding().weeklyLayout.performClick()
        activity.getBinding().continueButton.performClick()
        // Advances two seconds of main-looper time so that callbacks posted after the click run
        // before the asserts.
        SettingsTestKit.idle(2000)

        assertTrue(AdManager.adsEnabled)
        assertFalse(activity.isFinishing)
        // RESULT_CANCELED is Android's default result, so this shows the screen set no OK result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun restoreFindsNoSubscriptionAndKeepsAdsOn() {
        val activity = open(PremiumActivity::class.java, forFeature())
        activity.getBinding().tvRestore.performClick()
        // Waits, up to 10 s of program time, for the restore spinner to leave the screen; the
        // asserts below check the outcome.
        SettingsTestKit.runUntil { activity.getBinding().pbRestore.visibility != View.VISIBLE }

        assertTrue(AdManager.adsEnabled)
        assertEquals(View.GONE, activity.getBinding().tvRestore.visibility)
        assertEquals(View.GONE, activity.getBinding().pbRestore.visibility)
    }

    @Test
    fun closeReturnsToTheScreenThatAskedWithoutAResult() {
        val activity = open(PremiumActivity::class.java, forFeature())
        activity.getBinding().closeIcon.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The empty list shows that closing started no screen when the caller asked for a feature.
        assertTrue(started(activity).isEmpty())
    }

    @Test
    fun closeFromTheSplashGoesHome() {
        // The extra is the string "isFromSplash", the same value StartLaunchTest finds on the
        // intent the splash sends.
        val activity = open(PremiumActivity::class.java, Intent().putExtra("isFromSplash", "isFromSplash"))
        // Opened from the splash, back must start EdgeHomeActivity and finish.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(EdgeHomeActivity::class.java.name, started(activity).single().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCompletedPurchaseAnswersOk() {
        val activity = open(PremiumActivity::class.java, forFeature())
        // Only the test's own call stands for a purchase the billing manager confirmed.
        AddItemBinding(activity).invoke()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
