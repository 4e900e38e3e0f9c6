/*
 * Covers the edge-lighting editor, its sub-editors and the edge home screen under Robolectric.
 * Tests open activities, click views and dialog buttons, then check MyApp's shared statics, stored
 * data read back through the utils helpers, started intents and result codes. Every test begins
 * with a new EdgeModel, editing off and ads enabled, so none sees those statics as another test
 * left them. Sliders are stepped by clicking child 2 of the seek bar's parent row; the discard
 * test shows this raising a value by one, from 5 to 6.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.AdManager
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import com.jalnetor.edgealwaysdisplayproject.Models.ClockSizes
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.addEditedModel
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeModelBackup
import com.jalnetor.edgealwaysdisplayproject.utils.loadEditedModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadNotchPreview
import com.jalnetor.edgealwaysdisplayproject.utils.saveNotchData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The rules the edge-lighting jobs rest on: discard, the exit dialog's buttons, the premium gate,
 * the sub-editors, replacing an edit, the punch-hole font block and home's double back.
 */
@RunWith(RobolectricTestRunner::class)
class EdgeUiRulesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshModel() {
        MyApp.currentEdgeModel = EdgeModel()
        MyApp.isEditing = false
        // These are plain statics on MyApp and AdManager, so they are reset by hand before each
        // test.
        AdManager.adsEnabled = true
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openEditor(intent: Intent = Intent(context, AddEdgeLightningActivity::class.java)) =
        Robolectric.buildActivity(AddEdgeLightningActivity::class.java, intent).setup().get()

    /**
     * Child 2 of the row holding sizeBar acts as the step-up control. One click takes BORDER_SIZE
     * from 5 to 6.
     */
    private fun stepSizeUp(editor: AddEdgeLightningActivity) =
        (editor.binding!!.sizeBar.parent as LinearLayout).getChildAt(2).performClick()

