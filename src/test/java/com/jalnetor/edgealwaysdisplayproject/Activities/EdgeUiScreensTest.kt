/*
 * Robolectric tests that build each edge-lighting activity with the intent the app would send to
 * it, click its views, and then check what was stored, which activity was started or what the
 * preview window shows. The activities read and write the global MyApp.currentEdgeModel and
 * MyApp.isEditing, so the @Before hook replaces both before every test. Without that, one test's
 * edits would carry into the next. Helpers drain the paused main looper and give lists a fixed
 * size so their rows exist before a test clicks them. Stored results are read back through the
 * loaders in utils.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AdController
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeModelBackup
import com.jalnetor.edgealwaysdisplayproject.utils.loadEditedModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadNotchData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * The edge-lighting screens, each opened the way the program opens it: home, the editor, the notch
 * editor, the border-shape editor and the live preview window they share.
 */
@RunWith(RobolectricTestRunner::class)
class EdgeUiScreensTest {
    /**
     * Read on each access, so every test gets the application that Robolectric built for that
     * test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshModel() {
        MyApp.currentEdgeModel = EdgeModel()
        MyApp.isEditing = false
    }

    /**
     * Robolectric runs posted main-thread work only when asked, so anything posted by click
     * handlers or by background code appears only after this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A RecyclerView that has not been measured and laid out creates no view holders. An exact
     * 1080x1920 pass lets findViewHolderForAdapterPosition return rows for the test to click.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun homeListsThePresetsAndItsBannerOpensThePremiumScreen() {
        // ThemeChoiceCallback and the splash open home with a plain intent.
        val home = Robolectric.buildActivity(EdgeHomeActivity::class.java, Intent(context, EdgeHomeActivity::class.java))
            .setup().get()
        // onResume fills the grid from a background coroutine that posts to the main thread.
        repeat(100) {
            // Polls at most 100 times with 20 ms sleeps, about two seconds in all, and stops
            // sleeping once the adapter is set. If the adapter never appears, the !! below fails
            // the test.
            if (home.recyclerView.adapter == null) {
                Thread.sleep(20)
                idle()
            }
        }
        // Tab 0 shows the first page of the presets in edgedata.json, plus the footer row.
        assertEquals(17, home.recyclerView.adapter!!.itemCount)

        // nextStartedActivity takes the next intent from Robolectric's record of activities
        // started by this activity.
        home.findViewById<View>(R.id.mBannerContainer).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun homePublishesTheFourLauncherShortcuts() {
        // Analog is set before home builds its shortcuts, so the test can check the ID1 label and
        // then check that the stored value is left unchanged.
        MyApp.currentAodModel.clockType = ClockType.Analog
        Robolectric.buildActivity(EdgeHomeActivity::class.java, Intent(context, EdgeHomeActivity::class.java)).setup()
        idle()
        // Keyed by id so each of the four shortcuts can be checked by name. Two shortcuts with the
        // same id would merge into one key, and the set check would fail.
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context).associateBy { it.id }
        assertEquals(setOf("ID1", "ID2", "ID3", "ID4"), shortcuts.keys)
        assertEquals(context.getString(R.string.analog_clock), shortcuts["ID1"]!!.shortLabel)
        assertEquals(EdgeHomeActivity::class.java.name, shortcuts["ID3"]!!.intent.component!!.className)
        assertEquals("v3", shortcuts["ID3"]!!.intent.getStringExtra("v1"))
        // Building the clock shortcuts leaves the user's clock type as it was.
        assertEquals(ClockType.Analog, MyApp.currentAodModel.clockType)
    }

    @Test
    fun editorSaveKeepsTheNewStyleInMyEditsAndReportsToHome() {
        // Home's "create new" (HomeBackCallback 0) opens the editor with data=true.
        val editor = Robolectric.buildActivity(
            AddEdgeLightningActivity::class.java,
            Intent(context, AddEdgeLightningActivity::class.java).putExtra("data", true)
        ).setup().get()
        // The size bar's parent row holds its controls, and child 2 changes BORDER_SIZE. The value
        // is read from the shared model right after the click, so the test does not depend on the
        // step size.
        val sizeRow = editor.binding!!.sizeBar.parent as LinearLayout
        sizeRow.getChildAt(2).performClick()
        val size = MyApp.currentEdgeModel.BORDER_SIZE

        // Done opens a dialog. Its txtRight view confirms the save, and idle lets the posted save
        // and finish run.
        editor.binding!!.doneButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtRight).performClick()
        idle()

        // Each test starts with empty storage, so exactly one edited model means the save added a
        // single entry.
        val edits = loadEditedModels(context)
        assertEquals(1, edits.size)
        assertEquals(size, edits[0].BORDER_SIZE)
        // The editor must hand result code 700 back to home and finish.
        assertEquals(700, shadowOf(editor).resultCode)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun notchEditorApplyCommitsTheNotchTheWallpaperReadsAndOpensHome() {
        // The splash opens the notch editor on first run with data=notch and isfirst=true.
        val intent = Intent(context, CreateEdgeThemeActivity::class.java)
            .putExtra("data", "notch").putExtra("isfirst", true)
        val editor = Robolectric.buildActivity(CreateEdgeThemeActivity::class.java, intent).setup().get()
        val styles = editor.binding.iconList
        // Gives the style list its rows so row 1 can be clicked.
        layOut(styles)
        // Row 1 is the notch style.
        styles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        editor.binding.applyButton.performClick()
        idle()

        // After row 1 is chosen and applied, the stored notch data must have a tickCount of 5.
        // Home must be started and the editor must finish.
        assertEquals(5, loadNotchData(context).tickCount)
        assertEquals(EdgeHomeActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun borderEditorEmojiBecomesTheSavedBorderShape() {
        // The editor opens the border-shape editor with a plain intent (AddEdgeLightningBackCallback).
        val editor = Robolectric.buildActivity(DetailEmojisActivity::class.java, Intent(context, DetailEmojisActivity::class.java))
            .setup().get()
        // Lets the emoji list fill before it is laid out.
        idle()
        val emojis = editor.emojiList!!
        layOut(emojis)
        // Clicking row 3 saves straight to the backup model with no confirm step. The saved model
        // must have the shape kind "drawable" and the resource id of that emoji.
        emojis.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        val saved = loadEdgeModelBackup(context)
        assertEquals("drawable", saved.BORDER_SHAPE)
        assertEquals(R.drawable.underline_rolling_emoji, saved.getBORDER_D_ID())
    }

    @Test
    fun previewWindowShowsTheEditedModelAndGoesWithTheScreen() {
        // Built with no extras, unlike the save test.
        val editor = Robolectric.buildActivity(AddEdgeLightningActivity::class.java, Intent(context, AddEdgeLightningActivity::class.java))
            .setup().get()
        // The preview is the editor's presenter, typed here as AdController. Its root is already
        // attached to a window once setup is done.
        val preview: AdController = editor.presenter!!
        assertTrue(preview.rootLazy.value.isAttachedToWindow)

        (editor.binding!!.sizeBar.parent as LinearLayout).getChildAt(2).performClick()
        // The preview's border view reads the same shared model, so the size click shows there at
        // once. For a fresh EdgeModel this click gives a size of 21.
        assertEquals(21, preview.borderViewLazy.value.getEdgemodel().BORDER_SIZE)

        // destroy detaches the window root but keeps the border view inside it, so the border view
        // still has a parent afterwards.
        preview.destroy()
        assertFalse(preview.rootLazy.value.isAttachedToWindow)
        assertNotNull(preview.borderViewLazy.value.parent)
    }
}
