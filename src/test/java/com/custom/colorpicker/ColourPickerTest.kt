/*
 * Exercises the full-screen colour picker the way the clock and edge editors start it. A
 * ColorPickerLauncher in activity mode fires an intent, and the test builds ColorPickerActivity
 * from that recorded intent and drives its binding. It then checks what comes back through the
 * editor's listener, the "ok" broadcast carrying GradientDetails, and the editor's "EDGE_PREF"
 * preferences. The helpers open the picker, tap a palette swatch and press apply, each draining
 * the main looper so posted work settles before the assertions. State also passes through static
 * holders: ColorPickerSettings.config, ColorsFragment.colorsRecyclerView and
 * ColorPickerFragment.colorPickerView.
 */
package com.custom.colorpicker

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Toast
import app.colorpicker.ColorPickerLauncher
import app.colorpicker.ui.SwatchAdapter
import colorpicker.ColorPickerFragment
import colorpicker.ColorsFragment
import com.jalnetor.edgealwaysdisplayproject.Activities.AddEdgeLightningActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.R
import android.view.View
import com.jalnetor.edgealwaysdisplayproject.Activities.ColorPickListener
import com.google.gson.Gson
import enums.ColorType
import enums.GradientType
import enums.PickerMode
import model.GradientDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import settings.ColorPickerSettings

