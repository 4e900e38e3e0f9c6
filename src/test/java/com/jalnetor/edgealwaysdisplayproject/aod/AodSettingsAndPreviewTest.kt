/*
 * Robolectric tests for the AOD settings screen and for MainTorneRaActivity, the swipe preview
 * opened from the AOD home. Settings controls are expected to write to storage the moment they
 * change. Applying a clock from the preview passes through the overlay permission, the premium
 * state of the clock, and a rewarded-ad offer. previewFromHome drives a home tap and builds the
 * preview from the intent it starts. saveAnEdit, back, handOn and settle chain the edit and delete
 * flows, and hand each preview result back to the home. On code 1001 the home rebuilds its analog
 * row, and the tests wait for that.
 */
package com.jalnetor.edgealwaysdisplayproject.aod

import android.content.Intent
import android.os.BatteryManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.AdManager
import app.ads2.AdUnitIds
import com.jalnetor.edgealwaysdisplayproject.Activities.AlwaysHomeActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainTorneRaActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.SettingsAlwaysOnDisplayActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.Services.MainControlService
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.app
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.edgePrefs
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.idle
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.open
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.started
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.store
import com.jalnetor.edgealwaysdisplayproject.aod.AodTestKit.storedModel
import com.jalnetor.edgealwaysdisplayproject.utils.ClockType
import com.jalnetor.edgealwaysdisplayproject.utils.GestureType
import com.jalnetor.edgealwaysdisplayproject.utils.ServiceEventType
import com.jalnetor.edgealwaysdisplayproject.utils.createAnalogModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadAnalogModels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings

/** The AOD settings screen and the AOD preview / swipe-lock screen. */
@RunWith(RobolectricTestRunner::class)
class AodSettingsAndPreviewTest {

    /**
     * Runs before every test. Ads on stands for a user without premium, which the premium-gate
     * tests below rely on.
     */
    @Before
    fun setUp() {
        AodTestKit.settleAppStart()
        AdManager.adsEnabled = true
        AodTestKit.startWorkManager()
    }

    @Test
    fun settingsSaveEachControlAtOnce() {
        val settings = open(SettingsAlwaysOnDisplayActivity::class.java)
        // binding gives direct access to the settings views. Each control below is read back from
        // storage right after its click.
        val b = settings.binding
        b.singleTapButton.performClick()
        assertEquals(GestureType.SingleTap, storedModel().gestureMode)
        b.phoneOnChargeSwitch.performClick()
        assertTrue(storedModel().isPhoneOnCharge)
        b.burnInSwitch.performClick()
        // Burn-in protection goes to its own preference key, not into the stored model.
        assertTrue(edgePrefs().getBoolean("DATA_PREF_BurnInProtection", false))

        // Brightness is saved when the bar is let go: progress 4 is 0.5.
        shadowOf(b.brightnessBar).onSeekBarChangeListener.onStartTrackingTouch(b.brightnessBar)
        // Setting progress alone does not save. The listener's touch callbacks are called by hand
        // to play a drag that is then let go.
        b.brightnessBar.progress = 4
        shadowOf(b.brightnessBar).onSeekBarChangeListener.onStopTrackingTouch(b.brightnessBar)
        assertEquals(0.5f, storedModel().brightness, 0.001f)
    }

    @Test
    fun theTappedGestureRadioShowsChecked() {
        val b = open(SettingsAlwaysOnDisplayActivity::class.java).binding
        b.doubleTapButton.performClick()
        assertTrue(b.doubleTapButton.isChecked)
        b.flingButton.performClick()
        assertTrue(b.flingButton.isChecked)
        // Choosing one gesture must uncheck the others, so only fling stays checked.
        assertFalse(b.doubleTapButton.isChecked || b.singleTapButton.isChecked)
    }

