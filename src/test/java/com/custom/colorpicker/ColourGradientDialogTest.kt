/*
 * Runs the gradient editor end to end in dialog mode. A launcher set up for a gradient shows a
 * ColorPickerDialog over the clock editor, and the test reaches the dialog's single child
 * GradientFragment, adds a colour and applies it. The editor's "EDGE_PREF" preferences are then
 * read back.
 */
package com.custom.colorpicker

import android.content.Context
import android.graphics.Color
import android.os.Looper
import app.colorpicker.ColorPickerLauncher
import app.gradient.GradientFragment
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ColorPickListener
import com.google.gson.Gson
import dialog.ColorPickerDialog
import enums.ColorType
import enums.GradientType
import enums.PickerMode
import model.GradientDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gradient editor (GradientFragment) in the launcher's dialog mode. */
@RunWith(RobolectricTestRunner::class)
class ColourGradientDialogTest {

    @Test
    fun gradientEditedInTheDialogIsReturnedToTheEditorAndSaved() {
        val editor = Robolectric.buildActivity(ClockEditActivity::class.java).setup().get()
        ColorPickerLauncher(editor).apply {
            pickerMode = PickerMode.DIALOG
            gradientDetails = GradientDetails(arrayListOf(Color.YELLOW, Color.RED), GradientType.LINEAR, 3)
            pickerStyle = ColorType.GRADIENT
            gradientListener = ColorPickListener(editor, 0)
        }.show()
        // The fragment lookup below depends on the launcher's queued work having run, so the main
        // looper is drained first.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = editor.supportFragmentManager.findFragmentByTag("tag") as ColorPickerDialog
        val editorFragment = dialog.childFragmentManager.fragments.single() as GradientFragment
        // The linear point 3 passed in through GradientDetails must reach the preview unchanged.
        assertEquals(3, editorFragment.customPreview.linearPoint)
        // "+" appends white, then Apply.
        editorFragment.selectedColorsListAdapter.onAddClick.invoke()
        editorFragment.binding.dragButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The value is a JSON array of int arrays. A missing key falls back to "[]", which parses
        // to an empty array, so saved[0] would throw.
        val saved = Gson().fromJson(editor.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
            .getString("DATA_MAIN_GrasdCOLORS", "[]"), Array<IntArray>::class.java)
        assertTrue(saved[0].contentEquals(intArrayOf(Color.YELLOW, Color.RED, Color.WHITE)))
        // Apply must also dismiss the dialog, so the tag no longer resolves.
        assertNull(editor.supportFragmentManager.findFragmentByTag("tag"))
    }
}