    @Test
    fun exitDialogYesDiscardsTheEditsAndRestoresTheModelAsOpened() {
        MyApp.currentEdgeModel.BORDER_SIZE = 5
        val editor = openEditor()
        stepSizeUp(editor)
        // The step is written to the backup right away, so the backup follows the live edit rather
        // than keeping the model as it was opened.
        assertEquals(6, loadEdgeModelBackup(context).BORDER_SIZE)

        editor.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.yes), (dialog.findViewById<View>(R.id.txtRight) as TextView).text)
        // txtRight carries the "yes" label. Pressing it must restore BORDER_SIZE 5 in both the
        // live model and the backup, set result -1 (RESULT_OK) and finish the editor.
        dialog.findViewById<View>(R.id.txtRight).performClick()

        assertEquals(5, MyApp.currentEdgeModel.BORDER_SIZE)
        assertEquals(5, loadEdgeModelBackup(context).BORDER_SIZE)
        assertEquals(-1, shadowOf(editor).resultCode)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun exitDialogCancelKeepsTheEditorOpen() {
        val editor = openEditor()
        stepSizeUp(editor)
        editor.onBackPressedDispatcher.onBackPressed()
        // txtLeft only closes the dialog; the editor must stay open with its edits.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtLeft).performClick()
        assertFalse(editor.isFinishing)
    }

    @Test
    fun applyingWhileNotPremiumOpensThePremiumScreenFirst() {
        val editor = openEditor()
        // In the state freshModel sets, the toolbar apply starts PremiumActivity with
        // IsApplyingToFeature set instead of applying.
        editor.binding!!.toolbarButton.performClick()
        val started = shadowOf(editor).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("IsApplyingToFeature", false))
    }

    @Test
    fun editorOpensTheNotchAndBorderEditors() {
        val editor = openEditor()
        // The notch button passes "notch" under "data" to CreateEdgeThemeActivity. The border
        // button starts DetailEmojisActivity.
        editor.findViewById<View>(R.id.btn_edit_notch).performClick()
        idle()
        val notch = shadowOf(editor).nextStartedActivity
        assertEquals(CreateEdgeThemeActivity::class.java.name, notch.component!!.className)
        assertEquals("notch", notch.getStringExtra("data"))

        editor.findViewById<View>(R.id.btn_edit_border).performClick()
        idle()
        assertEquals(DetailEmojisActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    @Test
    fun savingAnOpenedEditReplacesItInsteadOfAddingOne() {
        // One stored edit is loaded as the current model with isEditing on and displayCount 0.
        // This is the state the home test below checks after an edit is opened.
        addEditedModel(context, EdgeModel())
        MyApp.currentEdgeModel = loadEditedModels(context)[0]
        MyApp.displayCount = 0
        MyApp.isEditing = true
        val editor = openEditor()
        stepSizeUp(editor)
        val size = MyApp.currentEdgeModel.BORDER_SIZE

        editor.binding!!.doneButton.performClick()
        // Done first shows a confirmation dialog, and txtRight confirms the save.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtRight).performClick()
        idle()

        val edits = loadEditedModels(context)
        // The list must still hold exactly one edit, now with the stepped size, so the opened edit
        // was overwritten. The editor reports result code 200 on this path.
        assertEquals(1, edits.size)
        assertEquals(size, edits[0].BORDER_SIZE)
        assertEquals(200, shadowOf(editor).resultCode)
        // The edit is closed: a later save from the wallpaper preview's Edit adds a new one.
        assertFalse(MyApp.isEditing)
    }

    @Test
    fun fontsStayBlockedForAPunchHoleNotch() {
        // A stored notch with tickCount 4 makes the fonts tab show the noEdge dialog instead of
        // switching category, so showCategory stays 0.
        saveNotchData(context, ClockSizes().apply { tickCount = 4 })
        val editor = Robolectric.buildActivity(DetailEmojisActivity::class.java, Intent(context, DetailEmojisActivity::class.java))
            .setup().get()
        editor.findViewById<View>(R.id.fonts_tab).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(context.getString(R.string.noEdge), (dialog.findViewById<View>(R.id.tvTitle) as TextView).text)
        assertEquals(0, MyApp.currentEdgeModel.showCategory)
    }

    @Test
    fun homeMyEditsTabListsTheEditsAndOpensOneInTheEditor() {
        addEditedModel(context, EdgeModel())
        val home = Robolectric.buildActivity(EdgeHomeActivity::class.java, Intent(context, EdgeHomeActivity::class.java))
            .setup().get()
        // setupContent is called after setup, and only then are the segmented group and grid read.
        home.setupContent()
        home.segmentedGroup!!.buttons[1].performClick()
        // Switching to the second tab must raise launchCount to 1.
        assertEquals(1, MyApp.launchCount)

        val grid = home.recyclerView
        // Exact 1080 by 1920 specs give the grid a real area, so rows 0 and 1 get bound view
        // holders.
        grid.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        grid.layout(0, 0, 1080, 1920)
        // Row 0 is "create new"; row 1 is the stored edit.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(AddEdgeLightningActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Opening a stored edit must turn isEditing on and reset displayCount to 0 before
        // AddEdgeLightningActivity starts.
        assertTrue(MyApp.isEditing)
        assertEquals(0, MyApp.displayCount)
    }

    @Test
    fun homeLockedPresetOpensThePremiumScreen() {
        val home = Robolectric.buildActivity(EdgeHomeActivity::class.java, Intent(context, EdgeHomeActivity::class.java))
            .setup().get()
        home.setupContent()
        val grid = home.recyclerView
        grid.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        grid.layout(0, 0, 1080, 1920)
        // The first preset of edgedata.json is a premium one with no reward.
        assertTrue(home.items[0].premium)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // A locked preset leads to the same PremiumActivity intent, flagged IsApplyingToFeature,
        // as the editor's apply.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("IsApplyingToFeature", false))
    }

    @Test
    fun notchSliderOfTheChosenStyleMovesThePreviewedNotch() {
        val intent = Intent(context, CreateEdgeThemeActivity::class.java).putExtra("data", "notch")
        val editor = Robolectric.buildActivity(CreateEdgeThemeActivity::class.java, intent).setup().get()
        val styles = editor.binding.iconList
        styles.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        styles.layout(0, 0, 1080, 1920)
        // Row 4 is the U shape: width, height and top radius rows.
        styles.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // With the U shape chosen, row3 is shown and row4 hidden.
        assertEquals(View.VISIBLE, editor.binding.row3.visibility)
        assertEquals(View.GONE, editor.binding.row4.visibility)

        (editor.binding.seekBar1.parent as LinearLayout).getChildAt(2).performClick()

        // One step on seekBar1 is written straight into the stored notch preview. tickCount is
        // stored as 2 for this style, and centerSize follows seekBar1's progress.
        val preview = loadNotchPreview(context)
        assertEquals(2, preview.tickCount)
        assertEquals(editor.binding.seekBar1.progress, preview.centerSize)
    }

    @Test
    fun notchStyleKeepsItsValuesWhenAnotherStyleIsChosenAndBack() {
        val intent = Intent(context, CreateEdgeThemeActivity::class.java).putExtra("data", "notch")
        val editor = Robolectric.buildActivity(CreateEdgeThemeActivity::class.java, intent).setup().get()
        val styles = editor.binding.iconList
        // Row 1 is the notch (radius and offset rows), row 2 the round hole.
        val tap = { row: Int ->
            styles.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            styles.layout(0, 0, 1080, 1920)
            styles.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        tap(1)
        (editor.binding.seekBar1.parent as LinearLayout).getChildAt(2).performClick()
        // One step on seekBar1 and 17 on seekBar2 leave radius 121 and offset 17, so the notch
        // style started at radius 120 and offset 0.
        repeat(17) { (editor.binding.seekBar2.parent as LinearLayout).getChildAt(2).performClick() }
        // Switching to the round hole and back must bring back the notch style's own values, in
        // both the stored preview and seekBar1, rather than resetting them.
        tap(2)
        tap(1)

        val preview = loadNotchPreview(context)
        assertEquals(121, preview.tickRadius)
        assertEquals(17, preview.tickOffset)
        assertEquals(121, editor.binding.seekBar1.progress)
    }

    @Test
    fun homeBackTwiceLeaves() {
        val home = Robolectric.buildActivity(EdgeHomeActivity::class.java, Intent(context, EdgeHomeActivity::class.java))
            .setup().get()
        // The first back press does not finish home; only a second press does.
        home.onBackPressedDispatcher.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
