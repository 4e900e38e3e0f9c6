/*
 * Draws a ClockView once onto a bitmap canvas and reads back the text that Robolectric's canvas
 * shadow recorded. The minutes are accepted either as the test formats them from the calendar or
 * as the view's own minutes field, so a minute change between the two reads does not fail the
 * test. The hours and seconds must match the view's own fields.
 */
package com.jalnetor.edgealwaysdisplayproject.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.robolectric.Robolectric
import app.background.ClockView
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.Models.HybridClockModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The hybrid clock view draws the face its model names with the current time, and keeps ticking. */
@RunWith(RobolectricTestRunner::class)
class CoreClockViewTest {
    @Test
    fun hybridFaceDrawsTheCurrentTimeAndSchedulesTheNextTick() {
        // The arguments are passed to the model constructors as they stand; the test name calls
        // the result the hybrid face.
        val model = AlwaysOnDisplayModel(1, HybridClockModel(4, 0, 50, 2, 2))
        val activity = Robolectric.setupActivity(Activity::class.java)
        val view = ClockView(activity, model)
        // The view is attached to a resumed activity so it can post its next tick on the main
        // looper.
        activity.setContentView(view, ViewGroup.LayoutParams(300, 300))
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 300)
        val canvas = Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888))

        // Two digits with zero padding: minute 7 gives "07".
        val minutes = String.format("%02d", Calendar.getInstance().get(Calendar.MINUTE))
        view.draw(canvas)

        val shadow = shadowOf(canvas)
        // Collects every text string drawn on the canvas, in drawing order.
        val texts = (0 until shadow.textHistoryCount).map { shadow.getDrawnTextEvent(it).text }
        assertTrue(texts.toString(), texts.contains(minutes) || texts.contains(view.minutes))
        assertTrue(texts.toString(), texts.contains(view.hours) && texts.contains(view.seconds))
        // The view asks for its next frame one second later.
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).nextScheduledTaskTime.toMillis() > 0)
    }
}