    @Test
    fun serviceSwitchAsksForTheOverlayPermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(
            SettingsAlwaysOnDisplayActivity::class.java, Intent(app, SettingsAlwaysOnDisplayActivity::class.java)
        ).setup()
        val settings = controller.get()
        settings.binding.serviceSwitch.performClick()
        // Without the permission, the switch springs back off and nothing is stored.
        assertFalse(settings.binding.serviceSwitch.isChecked)
        assertFalse(storedModel().isServiceEnabled)
        // The permission screen is started only after a delay, so the loop is run for 1000 before
        // the started intents are checked.
        idle(1000)
        assertTrue(started(settings).any { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION })

        // Back from the system screen with the permission: the service goes on (the user has
        // allowed notifications, which a foreground service needs).
        ShadowSettings.setCanDrawOverlays(true)
        // Notifications are granted because the service the switch starts runs in the foreground,
        // as the existing comment notes.
        shadowOf(app as android.app.Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The return from the permission screen is replayed by pause and resume, and onResume
        // finishes turning the service on.
        controller.pause().resume()
        assertTrue(settings.binding.serviceSwitch.isChecked)
        assertTrue(storedModel().isServiceEnabled)
        // The switch is expected to start MainControlService itself.
        assertEquals(MainControlService::class.java.name, shadowOf(app as android.app.Application).nextStartedService.component!!.className)
    }

    @Test
    fun pocketModeOpensThePremiumScreenWhileNotPremium() {
        val settings = open(SettingsAlwaysOnDisplayActivity::class.java)
        settings.binding.lytPocketMode.performClick()
        val premium = shadowOf(settings).nextStartedActivityForResult
        assertEquals(PremiumActivity::class.java.name, premium.intent.component!!.className)
        // The tap only opens the premium screen. The switch and its preference stay off.
        assertFalse(settings.binding.pocketModeSwitch.isChecked)
        assertFalse(edgePrefs().getBoolean("DATA_PREF_isPocketMode", false))
    }

