/*
 * Checks the horizontal colour and gradient strips away from their screens. Each adapter is placed
 * in a throwaway RecyclerView on the clock editor and one row is clicked. The test then reads the
 * adapter's selectedPosition, the rows' stroke widths and the shared
 * MyApp.currentAodModel.isGradient flag. ColorPickListener and ClockEditClickListener2 act for the
 * clock editor, and a bare ItemClickCallback plays the edge editor's part.
 */
package com.custom.colorpicker

import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ColorListAdapter
import adapter.ColorViewHolder
import adapter.GradientListAdapter
import app.ui.ItemClickCallback
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditClickListener2
import com.jalnetor.edgealwaysdisplayproject.Activities.ColorPickListener
import com.jalnetor.edgealwaysdisplayproject.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The colour and gradient strips of the clock and edge editors: a tap applies and moves the highlight. */
@RunWith(RobolectricTestRunner::class)
class ColourStripsTest {

    private val editor: ClockEditActivity = Robolectric.buildActivity(ClockEditActivity::class.java).setup().get()

    /**
     * The list is measured and laid out before the click so the view holder exists. It is laid out
     * again after draining the looper so rows rebind with the new highlight before the caller
     * inspects them.
     */
    private fun tap(adapter: RecyclerView.Adapter<*>, position: Int): RecyclerView {
        val list = RecyclerView(editor)
        list.layoutManager = LinearLayoutManager(editor, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        list.measure(0, 0)
        list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 2000, 200)
        return list
    }

    @Test
    fun clockEditorPlainStripTapAppliesTheColourAndMovesTheHighlight() {
        // The flag starts opposite to the expected outcome, so the assertion proves the tap
        // changed it.
        MyApp.currentAodModel.isGradient = true
        val adapter = ColorListAdapter(editor, arrayListOf(Color.RED, Color.GREEN, Color.BLUE), ColorPickListener(editor, 2))
        val list = tap(adapter, 2)
        assertFalse(MyApp.currentAodModel.isGradient)
        assertEquals(2, adapter.selectedPosition)
        // The selected row is drawn with stroke width 4 and an unselected row with 0, so the
        // highlight moved to position 2.
        assertEquals(4f, (list.findViewHolderForAdapterPosition(2) as ColorViewHolder).imageView.strokeWidth)
        assertEquals(0f, (list.findViewHolderForAdapterPosition(0) as ColorViewHolder).imageView.strokeWidth)
    }

    @Test
    fun clockEditorGradientStripTapAppliesTheGradientAndMovesTheHighlight() {
        MyApp.currentAodModel.isGradient = false
        val gradients = arrayListOf(intArrayOf(Color.RED, Color.BLUE), intArrayOf(Color.YELLOW, Color.GREEN))
        // A gradient-strip tap must turn isGradient on and move selectedPosition to the tapped
        // row, 1.
        val adapter = GradientListAdapter(editor, gradients, ClockEditClickListener2(editor, 2))
        tap(adapter, 1)
        assertTrue(MyApp.currentAodModel.isGradient)
        assertEquals(1, adapter.selectedPosition)
    }

    @Test
    fun edgeEditorStripHandsTheTappedPositionToItsCallback() {
        var picked = -1
        // The lambda records the position handed to the callback. It starts at -1 so an untouched
        // value cannot be mistaken for position 0.
        val adapter = ColorListAdapter(editor, arrayListOf(Color.RED, Color.GREEN, Color.BLUE), ItemClickCallback { picked = it })
        tap(adapter, 1)
        assertEquals(1, picked)
    }
}
