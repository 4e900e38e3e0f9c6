/*
 * Covers the About screen and the rating dialog it opens. Each About button is tapped in turn, and
 * the intent it starts, the dialog it shows or the finish it causes is checked. The rate helper
 * drives the dialog as a user would: open it, tap a star, tap send. It returns the next started
 * intent, so the star count can be matched to feedback or to the store. Each rate call opens its
 * own About activity, so the ratings do not share a dialog.
 */
package com.jalnetor.edgealwaysdisplayproject.settings

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import app.rating.RatingDialog
import com.jalnetor.edgealwaysdisplayproject.Activities.EdgeHomeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.AboutAppActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.FeedbackActivity
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.open
import com.jalnetor.edgealwaysdisplayproject.settings.SettingsTestKit.started
import databinding.AboutAppBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** About: the version text and its buttons; the rating dialog: 1–4 stars lead to feedback, 5 to the store. */
@RunWith(RobolectricTestRunner::class)
class SettingsAboutAndRatingTest {
    /**
     * About opens the activity and casts its binding to AboutAppBinding, so the buttons can be
     * reached by name.
     */
    private fun about(): Pair<AboutAppActivity, AboutAppBinding> {
        val activity = open(AboutAppActivity::class.java)
        return activity to (activity.binding.value as AboutAppBinding)
    }

    @Test
    fun aboutShowsTheVersionAndItsButtonsWork() {
        val (activity, b) = about()
        // The label is the localised "version" string, one space, then the version name.
        assertEquals(activity.getString(R.string.version) + " 2.2.38", b.versionText.text.toString())

        b.thirdButton.performClick()
        // Every button check uses single(), so a tap that started no screen or several fails here.
        assertEquals(EdgeHomeActivity::class.java.name, started(activity).single().component!!.className)

        b.updateButton.performClick()
        val update = started(activity).single()
        assertEquals(Intent.ACTION_VIEW, update.action)
        // The update link carries the activity's own package name, not a fixed id.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, update.dataString)

        b.shareButton.performClick()
        val share = started(activity).single()
        assertEquals(Intent.ACTION_CHOOSER, share.action)

        b.secondButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)

        // The finishing button is tapped last, so the earlier taps run on a live activity.
        b.firstButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Opens the rating dialog from About, taps star [stars] and Send; returns what was started. */
    private fun rate(stars: Int): Intent? {
        // stars is 1-based and indexes starIds at stars - 1, so only 1 to 5 are valid; 5 picks
        // rate_star_5_iv.
        val (activity, b) = about()
        b.secondButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        val starIds = intArrayOf(R.id.rate_star_1_iv, R.id.rate_star_2_iv, R.id.rate_star_3_iv, R.id.rate_star_4_iv, R.id.rate_star_5_iv)
        dialog.findViewById<ImageView>(starIds[stars - 1]).performClick()
        dialog.findViewById<TextView>(R.id.rate_dialog_send).performClick()
        // Send closes the dialog whatever the rating.
        assertFalse(dialog.isShowing)
        // nextStartedActivity returns null when nothing was started, so callers unwrap it with !!.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun oneToFourStarsOpenFeedback() {
        // Each of the four ratings opens its own About screen through rate, so no state carries
        // over between stars.
        for (stars in 1..4) {
            assertEquals(FeedbackActivity::class.java.name, rate(stars)!!.component!!.className)
        }
    }

    @Test
    fun fiveStarsOpenTheStoreListing() {
        val store = rate(5)
        assertNotNull(store)
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        assertEquals("market://details?id=always.on.display.amoled", store.dataString)
    }

    @Test
    fun tappingAStarTintsItAndTheOnesBefore() {
        val (_, b) = about()
        b.secondButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        dialog.findViewById<ImageView>(R.id.rate_star_3_iv).performClick()
        // With star 3 tapped, star 3 has a tint list and star 4 has none.
        assertNotNull(dialog.rateStar3.imageTintList)
        assertEquals(null, dialog.rateStar4.imageTintList)
        // With three stars the send button reads the feedback label.
        assertEquals(dialog.context.getString(R.string.rating_button_feedback), dialog.sendBtn.text.toString())
    }
}
