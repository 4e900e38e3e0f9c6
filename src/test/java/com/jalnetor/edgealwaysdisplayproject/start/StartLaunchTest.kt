/*
 * Runs the real launch chain for each saved-state case: StartFlow resolves the manifest's
 * launcher, opens it, waits for it to start SplashActivity, opens that, and waits for the first
 * screen. Tests seed EDGE_PREF flags with commit before launching and read them back afterwards,
 * because the splash both reads and rewrites them. A BillingClient test purchase and the network
 * state decide the paid and offline branches. Ad and billing state is process-wide, so it is reset
 * before each test, and test purchases are dropped after it.
 */
package com.jalnetor.edgealwaysdisplayproject.start

import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.ads.AdManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The launch paths of the start: from the manifest's launcher through the splash to the first
 * screen, chosen by the EDGE_PREF flags that SplashActivity.proceedToNextScreen reads.
 */
@RunWith(RobolectricTestRunner::class)
class StartLaunchTest {
    /**
     * Each test instance takes the application that Robolectric builds for that test.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the preferences from the current application.
     */
    private val edgePrefs get() = app.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)

    @Before
    fun resetProcessState() {
        AdManager.adsEnabled = true
        SplashActivity.interstitialAd = null
        // Every test starts online over Wi-Fi; only the offline test turns the network off.
        StartFlow.setOnline(app, true)
    }

    @After
    fun dropTestPurchases() {
        // Drops purchases added with addPurchaseForTest so that the subscriber case does not leak
        // into the next test.
        BillingClient.clearPurchasesForTest()
        AdManager.adsEnabled = true
    }

    /** Launcher → splash → the first screen; returns the first screen's intent. */
    private fun launch(): Intent {
        val launcherIntent = StartFlow.launcherIntent(app)
        // The launcher must be InitialSplashActivity, not SplashActivity; launch fails here if the
        // manifest's launcher changes.
        assertEquals(PKG + ".Activities.InitialSplashActivity", launcherIntent.component!!.className)
        val launcher = StartFlow.open(launcherIntent)
        val splashIntent = StartFlow.nextScreen(launcher)
        assertNotNull("the launcher starts the splash", splashIntent)
        assertEquals(PKG + ".Activities.SplashActivity", splashIntent!!.component!!.className)
        assertTrue(launcher.isFinishing)
        val splash = StartFlow.open(splashIntent)
        // nextScreen returns null after 30 s of program time, which the assert below reports.
        val first = StartFlow.nextScreen(splash)
        assertNotNull("the splash starts a screen", first)
        assertTrue(splash.isFinishing)
        // The screen it starts opens: its layout inflates, its views bind and its first loads finish
        // (a load left running would post into the next test's main looper).
        val opened = StartFlow.open(first!!)
        // settle stops early if the screen finishes; the next line requires the screen to stay
        // open.
        StartFlow.settle(opened)
        assertFalse(opened.isFinishing)
        return first
    }

    @Test
    fun firstLaunchOpensTheLanguageScreenFromTheSplash() {
        val first = launch()
        assertEquals(PKG + ".Activities.Settings.LanguageSelectionActivity", first.component!!.className)
        assertTrue(first.getBooleanExtra("isFromSplash", false))
        // The default is true, so the extra must be present and false.
        assertFalse(first.getBooleanExtra("isAdWasShown", true))
        // Consent and Remote Config ran: the ad units are stored; billing answered unpaid.
        val adPrefs = app.getSharedPreferences("DATA_PREF_EDGE", Context.MODE_PRIVATE)
        // The default is false, so true means the fetch was recorded as done.
        assertTrue(adPrefs.getBoolean("remoteConfigFetched", false))
        assertEquals("ca-app-pub-3940256099942544/1033173712", adPrefs.getString("ADMOB_INTERSTITIAL_AFTER_SPLASH", null))
        assertTrue(AdManager.adsEnabled)
        assertEquals("", edgePrefs.getString("SUBSCRIBED_ID", null))
    }

    @Test
    fun afterTheLanguageTheSplashOpensOnboarding() {
        // Only the language flag is set, and with DATA_PREF_OnBoardingScreen unset the splash
        // picks onboarding.
        edgePrefs.edit().putBoolean("DATA_PREF_FirstLanguageSelection", false).commit()
        assertEquals(PKG + ".Activities.Settings.OnBoardingActivity", launch().component!!.className)
    }

    @Test
    fun afterOnboardingTheSplashOpensTheNotchSetup() {
        // Language and onboarding done with the notch flag unset leads to the notch setup, with
        // isfirst true.
        edgePrefs.edit().putBoolean("DATA_PREF_FirstLanguageSelection", false)
            .putBoolean("DATA_PREF_OnBoardingScreen", true).commit()
        val first = launch()
        assertEquals(PKG + ".Activities.CreateEdgeThemeActivity", first.component!!.className)
        assertEquals("notch", first.getStringExtra("data"))
        assertTrue(first.getBooleanExtra("isfirst", false))
    }

    @Test
    fun aReturningUserFirstGetsTheLanguageScreen() {
        // All three setup flags are done, and the returning-user flags start unset.
        setUpDone()
        val first = launch()
        assertEquals(PKG + ".Activities.Settings.LanguageSelectionActivity", first.component!!.className)
        assertTrue(first.getBooleanExtra("isFromSplash", false))
        // Each default is the opposite of the expected value, so both flags must be stored:
        // FirstTime false and SecondTime true, which sends the next launch down the notch-setup
        // branch.
        assertFalse(edgePrefs.getBoolean("isReturningUserFirstTime", true))
        assertTrue(edgePrefs.getBoolean("isReturningUserSecondTime", false))
    }

    @Test
    fun aReturningUserNextGetsTheNotchSetup() {
        setUpDone()
        // FirstTime false with SecondTime unset: the splash opens the notch setup and flips the
        // pair to true and false.
        edgePrefs.edit().putBoolean("isReturningUserFirstTime", false).commit()
        val first = launch()
        assertEquals(PKG + ".Activities.CreateEdgeThemeActivity", first.component!!.className)
        assertEquals("notch", first.getStringExtra("data"))
        assertTrue(edgePrefs.getBoolean("isReturningUserFirstTime", false))
        assertFalse(edgePrefs.getBoolean("isReturningUserSecondTime", true))
    }

    @Test
    fun aReturningUserOfflineReachesTheHomeScreen() {
        setUpDone()
        edgePrefs.edit().putBoolean("isReturningUserFirstTime", false)
            .putBoolean("isReturningUserSecondTime", false).commit()
        // Offline means no active network capabilities, so the splash must go home without
        // fetching Remote Config.
        StartFlow.setOnline(app, false)
        val first = launch()
        assertEquals(PKG + ".Activities.EdgeHomeActivity", first.component!!.className)
        // The alternation starts again on the next launch.
        assertTrue(edgePrefs.getBoolean("isReturningUserFirstTime", false))
        assertTrue(edgePrefs.getBoolean("isReturningUserSecondTime", false))
        // The default is true, so the flag must be stored as false: offline, the config fetch is
        // not recorded as done.
        assertFalse(app.getSharedPreferences("DATA_PREF_EDGE", Context.MODE_PRIVATE).getBoolean("remoteConfigFetched", true))
    }

    @Test
    fun aReturningUserOnlineWithAdsOnIsOfferedPremium() {
        setUpDone()
        // The same flags as the offline case, but online with ads on, so the splash offers premium
        // instead of home.
        edgePrefs.edit().putBoolean("isReturningUserFirstTime", false)
            .putBoolean("isReturningUserSecondTime", false).commit()
        val first = launch()
        assertEquals(PKG + ".Activities.Settings.PremiumActivity", first.component!!.className)
        // The value is a string, the same one SettingsPremiumTest passes to reach its go-home
        // path.
        assertEquals("isFromSplash", first.getStringExtra("isFromSplash"))
    }

    @Test
    fun aSubscribersStartTurnsAdsOffAndDoesNotWaitForTheAdsSdk() {
        // Only the test adds a purchase: the start's subscription check finds it, ads go off, the
        // ads SDK is not started, and Remote Config still answers the splash, which moves on.
        BillingClient.addPurchaseForTest(Purchase("{\"productId\":\"weekly_plan\",\"purchaseToken\":\"token\"}", ""))
        // No setup flags are seeded, so even a subscriber starts at the language screen.
        val first = launch()
        assertEquals(PKG + ".Activities.Settings.LanguageSelectionActivity", first.component!!.className)
        assertFalse(AdManager.adsEnabled)
        // The test purchase's product id is stored as the subscription.
        assertEquals("weekly_plan", edgePrefs.getString("SUBSCRIBED_ID", null))
        assertTrue(app.getSharedPreferences("DATA_PREF_EDGE", Context.MODE_PRIVATE).getBoolean("remoteConfigFetched", false))
    }

    /**
     * Marks language, onboarding and notch setup as done, the state each returning-user test
     * starts from.
     */
    private fun setUpDone() {
        edgePrefs.edit().putBoolean("DATA_PREF_FirstLanguageSelection", false)
            .putBoolean("DATA_PREF_OnBoardingScreen", true)
            .putBoolean("DATA_PREF_NOTCHSETTINGS", false).commit()
    }

    private companion object {
        /**
         * Prefix for the fully qualified activity names that are compared with component class
         * names.
         */
        const val PKG = "com.jalnetor.edgealwaysdisplayproject"
    }
}
