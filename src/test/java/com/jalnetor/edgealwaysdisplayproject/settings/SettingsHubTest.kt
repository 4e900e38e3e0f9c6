/*
 * Opens the settings hub before each test, with ads enabled, and checks where each row goes. tap
 * clicks a row and expects exactly one started intent. The share row wraps an ACTION_SEND in a
 * chooser started for a result, the rate row shows RatingDialog, and the back button finishes the
 * hub. MyApp.lastSelectedIndex is process-wide, so it is recorded when each test instance is
 * created and put back after each test.
 */
package com.jalnetor.edgealwaysdisplayproject.settings

import android.content.Intent
import android.view.View
import app.ads.AdManager
import app.rating.RatingDialog
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.MainSettingsActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.open
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings hub: each row opens its screen, dialog, sheet or link. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    private lateinit var hub: MainSettingsActivity
    private val lastSelectedIndex = MyApp.lastSelectedIndex

    @After
    fun restoreProcessState() {
        MyApp.lastSelectedIndex = lastSelectedIndex
    }

    @Before
    fun openHub() {
        // The ad flag is set before the hub opens, so it starts with ads on.
        AdManager.adsEnabled = true
        hub = open(MainSettingsActivity::class.java)
    }

    /** Taps a row and returns the one screen it started. */
    private fun tap(row: View): Intent {
        row.performClick()
        // single() fails if the row started no screen or more than one.
        return started(hub).single()
    }

    @Test
    fun rowsOpenTheirScreens() {
        val b = hub.getBinding()
        // The rows are tapped one after another on the same hub, and each check reads only the
        // screen its own tap started.
        assertEquals(FeedbackActivity::class.java.name, tap(b.feedbackLayout).component!!.className)
        assertEquals(AboutAppActivity::class.java.name, tap(b.aboutAppLayout).component!!.className)
        val premium = tap(b.premiumLayout)
        assertEquals(PremiumActivity::class.java.name, premium.component!!.className)
        // Premium opened from here carries isFromSetting set to true.
        assertTrue(premium.getBooleanExtra("isFromSetting", false))
        assertEquals(SettingsAlwaysOnDisplayActivity::class.java.name, tap(b.secondButton).component!!.className)
        assertEquals(EdgeSettingsActivity::class.java.name, tap(b.thirdButton).component!!.className)
        val language = tap(b.languageLayout)
        assertEquals(LanguageSelectionActivity::class.java.name, language.component!!.className)
        // The language screen gets the name the hub currently shows, as appliedLanguageName.
        assertEquals(b.languageName.text.toString(), language.getStringExtra("appliedLanguageName"))
    }

    @Test
    fun shareOpensTheShareSheetWithTheStoreLink() {
        hub.getBinding().shareAppLayout.performClick()
        // Share goes through startActivityForResult, so it is read from the for-result queue, not
        // by tap.
        val chooser = shadowOf(hub).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the localised share line followed by the store link.
        assertTrue(text.startsWith(hub.getString(R.string.share_this_text)))
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=always.on.display.amoled"))
    }

    @Test
    fun rateOpensTheRatingDialog() {
        hub.getBinding().rateUsLayout.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
        // The dialog is shown, not just created.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun privacyAndMoreAppsOpenTheirLinks() {
        val privacy = tap(hub.getBinding().privacyPolicyLayout)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Privacy opens a browser link; more apps opens the developer's store page.
        assertTrue(privacy.dataString!!.startsWith("https://sample-apps.example/"))
        val more = tap(hub.getBinding().moreAppsLayout)
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Apps", more.dataString)
    }

    @Test
    fun backClosesTheHub() {
        hub.getBinding().firstButton.performClick()
        assertTrue(hub.isFinishing)
    }
}
