/*
 * Robolectric tests of the always-on-display app's screens. The open helper aims the intent at the
 * class and runs the activity through setup. Each test then drives the screen by clicks and reads
 * the result from the shared preferences, from the next started activity or service, and from the
 * views. clickRow lays the window out at phone size first so a RecyclerView has rows to click.
 * idle moves the main looper's clock so that delayed work, such as the splash timer, runs.
 * Robolectric gives each test a fresh application, so preferences and settings do not carry from
 * one test to the next.
 */
package com.bravorio.screen.alwaysondisplay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import always.on.display.amoled.R
import com.bravorio.screen.alwaysondisplay.activity.AnalogThemeActivity
import com.bravorio.screen.alwaysondisplay.activity.DigitalThemesActivity
import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity
import com.bravorio.screen.alwaysondisplay.activity.EdgeClockThemesActivity
import com.bravorio.screen.alwaysondisplay.activity.HomeInterstitialCallback
import com.bravorio.screen.alwaysondisplay.activity.MainActivity
import com.bravorio.screen.alwaysondisplay.activity.PictureClockThemeActivity
import com.bravorio.screen.alwaysondisplay.activity.PrivacyActivity
import com.bravorio.screen.alwaysondisplay.activity.SaveThemeSuccessActivity
import com.bravorio.screen.alwaysondisplay.activity.SplashActivity
import com.bravorio.screen.alwaysondisplay.activity.TestActivity
import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity
import com.bravorio.screen.alwaysondisplay.service.AlwaysOnServiceOreoAbove
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * The other version's always-on-display screens, each launched directly as Android launches it
 * (the splash's installer check stays in force, so the screens behind it are opened on their own).
 */
@RunWith(RobolectricTestRunner::class)
class BravScreensTest {
    /**
     * The Robolectric application: its package manager, preferences and shadows are what the
     * screens read and what the tests check.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * setClass fills in the component, so callers pass only extras; setup takes the activity
     * through create, start, post-create, resume and visible before it is returned.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task due by then;
     * with the default 0 it runs only tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The file the theme pickers and editors save into; the clock type, style and per-clock
     * options are read back from it.
     */
    private fun clockPrefs() = app.getSharedPreferences("APP_SHARED_PREFS", Context.MODE_PRIVATE)

    /** Lays [view] out as a phone screen would, so list rows exist. */
    private fun layout(view: View) {
        // Exact specs force 1080 by 1920 whatever the layout asks for, so the lists get room to
        // bind their first rows; without a layout pass findViewHolderForAdapterPosition finds no
        // holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun clickRow(list: RecyclerView?, position: Int) {
        // Measuring from the root lets the list take its size from its parents; the !! fail the
        // test when the list is missing or the row was not bound, for example a position below the
        // rows that fit.
        layout(list!!.rootView)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun splashRejectsAnInstallNotFromThePlayStore() {
        // No installer package is set here, so the splash is already finishing when setup returns.
        val splash = open(SplashActivity::class.java)
        assertTrue(splash.isFinishing)
        // Five seconds of looper time covers any delayed start, and still no screen is launched.
        idle(5000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun splashInstalledFromThePlayStoreOpensThePrivacyScreen() {
        // Reporting the Play Store package as the installer lets the splash pass its check.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val splash = open(SplashActivity::class.java)
        // Three seconds of looper time lets the splash's delayed launch run.
        idle(3000)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyAcceptStoresTheConsentAndOpensHome() {
        val privacy = open(PrivacyActivity::class.java)
        val prefs = app.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
        // Accept pressed before the privacy text is tapped stores nothing and opens nothing.
        privacy.findViewById<View>(R.id.btnAcceptPrivacy).performClick()
        assertFalse(prefs.getBoolean("is_privacy_shown", false))
        assertNull(shadowOf(privacy).nextStartedActivity)

        // With the privacy text tapped first, the next accept stores the flag, opens home and
        // finishes the privacy screen.
        privacy.findViewById<View>(R.id.txtPrivacy).performClick()
        privacy.findViewById<View>(R.id.btnAcceptPrivacy).performClick()
        assertTrue(prefs.getBoolean("is_privacy_shown", false))
        assertEquals(MainActivity::class.java.name, shadowOf(privacy).nextStartedActivity.component!!.className)
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun homeCategoryOpensItsPicker() {
        val home = open(MainActivity::class.java)
        idle()
        // The interstitial load has failed ("no fill"), so the category opens at once.
        assertNull(home.interstitialAd)
        val list = home.findViewById<RecyclerView>(R.id.rvClock)
        // Row 1 opens the analog picker and row 3 the picture-clock picker; nextStartedActivity
        // takes started screens in order, so each check sees the launch of the click just before
        // it.
        clickRow(list, 1)
        assertEquals(AnalogThemeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        clickRow(list, 3)
        assertEquals(PictureClockThemeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeSwitchStartsTheAlwaysOnService() {
        val home = open(MainActivity::class.java)
        // Without the overlay permission the tap opens its settings screen and starts nothing.
        home.findViewById<View>(R.id.notify_me1).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).nextStartedActivity.action)
        // Casting to Application gives the ShadowApplication, which records services started from
        // any context of the app.
        assertNull(shadowOf(app as android.app.Application).nextStartedService)
        // With the overlay permission granted, the same tap starts the Oreo-and-above service.
        ShadowSettings.setCanDrawOverlays(true)
        home.findViewById<View>(R.id.notify_me1).performClick()
        val service = shadowOf(app as android.app.Application).nextStartedService
        assertEquals(AlwaysOnServiceOreoAbove::class.java.name, service.component!!.className)
        // Pending main-thread work runs before the label is read; the label then reads the disable
        // string.
        idle()
        assertEquals(app.getString(R.string.disable), home.findViewById<TextView>(R.id.txtEnable).text.toString())
    }

    @Test
    fun analogPickerSavesTheStyleAndOpensSuccess() {
        val picker = open(AnalogThemeActivity::class.java)
        // The picker stores its type string and the tapped card's number as the style; the 0
        // default of getInt makes a style that was never saved fail the check.
        picker.findViewById<View>(R.id.cvAnalog3).performClick()
        assertEquals("Analog", clockPrefs().getString("CLOCK_CURRENT_TYPE", null))
        assertEquals(3, clockPrefs().getInt("CLOCK_CURRENT_STYLE", 0))
        assertEquals(SaveThemeSuccessActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }

    @Test
    fun digitalPickerSavesTheStyleAndOpensSuccess() {
        val picker = open(DigitalThemesActivity::class.java)
        // One second of looper time lets the battery text be filled in, ending with a percent
        // sign.
        idle(1000)
        assertTrue(picker.findViewById<TextView>(R.id.txtBattery).text.endsWith("%"))
        picker.findViewById<View>(R.id.cvDigital7).performClick()
        assertEquals("Digital", clockPrefs().getString("CLOCK_CURRENT_TYPE", null))
        assertEquals(7, clockPrefs().getInt("CLOCK_CURRENT_STYLE", 0))
        assertEquals(SaveThemeSuccessActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }

    @Test
    fun edgePickerSavesTheStyleAndOpensItsOptions() {
        val picker = open(EdgeClockThemesActivity::class.java)
        picker.findViewById<View>(R.id.cvDigital2).performClick()
        assertEquals("Edge", clockPrefs().getString("CLOCK_CURRENT_TYPE", null))
        assertEquals(2, clockPrefs().getInt("CLOCK_CURRENT_STYLE", 0))
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(EdgeClockOptionsActivity::class.java.name, next.component!!.className)
        // The options screen gets the chosen style as the curr extra, which is how
        // edgeOptionsApplySavesTheirSettings opens it.
        assertEquals(2, next.getIntExtra("curr", 0))
    }

    @Test
    fun edgeOptionsApplySavesTheirSettings() {
        // curr 3 stands for the style the edge picker passes on; Apply saves it as
        // CLOCK_CURRENT_STYLE 3.
        val options = open(EdgeClockOptionsActivity::class.java, Intent().putExtra("curr", 3))
        // Picks date row 2, colour row 4 (saved as the grad5a and grad5b gradient pair), font row
        // 3 (saved as fonts/roboto.ttf), then the bottom position and the date switch, which turns
        // the shown date off.
        clickRow(options.findViewById<RecyclerView>(R.id.rvDate), 2)
        clickRow(options.findViewById<RecyclerView>(R.id.rvColors), 4)
        clickRow(options.findViewById<RecyclerView>(R.id.rvFonts), 3)
        options.findViewById<View>(R.id.txtClockBottom).performClick()
        options.findViewById<View>(R.id.switchEnableDate).performClick()
        // Apply writes the picks and opens the success screen; the preference checks come after
        // it.
        options.findViewById<View>(R.id.txtApply).performClick()

        val prefs = clockPrefs()
        assertEquals("Edge", prefs.getString("CLOCK_CURRENT_TYPE", null))
        assertEquals(3, prefs.getInt("CLOCK_CURRENT_STYLE", 0))
        assertEquals(2, prefs.getInt("EDGE_DATE_FORMAT", -1))
        assertEquals(app.getColor(R.color.grad5a), prefs.getInt("EDGE_GRADIENT_START", 0))
        assertEquals(app.getColor(R.color.grad5b), prefs.getInt("EDGE_GRADIENT_END", 0))
        assertEquals("fonts/roboto.ttf", prefs.getString("EDGE_FONT", null))
        assertEquals("bottom", prefs.getString("EDGE_POSITION", null))
        assertFalse(prefs.getBoolean("EDGE_SHOW_DATE", true))
        assertEquals(SaveThemeSuccessActivity::class.java.name, shadowOf(options).nextStartedActivity.component!!.className)
    }

    @Test
    fun textEditorApplySavesItsSettings() {
        val editor = open(TextOnClockActivity::class.java)
        // The saved text is compared with the activity's own quotes list, so the check does not
        // depend on the quote wording.
        clickRow(editor.findViewById<RecyclerView>(R.id.rvQuotes), 1)
        editor.findViewById<View>(R.id.clBold).performClick()
        // Left-centre alignment is saved as 5; one letter-spacing step saves the activity's
        // letterSpacing field, compared as a float with a small tolerance.
        editor.findViewById<View>(R.id.imgAlignLeftCenter).performClick()
        editor.findViewById<View>(R.id.imgIncLetterSpacing).performClick()
        editor.findViewById<View>(R.id.txtClockTop).performClick()
        editor.findViewById<View>(R.id.switchEnableTime).performClick()
        editor.findViewById<View>(R.id.txtApply).performClick()

        val prefs = clockPrefs()
        assertEquals("Text", prefs.getString("CLOCK_CURRENT_TYPE", null))
        assertEquals(editor.quotes[1], prefs.getString("TEXT_CLOCK_TEXT", null))
        assertTrue(prefs.getBoolean("TEXT_BOLD", false))
        assertEquals(5, prefs.getInt("TEXT_ALIGNMENT", 0))
        assertEquals(editor.letterSpacing.toFloat(), prefs.getFloat("TEXT_LETTER_SPACING", -1f), 0.0001f)
        assertEquals("top", prefs.getString("TEXT_POSITION", null))
        assertFalse(prefs.getBoolean("TEXT_SHOW_TIME", true))
        assertEquals(SaveThemeSuccessActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    @Test
    fun successBackReturnsHome() {
        val success = open(SaveThemeSuccessActivity::class.java)
        // Back on the success screen opens home and finishes itself rather than returning to the
        // picker.
        success.findViewById<View>(R.id.imgBack).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
        assertTrue(success.isFinishing)
    }

    @Test
    fun testActivityShowsItsLayout() {
        // Only checks that the screen inflates its content and stays open.
        val test = open(TestActivity::class.java)
        assertNotNull(test.findViewById<View>(android.R.id.content))
        assertFalse(test.isFinishing)
    }

    @Test
    fun screenRules_heldInterstitialOpensTheCategoryOnceClosed() {
        val home = open(MainActivity::class.java)
        idle()
        var shown = false
        // What the load callback holds once an interstitial has loaded.
        val ad = object : InterstitialAd() {
            // The fake keeps the callback it is given so the test can fire the dismissal itself;
            // show only records that it was called.
            var callback: FullScreenContentCallback? = null
            override fun getFullScreenContentCallback() = callback
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
            override fun setImmersiveMode(immersiveModeEnabled: Boolean) {}
            override fun show(activity: Activity) { shown = true }
        }
        // HomeInterstitialCallback is the callback home puts on a loaded ad; placing the fake in
        // home.interstitialAd acts out a successful load.
        ad.setFullScreenContentCallback(HomeInterstitialCallback(home))
        home.interstitialAd = ad
        // With an ad held, row 4 shows the ad instead of opening its screen at once.
        clickRow(home.findViewById<RecyclerView>(R.id.rvClock), 4)
        assertTrue(shown)
        assertNull(shadowOf(home).nextStartedActivity)
        // Dismissing the ad is what opens the text editor that the click held back.
        ad.callback!!.onAdDismissedFullScreenContent()
        assertEquals(TextOnClockActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun screenRules_notificationSwitchAsksForNotificationAccessAndBackFinishes() {
        // The settings-write permission is held here, so the switch goes on to notification access.
        val options = open(EdgeClockOptionsActivity::class.java, Intent().putExtra("curr", 1))
        options.findViewById<View>(R.id.switchEnableNotification).performClick()
        assertTrue(options.dialog.isShowing)
        // The positive button leads to the notification-listener settings screen; idle lets that
        // start run before the check.
        options.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(options).nextStartedActivity.action)
        // onBackPressed finishes the options screen.
        options.onBackPressed()
        assertTrue(options.isFinishing)

        val editor = open(TextOnClockActivity::class.java)
        // The text editor shows its own notification dialog; calling onBackPressed on the activity
        // directly finishes it even with the dialog up.
        editor.findViewById<View>(R.id.switchEnableNotification).performClick()
        assertTrue(editor.notificationDialog.isShowing)
        editor.onBackPressed()
        assertTrue(editor.isFinishing)
    }
}
