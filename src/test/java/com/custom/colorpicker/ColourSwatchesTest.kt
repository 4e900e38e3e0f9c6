/*
 * Tests the picker's two fragments alone, hosted in a plain AppCompatActivity. ColorsFragment
 * shows a SwatchAdapter grid, reports a tapped colour to its callback and keeps it as "color_code"
 * in "custom_color_picker", which later instances read to choose their selection.
 * ColorPickerFragment reports the colour under a touch on its static colorPickerView.
 */
package com.custom.colorpicker

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.colorpicker.ui.SwatchAdapter
import colorpicker.ColorPickerFragment
import colorpicker.ColorsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The picker's two fragments: the preset grid (kept in "custom_color_picker") and the HSV picker. */
@RunWith(RobolectricTestRunner::class)
class ColourSwatchesTest {

    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(fragment: Fragment) {
        // commitNow attaches the fragment at once, so its static views are set when the helpers
        // read them. Draining the looper then lets posted work finish.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun swatches(): SwatchAdapter {
        val grid = ColorsFragment.colorsRecyclerView
        grid.measure(0, 0)
        // Without a measure and layout, findViewHolderForAdapterPosition returns null for every
        // position.
        grid.layout(0, 0, 1000, 2000)
        return grid.adapter as SwatchAdapter
    }

    @Test
    fun tappedSwatchIsReportedKeptAndSelectedNextTime() {
        var picked = 0
        show(ColorsFragment(Color.WHITE) { picked = it as Int })
        val first = swatches()
        ColorsFragment.colorsRecyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The colour is read from the adapter at the tapped position, so the test does not depend
        // on the preset order.
        val chosen = first.colors[3] as Int
        assertEquals(chosen, picked)
        assertEquals(chosen, host.getSharedPreferences("custom_color_picker", Context.MODE_PRIVATE).getInt("color_code", 0))

        // A new instance with the same default must read the stored code and select it, whatever
        // index it sits at.
        show(ColorsFragment(Color.WHITE) { })
        val again = swatches()
        assertEquals(chosen, again.colors[again.selectedIndex])
    }

    @Test
    fun savedColourThatIsNoPresetTakesTheFirstPlaceAndTheLastPresetGoes() {
        // 0xFF123456 is opaque and is not expected among the presets. It must land at index 0 and
        // be selected, while the grid stays at 40 entries ending in #025004.
        host.getSharedPreferences("custom_color_picker", Context.MODE_PRIVATE).edit().putInt("color_code", 0xFF123456.toInt()).commit()
        show(ColorsFragment(Color.WHITE) { })
        val adapter = swatches()
        assertEquals(0xFF123456.toInt(), adapter.colors[0])
        assertEquals(40, adapter.colors.size)
        assertEquals(Color.parseColor("#025004"), adapter.colors[39])
        assertEquals(0, adapter.selectedIndex)
    }

    @Test
    fun dragOnThePickerReportsTheColourUnderTheFinger() {
        var picked = 0
        show(ColorPickerFragment(Color.WHITE, true) { picked = it as Int })
        val view = ColorPickerFragment.colorPickerView
        view.measure(0, 0)
        // A width of 360 lines x up with hue degrees, so x = 120 at the top edge selects hue 120.
        view.layout(0, 0, 360, 200)
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120f, 0f, 0))
        // Hue 120 of 360, full saturation and brightness: green.
        assertEquals(Color.GREEN, picked)
    }
}