    @Test
    fun swipePreviewShowsBatteryAndTheHintOnceAndAppliesAFreeClock() {
        ShadowSettings.setCanDrawOverlays(true)
        MyApp.currentAodModel = createAnalogModels()[4]
        assertFalse(MyApp.currentAodModel.isPremium)
        MyApp.currentAodModel.isBatteryShow = true
        val preview = open(MainTorneRaActivity::class.java, Intent().putExtra("ispreview", true))
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.tv_battery_level).visibility)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.lottie_view_lock_swipe).visibility)
        // The default passed is true, so reading false proves the preview wrote the flag when it
        // showed the swipe hint.
        assertFalse(app.getSharedPreferences("EDGETHEME", 0).getBoolean("tornera", true))
        // The done button appears only after a delay, so its visibility is polled.
        assertTrue(AodTestKit.runUntil { preview.findViewById<View>(R.id.btn_done).visibility == View.VISIBLE })

        preview.findViewById<View>(R.id.btn_done).performClick()
        val stored = storedModel()
        // A free clock is applied straight away: it is stored and the service is marked on.
        assertEquals(MyApp.currentAodModel.modelId, stored.modelId)
        assertTrue(stored.isServiceEnabled)
    }

    @Test
    fun swipePreviewKeepsAPremiumClockBehindTheGate() {
        ShadowSettings.setCanDrawOverlays(true)
        MyApp.currentAodModel = createAnalogModels()[0]
        assertTrue(MyApp.currentAodModel.isPremium)
        val preview = open(MainTorneRaActivity::class.java, Intent().putExtra("ispreview", true))
        assertTrue(AodTestKit.runUntil { preview.findViewById<View>(R.id.btn_done).visibility == View.VISIBLE })
        preview.findViewById<View>(R.id.btn_done).performClick()
        // Clock 0 is premium, so done must leave the stored clock unchanged.
        assertTrue(storedModel().modelId != MyApp.currentAodModel.modelId)
    }

    @Test
    fun applyingALockedClockOffersTheRewardedAdAndSaysWhenNoneLoads() {
        ShadowSettings.setCanDrawOverlays(true)
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network is given Wi-Fi, so the ad code sees a connection and tries to load.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The ad unit ids as the splash stores them from Remote Config.
        for (key in listOf("ADMOB_REWARDED_AD", "ADMOB_REWARDED_INTERSTITIAL_AD")) {
            AdUnitIds.setPref(app, key, AdUnitIds.adUnits[key] as String)
        }
        // Clock 0 is premium, so done leads to the rewarded-ad offer instead of an apply.
        MyApp.currentAodModel = createAnalogModels()[0]
        val preview = open(MainTorneRaActivity::class.java, Intent().putExtra("ispreview", true))
        assertTrue(AodTestKit.runUntil { preview.findViewById<View>(R.id.btn_done).visibility == View.VISIBLE })
        preview.findViewById<View>(R.id.btn_done).performClick()
        // mClOk marks the ad-offer dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.mClOk))
        // idle(0) lets the ad load callbacks run before the dialog text is read.
        idle(0)
        // Both rewarded loads answer "no fill": the user is told to try again, nothing is applied.
        val told = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mAsgnedValue)
        assertEquals(app.getString(R.string.txt_watch_reward_ad), told.text.toString())
        assertTrue(storedModel().modelId != MyApp.currentAodModel.modelId)
    }

    /** AOD home → tap the analog clock [index] → the preview that tap starts, created as the system does. */
    private fun previewFromHome(
        index: Int,
        home: AlwaysHomeActivity = open(AlwaysHomeActivity::class.java)
    ): org.robolectric.android.controller.ActivityController<MainTorneRaActivity> {
        // There must be more than index children, so the tile at index exists.
        assertTrue(AodTestKit.runUntil { (home.clockPanel2?.childCount ?: 0) > index })
        Thread.sleep(500) // the tiles take one tap per 500 ms of wall-clock time
        // The tap is found one level deep, as in the other test class's clickable helper.
        val tile = home.clockPanel2!!.getChildAt(index) as android.view.ViewGroup
        (if (tile.hasOnClickListeners()) tile else (0 until tile.childCount).map { tile.getChildAt(it) }.first { it.hasOnClickListeners() }).performClick()
        // The home starts the preview for a result, possibly after posting, so it is polled with
        // peek, which does not remove it.
        assertTrue(AodTestKit.runUntil { shadowOf(home).peekNextStartedActivityForResult() != null })
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(MainTorneRaActivity::class.java.name, intent.component!!.className)
        // The preview is built from the very intent the home sent, so its result can later be
        // matched back to the home.
        val controller = Robolectric.buildActivity(MainTorneRaActivity::class.java, intent).setup()
        // The pager's adapter fills asynchronously. Until it has items there is no page to
        // inspect.
        assertTrue(AodTestKit.runUntil { (controller.get().viewPager?.adapter?.itemCount ?: 0) > 0 })
        return controller
    }

    /** The page the pager shows now. */
    private fun currentPage(preview: MainTorneRaActivity): android.view.ViewGroup {
        val pager = preview.viewPager!!
        // ViewPager2 keeps its pages in a RecyclerView, its first child. The page's view is the
        // bound holder at currentItem.
        val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        AodTestKit.runUntil { list.findViewHolderForAdapterPosition(pager.currentItem) != null }
        return list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as android.view.ViewGroup
    }

    private fun modelAt(preview: MainTorneRaActivity, page: Int) =
        (preview.adapterItems[page] as Pair<*, *>).first as com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel

    @Test
    fun previewFromHomeShowsTheTappedClock() {
        val preview = previewFromHome(4).get()
        val tapped = createAnalogModels()[4]
        assertEquals(tapped.modelId, modelAt(preview, preview.viewPager!!.currentItem).modelId)
        val page = currentPage(preview)
        // The page's clock is found among the page's direct children.
        val clock = (0 until page.childCount).map { page.getChildAt(it) }
            .first { it is com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock }
        assertTrue(clock.isShown && clock.width > 0 && clock.height > 0)
        // Drawing into a real bitmap lets Robolectric's canvas shadow record the draw calls. A
        // non-empty description shows the clock drew something.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(clock.width, clock.height, android.graphics.Bitmap.Config.ARGB_8888))
        clock.draw(canvas)
        assertTrue(shadowOf(canvas).description.isNotEmpty())
    }

    @Test
    fun previewArrowsPageToTheNextAndPreviousClock() {
        val preview = previewFromHome(4).get()
        val pager = preview.viewPager!!
        val start = pager.currentItem
        preview.findViewById<View>(R.id.iv_right_arrow).performClick()
        // The arrows change the page at once, while the shared model follows the page later, so it
        // is polled.
        assertEquals(start + 1, pager.currentItem)
        assertTrue(AodTestKit.runUntil { MyApp.currentAodModel.modelId == modelAt(preview, start + 1).modelId })

        preview.findViewById<View>(R.id.iv_left_arrow).performClick()
        assertEquals(start, pager.currentItem)
        // Paging back must restore the tapped clock, index 4 of the defaults.
        assertTrue(AodTestKit.runUntil { MyApp.currentAodModel.modelId == createAnalogModels()[4].modelId })
    }

    @Test
    fun previewApplyAfterTheOverlayPermissionStoresTheClockAndRunsTheService() {
        ShadowSettings.setCanDrawOverlays(false)
        val controller = previewFromHome(4)
        val preview = controller.get()
        assertTrue(AodTestKit.runUntil { preview.findViewById<View>(R.id.btn_done).visibility == View.VISIBLE })
        preview.findViewById<View>(R.id.btn_done).performClick()
        // Without the overlay permission, done starts the system permission screen instead of
        // applying.
        assertTrue(started(preview).any { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION })

        // Back from the system screen with the permission (and notifications allowed).
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app as android.app.Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The resume after the permission screen is where the apply finishes: the clock is stored,
        // the service is flagged on and it is started.
        controller.pause().resume()
        val stored = storedModel()
        assertEquals(createAnalogModels()[4].modelId, stored.modelId)
        assertTrue(stored.isServiceEnabled)
        assertEquals(MainControlService::class.java.name, shadowOf(app as android.app.Application).nextStartedService.component!!.className)
    }

    @Test
    fun previewKeepsALockedPremiumClockBehindTheGateWhileUnpaid() {
        ShadowSettings.setCanDrawOverlays(true)
        // The stored id from before the tap is kept, so the test can prove it did not change.
        val before = storedModel().modelId
        val preview = previewFromHome(0).get()
        assertTrue(MyApp.currentAodModel.isPremium)
        assertTrue(AodTestKit.runUntil { preview.findViewById<View>(R.id.btn_done).visibility == View.VISIBLE })
        preview.findViewById<View>(R.id.btn_done).performClick()
        // A full second passes, so any delayed apply would have run before the checks.
        idle(1000)
        assertEquals(before, storedModel().modelId)
        // A locked clock must not start the service.
        assertEquals(null, shadowOf(app as android.app.Application).nextStartedService)
    }

    @Test
    fun previewEditOpensTheClockEditor() {
        val preview = previewFromHome(4).get()
        // The edit card shows after a delay, so its visibility is polled.
        assertTrue(AodTestKit.runUntil { preview.findViewById<View>(R.id.card_edit).visibility == View.VISIBLE })
        preview.findViewById<View>(R.id.card_edit).performClick()
        assertEquals(
            com.jalnetor.edgealwaysdisplayproject.Activities.ClockEditActivity::class.java.name,
            started(preview).first().component!!.className
        )
    }

    /** Preview → Edit → the editor saves (the test plays the purchase) → its result reaches the preview. */
    private fun saveAnEdit(preview: MainTorneRaActivity) {
        assertTrue(AodTestKit.runUntil { preview.findViewById<View>(R.id.card_edit).visibility == View.VISIBLE })
        preview.findViewById<View>(R.id.card_edit).performClick()
        // The editor is built from the preview's intent, so its result can be passed back with the
        // same intent.
        val sent = shadowOf(preview).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(ClockEditActivity::class.java, sent).setup().get()
        editor.titleView!!.performClick()
        // The editor's save sits behind the premium screen. RESULT_OK plays the purchase before
        // the confirm dialog.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_button).performClick()
        assertTrue(AodTestKit.runUntil(15_000) { editor.isFinishing })
        // The editor's own result code and data reach the preview as if the system had delivered
        // them.
        shadowOf(preview).receiveResult(sent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    /** Back on the preview, then its result goes to the AOD home. */
    private fun back(preview: MainTorneRaActivity, home: AlwaysHomeActivity): Int {
        // Back closes the preview. Its result code then decides whether the home rebuilds.
        @Suppress("DEPRECATION") preview.onBackPressed()
        return handOn(preview, home)
    }

    /** The closed preview's result goes to the AOD home, which is waited for when it rebuilds its analog row. */
    private fun handOn(preview: MainTorneRaActivity, home: AlwaysHomeActivity): Int {
        assertTrue(preview.isFinishing)
        val oldTile = home.clockPanel2!!.getChildAt(0)
        val code = shadowOf(preview).resultCode
        // The home receives the preview's code with an intent naming the preview class.
        shadowOf(home).receiveResult(Intent(app, MainTorneRaActivity::class.java), code, null)
        if (code == 1001) {
            // On 1001 the home rebuilds its analog row. The test waits until the row has at least
            // 11 tiles again and its first tile is a new view, compared by identity. Any other
            // code returns without waiting.
            assertTrue(AodTestKit.runUntil { home.clockPanel2!!.childCount >= 11 && home.clockPanel2!!.getChildAt(0) !== oldTile })
        }
        return code
    }

    /** Page right and back, so the preview's page settles on the clock it opened with. */
    private fun settle(preview: MainTorneRaActivity) {
        // Paging right and back leaves the pager and the shared model on the clock the preview
        // opened with.
        val opened = MyApp.currentAodModel.modelId
        preview.findViewById<View>(R.id.iv_right_arrow).performClick()
        assertTrue(AodTestKit.runUntil { MyApp.currentAodModel.modelId != opened })
        preview.findViewById<View>(R.id.iv_left_arrow).performClick()
        assertTrue(AodTestKit.runUntil { MyApp.currentAodModel.modelId == opened })
    }

    @Test
    fun backAfterASavedEditClosesWith1001SoTheHomeShowsTheEditedClock() {
        val home = open(AlwaysHomeActivity::class.java)
        // Back without an edit gives RESULT_CANCELED, so the home does not rebuild.
        assertEquals(android.app.Activity.RESULT_CANCELED, back(previewFromHome(4, home).get(), home))

        val preview = previewFromHome(4, home).get()
        saveAnEdit(preview)
        // After a saved edit, back gives 1001.
        assertEquals(1001, back(preview, home))
        // The edited clock is stored first in the analog list and is no longer a default.
        val edited = loadAnalogModels(app)[0]
        assertFalse(edited.isDefault)
        // The rebuilt row starts with the edited clock.
        previewFromHome(0, home)
        assertEquals(edited.modelId, MyApp.currentAodModel.modelId)
    }

    @Test
    fun deleteRemovesAnEditedClockAfterTheConfirmAndTheHomeRebuildsWithoutIt() {
        val home = open(AlwaysHomeActivity::class.java)
        val first = previewFromHome(4, home).get()
        settle(first)
        // Delete is hidden for a default clock.
        assertEquals(View.GONE, first.findViewById<View>(R.id.tv_delete).visibility)
        saveAnEdit(first)
        back(first, home)
        val edited = loadAnalogModels(app)[0]

        val preview = previewFromHome(0, home).get()
        settle(preview)
        val delete = preview.findViewById<TextView>(R.id.tv_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        // For an edited clock, delete shows and carries the remove label.
        assertEquals(app.getString(R.string.btnRemove), delete.text.toString())
        delete.performClick()
        // btnNo dismisses the dialog: the edited clock stays first and the preview stays open.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
        assertEquals(edited.modelId, loadAnalogModels(app)[0].modelId)
        assertFalse(preview.isFinishing)

        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        // btnYes removes the edited clock from storage, then the preview closes with 1001.
        assertTrue(loadAnalogModels(app).none { it.modelId == edited.modelId })
        assertEquals(1001, handOn(preview, home))
        previewFromHome(0, home)
        // After the rebuild, the row's first tile is default analog clock 0 again.
        assertEquals(createAnalogModels()[0].modelId, MyApp.currentAodModel.modelId)
    }
}
