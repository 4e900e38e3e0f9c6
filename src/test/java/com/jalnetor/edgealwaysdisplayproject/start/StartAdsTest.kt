package com.jalnetor.edgealwaysdisplayproject.start

import android.app.Dialog
import android.content.Intent
import app.ads.DispatchRunnable
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.SplashActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rule the first screens rest on when no ad ever loads (every load fails with "no fill"):
 * a flow that waits for the splash's interstitial goes on without it.
 */
@RunWith(RobolectricTestRunner::class)
class StartAdsTest {
    @Test
    fun waitingForTheSplashInterstitialThatNeverLoadedStillGoesOn() {
        val language = Robolectric.buildActivity(
            LanguageSelectionActivity::class.java, Intent().putExtra("isFromSplash", true)
        ).setup().get()
        SplashActivity.interstitialAd = null
        MyApp.isWallpaperActive = true
        val waitDialog = Dialog(language).apply { show() }
        var continued = false
        // The language screen's continue: after the wait dialog, show the ad, or go on.
        DispatchRunnable(language, { continued = true }, waitDialog, 14).run()
        assertTrue(continued)
        assertFalse(waitDialog.isShowing)
    }
}
