/*
 * Robolectric tests that walk the AOD screens: the home grid, a clock list, the clock editor and
 * the alignment preview. They check which intents each tap starts, what lands in the stored
 * preferences, and the result codes screens hand back (121 from the editor, 2001 and 1001 from the
 * preview). Every screen reads the clock to show from the shared MyApp.currentAodModel and
 * MyApp.selectedClockIndex, so each test sets them before building an activity. Robolectric does
 * not launch started activities, so tests take the started intent and build the next screen from
 * it. Results are delivered back by hand with receiveResult.
 */
package com.jalnetor.edgealwaysdisplayproject.aod

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.ads.AdManager
import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockDetailActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockPreviewAlignmentActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity
import com.google.gson.Gson
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.app
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.edgePrefs
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.idle
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.open
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.runUntil
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.started
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.storedModel
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.createAnalogModels
import com.jalnetor.edgealwaysdisplayproject.utils.createDigitalModels
import com.jalnetor.edgealwaysdisplayproject.utils.createPictureModels
import com.jalnetor.edgealwaysdisplayproject.utils.createWriteTextModels
import com.jalnetor.edgealwaysdisplayproject.utils.createHybridModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadAnalogModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadEdgeClockModels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The AOD screens a user walks through: home, a clock list, the editor and the clock preview. */
@RunWith(RobolectricTestRunner::class)
class AodScreensTest {

    /**
     * Runs before every test. MyApp's fields are shared static state the screens read and write,
     * so each test starts with ads on, which stands for a user without premium, and with clock
     * index 0.
     */
    @Before
    fun notPremium() {
        AodTestKit.settleAppStart()
        AdManager.adsEnabled = true
        MyApp.selectedClockIndex = 0
    }

