/*
 * Drives LanguageSelectionActivity on its two paths. Opened from the splash, Continue finishes and
 * starts one next screen, chosen from the onboarding and first-selection flags. Opened from
 * settings, Continue stays disabled until a language is picked, then restarts the app through the
 * splash with NEW_TASK and CLEAR_TOP. The list loads in the background, so the pick helpers wait
 * for languageAdapter, lay out the list and tap a row. Picking changes the JVM default locale and
 * MyApp fields, so each test instance records them and restores them after the test. Before each
 * test, ads are enabled and the splash's static interstitial is cleared.
 */
package com.jalnetor.edgealwaysdisplayproject.settings

import android.content.Intent
import android.content.res.Configuration
import android.widget.TextView
import app.ads.AdManager
import com.jalnetor.edgealwaysdisplayproject.Activities.CreateEdgeThemeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.MainSettingsActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.OnBoardingActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity
import com.jalnetor.edgealwaysdisplayproject.Models.LocaleItem
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.edgePrefs
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.localePrefs
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.open
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.started
import com.jalnetor.edgealwaysdisplayproject.start.StartFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The language picker: a picked language is saved (KEY_DEFAULT_LOCALE) and applied; from the
 * splash the first-run setup goes on to exactly one next screen, from settings the app restarts
 * through the splash. The next screens show in the picked language.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsLanguageTest {
    /**
     * Picking calls Locale.setDefault, which changes the whole JVM, so the locale is restored
     * after each test.
     */
    private val locale = Locale.getDefault()
    private val lastSelectedIndex = MyApp.lastSelectedIndex
    private val touchEnabled = MyApp.isTouchEnabled
    private val firstLaunch = MyApp.isFirstLaunch

    @Before
    fun reset() {
        AdManager.adsEnabled = true
        // The interstitial is static, so clearing it keeps an ad left from an earlier test out of
        // this one.
        SplashActivity.interstitialAd = null
    }

    @After
    fun restoreProcessState() {
        Locale.setDefault(locale)
        MyApp.lastSelectedIndex = lastSelectedIndex
        MyApp.isTouchEnabled = touchEnabled
        MyApp.isFirstLaunch = firstLaunch
    }

    /** Waits for the list, taps row [position] as the user does and returns its item. */
    private fun pick(activity: LanguageSelectionActivity, position: Int): LocaleItem {
        // runUntil waits for the background load to set the adapter. Without it, the list could be
        // empty when tapped.
        assertTrue("the language list is shown", SettingsTestKit.runUntil { activity.languageAdapter != null })
        val list = activity.getBinding().recyclerView
        SettingsTestKit.layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The item is read after the click; languageList holds untyped entries, hence the cast.
        return activity.languageList[position] as LocaleItem
    }

    /** Waits for the list and taps the row that shows [name], as the user does. */
    private fun pickNamed(activity: LanguageSelectionActivity, name: String) {
        assertTrue("the language list is shown", SettingsTestKit.runUntil { activity.languageAdapter != null })
        val list = activity.getBinding().recyclerView
        SettingsTestKit.layOut(list)
        // Only laid-out children are searched, so the name must be on a visible row; first throws
        // if no row shows it.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        rows.first { it.findViewById<TextView>(R.id.tvLocaleName)?.text?.toString() == name }.performClick()
    }

    private fun fromSplash() = Intent().putExtra("isFromSplash", true).putExtra("isAdWasShown", true)

    @Test
    fun firstRunSavesThePickedLanguageAndOpensOnboardingOnly() {
        val activity = open(LanguageSelectionActivity::class.java, fromSplash())
        // Row 4 is an arbitrary language other than the one currently applied.
        val picked = pick(activity, 4)
        // The pick marks its own row; every language still stands in the list once.
        assertEquals(activity.languageList.size, activity.languageList.toSet().size)
        activity.getBinding().continueButton.performClick()

        assertEquals(picked.language, localePrefs().getString("KEY_DEFAULT_LOCALE", null))
        // The JVM default changes to the picked language.
        assertEquals(Locale(picked.language), Locale.getDefault())
        // The first-language-selection flag is cleared.
        assertFalse(edgePrefs().getBoolean("DATA_PREF_FirstLanguageSelection", true))
        val next = started(activity)
        // The list must hold onboarding only, so a second screen started as well would fail.
        assertEquals(listOf(OnBoardingActivity::class.java.name), next.map { it.component!!.className })
        assertTrue(activity.isFinishing)
        // The next screens show in the picked language.
        val nextScreen = open(AboutAppActivity::class.java)
        // An activity opened afterwards takes the picked language into its own configuration.
        assertEquals(picked.language, nextScreen.resources.configuration.locales[0].language)
    }

    @Test
    fun firstRunInGermanShowsTheOnboardingInGerman() {
        val activity = open(LanguageSelectionActivity::class.java, fromSplash())
        pickNamed(activity, "German")
        activity.getBinding().continueButton.performClick()

        // Onboarding is built from the very intent the picker started.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, started(activity).single()).setup().get()
        val texts = StartFlow.visibleTexts(onboarding)
        // Both the heading and the skip button show German text.
        assertTrue(texts.toString(), "Randbeleuchtung rund um deinen Bildschirm" in texts)
        assertTrue(texts.toString(), "Überspringen" in texts)
    }

    @Test
    fun everyLanguageThePickerOffersHasItsStrings() {
        val activity = open(LanguageSelectionActivity::class.java, fromSplash())
        assertTrue(SettingsTestKit.runUntil { activity.languageAdapter != null })
        // The blank code and English are left out, leaving 29 distinct codes.
        val codes = activity.languageList.map { (it as LocaleItem).language }.filter { it != "" && it != "en" }.toSet()
        assertEquals(29, codes.size)
        for (code in codes) {
            // The locale as BaseActivity.setAppLocale builds it from the saved code.
            val config = Configuration(activity.resources.configuration)
            config.setLocale(Locale(code))
            val title = activity.createConfigurationContext(config).getString(R.string.settings_title)
            // A title that is still the English "Settings" would mean that code has no translated
            // strings.
            assertTrue("$code: $title", title != "Settings")
        }
    }

    @Test
    fun returningUserFromTheSplashGoesOnWithoutRestartingTheSplash() {
        // With the first selection done, onboarding seen and NOTCHSETTINGS false, Continue goes
        // straight to the home screen.
        edgePrefs().edit().putBoolean("DATA_PREF_FirstLanguageSelection", false)
            .putBoolean("DATA_PREF_OnBoardingScreen", true).putBoolean("DATA_PREF_NOTCHSETTINGS", false).commit()
        val activity = open(LanguageSelectionActivity::class.java, fromSplash())
        pick(activity, 3)
        activity.getBinding().continueButton.performClick()

        assertEquals(listOf(EdgeHomeActivity::class.java.name), started(activity).map { it.component!!.className })
    }

    @Test
    fun firstRunWithOnboardingSeenGoesToTheNotchSetup() {
        // Only the onboarding flag is set, so the first-selection flag keeps its default.
        edgePrefs().edit().putBoolean("DATA_PREF_OnBoardingScreen", true).commit()
        val activity = open(LanguageSelectionActivity::class.java, fromSplash())
        // The list loads in the background; a load left running would lay out rows during the next test's start.
        assertTrue(SettingsTestKit.runUntil { activity.languageAdapter != null })
        activity.getBinding().continueButton.performClick()

        val next = started(activity).single()
        assertEquals(CreateEdgeThemeActivity::class.java.name, next.component!!.className)
        // The theme editor opens in its notch mode.
        assertEquals("notch", next.getStringExtra("data"))
        // Nothing picked: the current language stays.
        assertEquals("en", localePrefs().getString("KEY_DEFAULT_LOCALE", null))
    }

    @Test
    fun fromSettingsContinueWaitsForAPickThenRestartsThroughTheSplashInTheNewLanguage() {
        edgePrefs().edit().putBoolean("DATA_PREF_FirstLanguageSelection", false).commit()
        val activity = open(LanguageSelectionActivity::class.java, Intent().putExtra("appliedLanguageName", "English (US)"))
        // Continue stays off until a language is picked.
        assertFalse(activity.getBinding().continueButton.isEnabled)

        pickNamed(activity, "French")
        assertTrue(activity.getBinding().continueButton.isEnabled)
        activity.getBinding().continueButton.performClick()

        assertEquals("fr", localePrefs().getString("KEY_DEFAULT_LOCALE", null))
        val restart = started(activity).single()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // Both flags are checked bit by bit, since other flags may also be set.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // WALLUPDATE is set, so the wallpaper redraws after the restart.
        assertTrue(edgePrefs().getBoolean("DATA_PREF_WALLUPDATE", false))
        assertTrue(activity.isFinishing)
        // After the restart through the splash the settings hub shows in French.
        Robolectric.buildActivity(SplashActivity::class.java, restart).setup()
        val hub = open(MainSettingsActivity::class.java)
        // The hub title shows the French text.
        assertEquals("Paramètres", hub.findViewById<TextView>(R.id.settingsNid).text.toString())
    }

    @Test
    fun backArrowClosesWithoutSaving() {
        val activity = open(LanguageSelectionActivity::class.java, Intent().putExtra("appliedLanguageName", "English (US)"))
        assertTrue(SettingsTestKit.runUntil { activity.languageAdapter != null })
        // The skip button finishes the screen without starting any other.
        activity.getBinding().skipButton.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(started(activity).isEmpty())
    }
}