/** The colour picker as the clock editor opens it: ColorPickerLauncher -> ColorPickerActivity -> the editor's listener. */
@RunWith(RobolectricTestRunner::class)
class ColourPickerTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * clock editor.
     */
    private val editor: ClockEditActivity = Robolectric.buildActivity(ClockEditActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the picker the way ClockEditClickListener does and returns the started screen. */
    private fun open(launcher: ColorPickerLauncher): ColorPickerActivity {
        launcher.show()
        // show() must start an activity, not display one in place. The recorded intent is replayed
        // into a Robolectric-built picker, so the picker receives exactly the extras the launcher
        // wrote.
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(ColorPickerActivity::class.java.name, intent.component!!.className)
        val picker = Robolectric.buildActivity(ColorPickerActivity::class.java, intent).setup().get()
        idle()
        return picker
    }

    /**
     * A colour value, WHITE, is assigned to selectedIndex here. The first test expects it to
     * arrive as config.defaultColor and as the only entry of picker.colorList.
     */
    private fun plainLauncher() = ColorPickerLauncher(editor).apply {
        pickerMode = PickerMode.ACTIVITY
        pickerStyle = ColorType.PLAIN
        selectedIndex = Color.WHITE
        titleText = "Clock colour"
        dialogListener = ColorPickListener(editor, 3)
    }

    private fun gradientLauncher() = ColorPickerLauncher(editor).apply {
        pickerMode = PickerMode.ACTIVITY
        // Three colours, linear type, point 1. The gradient tests compare the returned point with
        // what the slider sets, not with this starting value.
        gradientDetails = GradientDetails(arrayListOf(Color.YELLOW, Color.RED, Color.BLUE), GradientType.LINEAR, 1)
        pickerStyle = ColorType.GRADIENT
        gradientListener = ColorPickListener(editor, 0)
    }

    /**
     * A missing key yields "[]" and so an empty list, which makes savedPlain()[0] fail when
     * nothing was saved.
     */
    private fun savedPlain(): List<Int> = Gson().fromJson(
        editor.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).getString("DATA_MAIN_PlainCOLORS", "[]"),
        Array<Int>::class.java).toList()

    /** Taps the second swatch of the shown palette grid, checks the picker saved it and returns it. */
    private fun pickPaletteSwatch(picker: ColorPickerActivity): Int {
        val grid = ColorsFragment.colorsRecyclerView
        // A RecyclerView binds no view holders until it is measured and laid out. The 1000 by 1000
        // box is enough for position 1 to get one.
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The swatch is read from the adapter after the click, so the check does not depend on
        // which preset sits at position 1. The picker's own "custom_color_picker" entry must then
        // equal it.
        val swatch = (grid.adapter as SwatchAdapter).colors[1] as Int
        assertEquals(swatch, picker.getSharedPreferences("custom_color_picker", Context.MODE_PRIVATE).getInt("color_code", 0))
        return swatch
    }

    private fun apply(picker: ColorPickerActivity) {
        picker.binding.applyButton.performClick()
        idle()
        // Only isFinishing is taken as proof that apply closed the screen. The callers check where
        // the result went.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun launcherFillsThePickerSettingsBeforeTheScreenStarts() {
        val picker = open(plainLauncher())
        val config = ColorPickerSettings.config!!
        assertEquals(ColorType.PLAIN, config.previewType)
        assertEquals(Color.WHITE, config.defaultColor)
        // titleText and colorList are read from the started activity, so they prove the launcher's
        // values crossed into it.
        assertEquals("Clock colour", picker.titleText)
        assertEquals(arrayListOf(Color.WHITE), picker.colorList)
    }

    @Test
    fun solidColourPickedByDragIsReturnedToTheEditorAndSaved() {
        val picker = open(plainLauncher())
        val view = ColorPickerFragment.colorPickerView
        val now = SystemClock.uptimeMillis()
        // Top left of the hue/saturation plane: hue 0, full saturation, full brightness.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        apply(picker)
        // Red must reach both the editor's plainColors list and its saved copy at index 0. This
        // shows the value passed through the listener and was persisted.
        assertEquals(Color.RED, editor.plainColors[0])
        assertEquals(Color.RED, savedPlain()[0])
    }

    @Test
    fun presetSwatchIsKeptAndReturned() {
        val picker = open(plainLauncher())
        // Setting the dropdown to palettesLabel brings up the preset grid. Draining the looper
        // attaches ColorsFragment before its static grid is read.
        picker.binding.filledExposedDropdown.setText(picker.palettesLabel)
        idle()
        val swatch = pickPaletteSwatch(picker)
        apply(picker)
        assertEquals(swatch, savedPlain()[0])
    }

    @Test
    fun hexCodeIsAppliedAndAMalformedOneRefused() {
        val picker = open(plainLauncher())
        // "GG0000" has non-hex letters. Applying it must raise the "Invalid color code!" toast and
        // leave colorList[0] at the starting white.
        picker.binding.hexInput.setText("GG0000")
        picker.binding.appliedButton.performClick()
        idle()
        assertEquals("Invalid color code!", ShadowToast.getTextOfLatestToast())
        assertEquals(Color.WHITE, picker.colorList[0])
        // A six-digit code with no alpha part must yield opaque blue, 0xFF0000FF.
        picker.binding.hexInput.setText("0000FF")
        picker.binding.appliedButton.performClick()
        idle()
        apply(picker)
        assertEquals(Color.BLUE, savedPlain()[0])
    }

    @Test
    fun hexFieldLosingFocusDimsTheHexApplyButtonOnly() {
        val picker = open(plainLauncher())
        // Focus moves from the hex field to the cancel button. Only the hex apply button
        // (appliedButton) drops to alpha 0.5 and stops being clickable; the main applyButton stays
        // at full alpha and clickable.
        picker.binding.hexInput.requestFocus()
        assertEquals(1.0f, picker.binding.appliedButton.alpha)
        assertTrue(picker.binding.cancelButton.requestFocus())
        assertEquals(0.5f, picker.binding.appliedButton.alpha)
        assertFalse(picker.binding.appliedButton.isClickable)
        assertEquals(1.0f, picker.binding.applyButton.alpha)
        assertTrue(picker.binding.applyButton.isClickable)
    }

    @Test
    fun radialGradientWithItsPointIsReturnedAndSaved() {
        val picker = open(gradientLauncher())
        // Spinner position 1 selects radial. A slider value of 40 must come back as gradientPoint
        // 4.
        picker.binding.typeSpinner.setSelection(1)
        idle()
        picker.binding.gradientSlider.value = 40f
        apply(picker)
        // The result leaves as an application broadcast with action "ok" and a serializable
        // "colors" extra holding GradientDetails.
        val sent = shadowOf(picker.application).broadcastIntents.last { it.action == "ok" }
        val details = sent.getSerializableExtra("colors") as GradientDetails
        assertEquals(GradientType.RADIAL, details.gradientType)
        assertEquals(4, details.gradientPoint)
        val saved = Gson().fromJson(editor.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
            .getString("DATA_MAIN_GrasdCOLORS", "[]"), Array<IntArray>::class.java)
        // The saved gradient keeps the launcher's three colours in their order. Changing the type
        // and point leaves the colour list alone.
        assertTrue(saved[0].contentEquals(intArrayOf(Color.YELLOW, Color.RED, Color.BLUE)))
    }

    @Test
    fun linearAngleAndSweepPointAreReturnedWithTheirType() {
        var picker = open(gradientLauncher())
        // The slider is read per type. Linear at 90 must return point 3, while sweep at 6 must
        // return point 6.
        picker.binding.gradientSlider.value = 90f
        apply(picker)
        var details = shadowOf(picker.application).broadcastIntents.last { it.action == "ok" }
            .getSerializableExtra("colors") as GradientDetails
        assertEquals(GradientType.LINEAR, details.gradientType)
        assertEquals(3, details.gradientPoint)
        // The second picker is opened from the same editor, and its broadcast is recorded after
        // the first. That is why last { } picks up the sweep result.
        picker = open(gradientLauncher())
        picker.binding.typeSpinner.setSelection(2)
        idle()
        picker.binding.gradientSlider.value = 6f
        apply(picker)
        details = shadowOf(picker.application).broadcastIntents.last { it.action == "ok" }
            .getSerializableExtra("colors") as GradientDetails
        assertEquals(GradientType.SWEEP, details.gradientType)
        assertEquals(6, details.gradientPoint)
    }

    @Test
    fun edgeEditorOpensThePickerAndKeepsTheAppliedColour() {
        val edge = Robolectric.buildActivity(AddEdgeLightningActivity::class.java).setup().get()
        // The edge editor's edit-colours button starts the same ColorPickerActivity itself, with
        // no launcher built by the test.
        edge.findViewById<View>(R.id.btn_edit_colors).performClick()
        val intent = shadowOf(edge).nextStartedActivity
        assertEquals(ColorPickerActivity::class.java.name, intent.component!!.className)
        val picker = Robolectric.buildActivity(ColorPickerActivity::class.java, intent).setup().get()
        idle()
        picker.binding.hexInput.setText("00FF00")
        picker.binding.appliedButton.performClick()
        idle()
        apply(picker)
        // Green must end up last in both MyApp.currentEdgeModel.colorsList and the editor's own
        // colorList, so a pick is appended in both places.
        assertEquals(Color.GREEN, MyApp.currentEdgeModel.colorsList.last())
        assertEquals(Color.GREEN, edge.colorList.last())
    }

    @Test
    fun edgeEditorPickCancelledOnceThenAppliedAddsOneColour() {
        val edge = Robolectric.buildActivity(AddEdgeLightningActivity::class.java).setup().get()
        val size = edge.colorList.size
        edge.findViewById<View>(R.id.btn_edit_colors).performClick()
        var picker = Robolectric.buildActivity(ColorPickerActivity::class.java, shadowOf(edge).nextStartedActivity).setup().get()
        idle()
        // A cancelled first pick must leave nothing pending. After a second open and apply, the
        // list grows by exactly one.
        picker.binding.cancelButton.performClick()
        idle()
        edge.findViewById<View>(R.id.btn_edit_colors).performClick()
        picker = Robolectric.buildActivity(ColorPickerActivity::class.java, shadowOf(edge).nextStartedActivity).setup().get()
        idle()
        apply(picker)
        assertEquals(size + 1, edge.colorList.size)
    }

    @Test
    fun edgeEditorPickerStartsFromTheTappedSwatch() {
        val edge = Robolectric.buildActivity(AddEdgeLightningActivity::class.java).setup().get()
        val strip = edge.binding!!.colorRecycler
        // The strip gets the same measure and layout step as the palette grid, so position 1 has a
        // view holder to click.
        strip.measure(0, 0); strip.layout(0, 0, 1000, 200)
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        edge.findViewById<View>(R.id.btn_edit_colors).performClick()
        val picker = Robolectric.buildActivity(ColorPickerActivity::class.java, shadowOf(edge).nextStartedActivity).setup().get()
        idle()
        // Tapping the strip's second swatch before opening makes that colour the picker's starting
        // entry.
        assertEquals(edge.colorList[1], picker.colorList[0])
    }

    @Test
    fun clockEditorAppliesTheGradientPickedInThePicker() {
        // A new AlwaysOnDisplayModel is installed before the clock editor is built, so isGradient
        // and gradientColor start from their defaults.
        MyApp.currentAodModel = AlwaysOnDisplayModel()
        val clock = Robolectric.buildActivity(ClockEditActivity::class.java).setup().get()
        // The gradient "+" (next_Arrow) opens the picker on yellow, orange, red.
        clock.findViewById<View>(R.id.next_Arrow).performClick()
        val picker = Robolectric.buildActivity(ColorPickerActivity::class.java, shadowOf(clock).nextStartedActivity).setup().get()
        idle()
        apply(picker)
        assertTrue(MyApp.currentAodModel.isGradient)
        // Applying with no changes returns the three preset colours. parseColor fills in full
        // alpha for the six-digit strings, so the comparison is by colour value.
        assertTrue(MyApp.currentAodModel.gradientColor.contentEquals(
            intArrayOf(Color.parseColor("#FFFF00"), Color.parseColor("#FF7F00"), Color.RED)))
    }

    @Test
    fun cancelClosesWithNoResult() {
        // A copy is taken so the later comparison is against the list as it was, not against the
        // same live list.
        val before = ArrayList(editor.plainColors)
        val picker = open(plainLauncher())
        picker.binding.cancelButton.performClick()
        idle()
        assertTrue(picker.isFinishing)
        // Cancel must set RESULT_CANCELED, send no "ok" broadcast and leave plainColors as it was.
        // It must also write no "DATA_MAIN_PlainCOLORS" key; the null default tells an absent key
        // apart from an empty list.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        assertTrue(shadowOf(picker.application).broadcastIntents.none { it.action == "ok" })
        assertEquals(before, editor.plainColors)
        assertNull(editor.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE).getString("DATA_MAIN_PlainCOLORS", null))
    }

    @Test
    fun palettesReleaseTheirGridWhenLeftAndSurviveARotation() {
        plainLauncher().show()
        // The controller is kept, not just the activity, so the same activity can be recreated
        // below.
        val controller = Robolectric.buildActivity(ColorPickerActivity::class.java, shadowOf(editor).nextStartedActivity).setup()
        idle()
        val dropdown = controller.get().binding.filledExposedDropdown
        dropdown.setText(controller.get().palettesLabel)
        idle()
        // Switching back to the title entry detaches the grid, and the static colorsRecyclerView
        // must then be null.
        dropdown.setText(controller.get().titleText)
        idle()
        assertNull(ColorsFragment.colorsRecyclerView)
        dropdown.setText(controller.get().palettesLabel)
        idle()
        // recreate() puts the picker through a configuration change. The dropdown must still read
        // palettesLabel, and the rebuilt grid must still take a tap and save it.
        controller.recreate()
        idle()
        val picker = controller.get()
        assertEquals(picker.palettesLabel, picker.binding.filledExposedDropdown.text.toString())
        pickPaletteSwatch(picker)
    }
}