    /**
     * Looks only one level deep. It returns the group itself if it has a click listener, otherwise
     * its first direct child that has one. If neither has one, error() throws an
     * IllegalStateException naming the group, so the test fails loudly instead of clicking
     * nothing.
     */
    private fun clickable(group: ViewGroup): View {
        if (group.hasOnClickListeners()) return group
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.hasOnClickListeners()) return child
        }
        error("no clickable view in $group")
    }

    @Test
    fun homeFillsItsRowsAndATappedClockOpensItsPreview() {
        val home = open(AlwaysHomeActivity::class.java)
        // Ten digital clocks and the "more" tile in the first row.
        assertTrue(runUntil { (home.clockPanel1?.childCount ?: 0) >= 11 })
        // The rows fill asynchronously, and runUntil polls until the count is reached. The
        // assertion fails the test if the count is never reached.
        assertTrue(runUntil { (home.clockPanel5?.childCount ?: 0) >= 11 })

        // Taps the third tile of the first row, index 2. The checks below expect that index to
        // become selectedClockIndex and the clock type to be digital.
        clickable(home.clockPanel1!!.getChildAt(2) as ViewGroup).performClick()
        idle(100)

        // started(home) lists the intents the home started. The tap is expected to start the swipe
        // preview first.
        val preview = started(home).first()
        assertEquals(MainTorneRaActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.getBooleanExtra("ispreview", false))
        assertEquals(ClockType.Digital, MyApp.currentAodModel.clockType)
        assertEquals(2, MyApp.selectedClockIndex)
    }

    @Test
    fun homeIconsOpenTheListOfTheirTypeAndTheSettings() {
        val home = open(AlwaysHomeActivity::class.java)
        assertTrue(runUntil { (home.clockPanel2?.childCount ?: 0) > 0 })

        // The test expects this icon to open the list screen and to set the shared model's type to
        // Analog before doing so. The list decides what to show from that type.
        home.findViewById<View>(R.id.digital1).performClick()
        idle(100)
        assertEquals(ClockDetailActivity::class.java.name, started(home).first().component!!.className)
        assertEquals(ClockType.Analog, MyApp.currentAodModel.clockType)

        // The settings screen is expected to receive isFromAODHome=true when it is opened from
        // here.
        home.findViewById<View>(R.id.private_mode_4).performClick()
        idle(100)
        val settings = started(home).first()
        assertEquals(SettingsAlwaysOnDisplayActivity::class.java.name, settings.component!!.className)
        assertTrue(settings.getBooleanExtra("isFromAODHome", false))
    }

    @Test
    fun clockListShowsEveryClockOfItsTypeAndATapOpensThePreview() {
        // The list screen loads the clocks of the current model's clock type, so an analog model
        // here selects the analog list.
        MyApp.currentAodModel = createAnalogModels()[0]
        val list = open(ClockDetailActivity::class.java)
        val all = createAnalogModels().size
        // Clocks are split over two columns, so only the sum of both child counts can be compared
        // with the number of analog models.
        assertTrue(runUntil { (list.clockListLayout?.childCount ?: 0) + (list.secondClockListLayout?.childCount ?: 0) == all })

        // The first tile of the second column is clock index 1. This means index 0 sits in the
        // first column and index 1 in the second, and the checks below expect index 1 and model 1.
        clickable(list.secondClockListLayout!!.getChildAt(0) as ViewGroup).performClick()
        idle(100)

        // nextStartedActivity removes the intent it returns, so it can be read only once.
        val preview = shadowOf(list).nextStartedActivity
        assertEquals(MainTorneRaActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.getBooleanExtra("ispreview", false))
        assertEquals(1, MyApp.selectedClockIndex)
        assertEquals(createAnalogModels()[1].modelId, MyApp.currentAodModel.modelId)
    }

    /** The badges at the top end of the list's clock frames. */
    private fun badges(list: ClockDetailActivity): List<ImageView> =
        listOfNotNull(list.clockListLayout, list.secondClockListLayout).flatMap { column ->
            (0 until column.childCount).flatMap { val frame = column.getChildAt(it) as ViewGroup; (0 until frame.childCount).map(frame::getChildAt) }
        }.filterIsInstance<ImageView>().filter { (it.layoutParams as? FrameLayout.LayoutParams)?.gravity == Gravity.TOP or Gravity.END }

    @Test
    fun clockListLoadsEveryClockTypeWithItsPremiumBadge() {
        // Each list's badge step draws its own drawable; write-text clocks have none.
        val badge = mapOf(
            ClockType.Digital to R.drawable.ic_launcher_foreground, ClockType.Analog to R.drawable.ic_launcher_foreground,
            ClockType.Edge to R.drawable.ic_timer, ClockType.Hybrid to R.drawable.ic_premium_badge,
            ClockType.Picture to R.drawable.ic_premium_badge, ClockType.WriteText to 0
        )
        // Each pass opens a new list whose type comes from a bare model, with only clockType set.
        for ((type, drawable) in badge) {
            MyApp.currentAodModel = com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel().apply { clockType = type }
            val list = open(ClockDetailActivity::class.java)
            assertTrue("$type", runUntil { (list.clockListLayout?.childCount ?: 0) > 0 })
            // Absence cannot be polled for, so the write-text list gets a fixed 500 ms and must
            // show no badge.
            if (drawable == 0) { idle(500); assertTrue(badges(list).isEmpty()); continue }
            assertTrue("$type", runUntil { badges(list).isNotEmpty() })
            // distinct() collapses the list to one resource, so every badge in a list must be
            // drawn from that type's drawable.
            assertEquals("$type", listOf(drawable), badges(list).map { shadowOf(it.drawable).createdFromResId }.distinct())
        }
    }

    @Test
    fun editorSaveStoresTheClockWithResult121EvenForHybrid() {
        MyApp.currentAodModel = createHybridModels(app)[1]
        // The controller is kept apart from the activity because setup() has already run create,
        // start and resume.
        val controller = Robolectric.buildActivity(
            ClockEditActivity::class.java, Intent(app, ClockEditActivity::class.java)
        ).setup()
        val editor = controller.get()

        // Saving sits behind the premium screen while ads are on; the test plays the purchase.
        editor.titleView!!.performClick()
        // The title tap is expected to start PremiumActivity for a result and not to save
        // directly.
        val premium = shadowOf(editor).nextStartedActivityForResult
        assertEquals(PremiumActivity::class.java.name, premium.intent.component!!.className)
        // Delivering RESULT_OK to the editor plays a completed purchase, which lets the save go on
        // to its confirm dialog.
        shadowOf(editor).receiveResult(premium.intent, Activity.RESULT_OK, null)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_button).performClick()
        // Saving is awaited for up to 15 000 in runUntil's units. The editor finishing is the sign
        // the save ran.
        assertTrue(runUntil(15_000) { editor.isFinishing })

        assertEquals(121, shadowOf(editor).resultCode)
        // Hybrid clocks are stored as JSON under their own key. The saved text must contain the
        // current model's id.
        val saved = edgePrefs().getString("DATA_MAIN_HYBRID_DATA", null)
        assertNotNull(saved)
        assertTrue(saved!!.contains(MyApp.currentAodModel.modelId))
    }

    @Test
    fun editorShowsEveryClockTypeInItsPreview() {
        val models = listOf(
            createAnalogModels()[4], createDigitalModels()[0], createPictureModels()[1],
            createWriteTextModels()[0], createHybridModels(app)[1]
        )
        for (model in models) {
            MyApp.currentAodModel = model
            val editor = open(ClockEditActivity::class.java)
            val clockLayout = editor.findViewById<ViewGroup>(R.id.clockLayout)
            // Hybrid is exempt: the test accepts an empty clockLayout for it. Every other type
            // must add at least one view.
            assertTrue("${model.clockType}", model.clockType == ClockType.Hybrid || clockLayout.childCount > 0)
        }
    }

    @Test
    fun editorChangesTheClockAndBackRevertsThem() {
        // loadEdgeClockModels needs an Activity, so a throwaway one is built just to load the edge
        // clocks.
        MyApp.currentAodModel = loadEdgeClockModels(
            Robolectric.buildActivity(Activity::class.java).setup().get()
        )[0]
        // This precondition matters: the right arrow must be seen to flip the flag from false to
        // true.
        assertFalse(MyApp.currentAodModel.isIs24hours)
        val editor = open(ClockEditActivity::class.java)
        editor.findViewById<View>(R.id.rightArrow).performClick()
        assertTrue(MyApp.currentAodModel.isIs24hours)

        // Back is expected to undo the arrow's change on the shared model, not merely close the
        // editor.
        @Suppress("DEPRECATION") editor.onBackPressed()
        assertFalse(MyApp.currentAodModel.isIs24hours)
        assertTrue(editor.isFinishing)
    }

    /** The editor's Preview button opens the clock preview with ispreview and isedited, for a result. */
    private fun previewFromEditor(model: AlwaysOnDisplayModel): Triple<ClockEditActivity, Intent, ClockPreviewAlignmentActivity> {
        MyApp.currentAodModel = model
        val editor = open(ClockEditActivity::class.java)
        // The editor's apply button starts the alignment preview for a result. The same intent
        // then builds that preview, so a later receiveResult matches it.
        editor.findViewById<View>(R.id.apply).performClick()
        val sent = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(ClockPreviewAlignmentActivity::class.java.name, sent.component!!.className)
        assertTrue(sent.getBooleanExtra("ispreview", false) && sent.getBooleanExtra("isedited", false))
        val preview = Robolectric.buildActivity(ClockPreviewAlignmentActivity::class.java, sent).setup().get()
        return Triple(editor, sent, preview)
    }

    /**
     * No screen of the program opens the preview with "ispreview" alone (the AOD home and the
     * clock lists open the swipe preview with it), so these tests open it as such a caller would.
     */
    private fun plainPreview(model: AlwaysOnDisplayModel): ActivityController<ClockPreviewAlignmentActivity> {
        // The controller is returned rather than the activity, so a test can pause and resume it
        // to replay a return from a system screen.
        MyApp.currentAodModel = model
        return Robolectric.buildActivity(
            ClockPreviewAlignmentActivity::class.java,
            Intent(app, ClockPreviewAlignmentActivity::class.java).putExtra("ispreview", true)
        ).setup()
    }

    @Test
    fun editorPreviewDrawsTheChosenClockOfEveryType() {
        // The edge model needs an Activity context to load, as in the editor test above.
        val edge = loadEdgeClockModels(Robolectric.buildActivity(Activity::class.java).setup().get())[0]
        val models = listOf(
            createAnalogModels()[4], createDigitalModels()[0], edge, createHybridModels(app)[1],
            createPictureModels()[1], createWriteTextModels()[0]
        )
        for (model in models) {
            val preview = previewFromEditor(model).third
            // A fixed 600 ms lets the preview add its clock views before mainlayout is counted.
            idle(600)
            assertTrue("${model.clockType}", preview.findViewById<ViewGroup>(R.id.mainlayout).childCount > 0)
        }
    }

    @Test
    fun editorPreviewAlignsAndSizesTheClockAndDoneRedrawsTheEditor() {
        val (editor, sent, preview) = previewFromEditor(createAnalogModels()[1])
        // The alignment row's children set alignment by position. A tap on child 0 gives
        // horizontalAlign 1, and a tap on child 6 gives verticalAlign 3.
        val row = preview.findViewById<LinearLayout>(R.id.linearalignment)
        row.getChildAt(0).performClick()
        row.getChildAt(6).performClick()
        assertEquals(1, MyApp.currentAodModel.analogModel.horizontalAlign)
        assertEquals(3, MyApp.currentAodModel.analogModel.verticalAlign)
        val bar = preview.findViewById<SeekBar>(R.id.seeksize)
        // The new progress always differs from the current one, because setting the same value
        // would not reach the change listener.
        bar.progress = if (bar.progress == 60) 40 else 60
        // Scale is (progress + 30) / 100. For example, progress 60 gives 0.9 and progress 40 gives
        // 0.7.
        assertEquals((bar.progress + 30) / 100f, MyApp.currentAodModel.analogModel.scale, 0.001f)

        // The old view is kept so the check below can see that the editor built a new clock view
        // after result 2001.
        val drawn = editor.analogClockView
        preview.findViewById<View>(R.id.txtdone).performClick()
        assertEquals(2001, shadowOf(preview).resultCode)
        assertTrue(preview.isFinishing)
        // The result is handed to the editor with the intent it sent, since the activities are not
        // linked by Robolectric.
        shadowOf(editor).receiveResult(sent, 2001, null)
        assertNotSame(drawn, editor.analogClockView)
    }

    @Test
    fun editorPreviewCancelPutsTheModelBackAsItCame() {
        val preview = previewFromEditor(createAnalogModels()[1]).third
        // Child 4 sets verticalAlign to 1. The analog model at index 1 comes in with 2, which
        // cancel must restore.
        preview.findViewById<LinearLayout>(R.id.linearalignment).getChildAt(4).performClick()
        assertEquals(1, MyApp.currentAodModel.analogModel.verticalAlign)
        preview.findViewById<View>(R.id.txtcancel).performClick()
        assertEquals(2, MyApp.currentAodModel.analogModel.verticalAlign)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun previewApplyStoresTheClockOnceTheOverlayPermissionIsGiven() {
        // With no overlay permission, apply must send the user to the system permission screen and
        // store nothing.
        ShadowSettings.setCanDrawOverlays(false)
        // Another clock is the one in use.
        AodTestKit.store { modelId = createAnalogModels()[4].modelId }
        val controller = plainPreview(createDigitalModels()[0])
        assertFalse(MyApp.currentAodModel.isPremium)
        val preview = controller.get()
        // At this point only the permission intent is started. storedModel stays on the other
        // clock with the service off.
        preview.findViewById<View>(R.id.txtapply).performClick()
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(preview).nextStartedActivity.action)
        assertFalse(storedModel().isServiceEnabled)

        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming replays the return from the permission screen. The test expects the
        // apply to finish there.
        controller.pause().resume()
        val stored = storedModel()
        assertTrue(stored.isServiceEnabled)
        assertEquals(ClockType.Digital, stored.clockType)
        assertEquals(MyApp.currentAodModel.modelId, stored.modelId)
        // Both digital settings are compared as Gson JSON, field by field, so equal content passes
        // even when the objects differ.
        assertEquals(Gson().toJson(MyApp.currentAodModel.digitalModel), Gson().toJson(stored.digitalModel))
        assertEquals(app.getString(R.string.applied), preview.findViewById<TextView>(R.id.txtapply).text.toString())
    }

    @Test
    fun previewEditOpensTheEditor() {
        val preview = plainPreview(createAnalogModels()[4]).get()
        preview.findViewById<View>(R.id.txtedit).performClick()
        idle(100)
        val sent = shadowOf(preview).nextStartedActivityForResult
        assertEquals(ClockEditActivity::class.java.name, sent.intent.component!!.className)
    }

    @Test
    fun previewDeleteRemovesAnEditedClock() {
        // A clock the editor saved: not default, first in its type's list.
        val edited = createAnalogModels()[4].apply { isDefault = false; modelId = "edited-1" }
        // The edited clock is stored first, followed by all default analog clocks, so the list
        // holds one more than the defaults.
        edgePrefs().edit().putString("DATA_MAIN_ANALOG_DATA", Gson().toJson(listOf(edited) + createAnalogModels())).commit()
        // Index 0 matches the edited clock's place in the stored list.
        MyApp.selectedClockIndex = 0
        val preview = plainPreview(edited).get()
        val delete = preview.findViewById<View>(R.id.txtdelete)
        // The delete action is expected to be visible only for this non-default clock.
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        // tv_try_again is the confirm button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_try_again).performClick()

        assertTrue(loadAnalogModels(app).none { it.modelId == "edited-1" })
        // After the delete, the stored list shrinks back to exactly the default count.
        assertEquals(createAnalogModels().size, loadAnalogModels(app).size)
        assertEquals(1001, shadowOf(preview).resultCode)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun plainPreviewShowsTheCurrentClockAndBackReports1001() {
        val screen = plainPreview(createAnalogModels()[4]).get()
        val clockRoot = screen.findViewById<ViewGroup>(R.id.mainlayout)
        // The current analog model must be drawn as an AnalogLiveClock directly inside mainlayout.
        assertTrue((0 until clockRoot.childCount).any { clockRoot.getChildAt(it) is com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock })
        @Suppress("DEPRECATION") screen.onBackPressed()
        assertEquals(1001, shadowOf(screen).resultCode)
    }

    @Test
    fun previewBatteryTextFollowsTheBatteryBroadcasts() {
        val preview = plainPreview(createAnalogModels()[4].apply { isBatteryShow = true }).get()
        // The preview listens for battery broadcasts. Level 45 on a scale of 100 is expected to
        // show as "45 %".
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        // idle(0) runs the tasks the broadcast posted, so the text is updated before it is read.
        idle(0)
        val battery = preview.findViewById<TextView>(R.id.batteryText)
        assertEquals("45 %", battery.text.toString())
        assertEquals(View.VISIBLE, battery.visibility)
    }
}
