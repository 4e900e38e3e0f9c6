/*
 * Robolectric tests for the preset wallpaper grid (WallpapersActivity) and the preview and apply
 * screen (SetApplyEditWallpaperActivity). setUp resets the MyApp fields these screens read, so
 * every test starts from the same state. openPreview opens the preview with an EdgeModel that
 * carries only a fileId in the "wallpaperPresetModel" extra, then runs pending main-thread work.
 * Tests tap views and then check the intents started, the results returned, and what ends up in
 * the "EDGE_PREF" SharedPreferences and in the fav and edited model lists. One test adds a test
 * purchase and restores it through PremiumActivity before opening the preview; its finally block
 * clears that purchase and turns ads back on, so later tests see a user who has not paid.
 */
package com.jalnetor.edgealwaysdisplayproject.wall

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.jalnetor.edgealwaysdisplayproject.Activities.AddEdgeLightningActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.SetApplyEditWallpaperActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpapersActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.PremiumActivity
import com.jalnetor.edgealwaysdisplayproject.utils.loadEditedModels
import com.jalnetor.edgealwaysdisplayproject.utils.loadFavModels
import com.jalnetor.edgealwaysdisplayproject.utils.saveEditedModels
import org.robolectric.shadows.ShadowDialog
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain
import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity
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
import java.time.Duration

/**
 * The preset wallpapers grid and the wallpaper preview / apply screen, opened as the program opens
 * them (the preview from the home screen with the chosen preset, the grid from the preview).
 */
@RunWith(RobolectricTestRunner::class)
class WallWallpapersTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // These MyApp fields are static, so each is set back to a fixed start value before every
        // test.
        MyApp.launchCount = 0
        MyApp.lastSelectedTheme = ""
        MyApp.selectedLanguage = ""
        MyApp.pageIndex = 0
        MyApp.lastCategory = ""
        MyApp.isNightMode = false
        MyApp.isEditing = false
    }

    /**
     * Runs the tasks already queued on the main looper; it does not advance the clock for delayed
     * tasks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun laidOut(recyclerView: RecyclerView): RecyclerView {
        // Gives the list a 1080x1920 layout so view holders exist for the taps by adapter
        // position.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        return recyclerView
    }

    private fun openPreview(fileId: Long): SetApplyEditWallpaperActivity {
        // Only the fileId is set; the preview uses it to pick which theme page to show.
        val preset = EdgeModel().apply { setFileId(fileId) }
        val intent = Intent(context, SetApplyEditWallpaperActivity::class.java).putExtra("wallpaperPresetModel", preset)
        val activity = Robolectric.buildActivity(SetApplyEditWallpaperActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun presetGridTapReturnsTheWallpaperToThePreview() {
        val activity = Robolectric.buildActivity(WallpapersActivity::class.java).setup().get()
        idle()
        val grid = laidOut(activity.findViewById(R.id.recycler_view))
        // Three bundled wallpapers and nine downloadable ones.
        assertEquals(12, grid.adapter!!.itemCount)
        // Position 1 is R.drawable.wallpaper_space. It is returned as the "position" and
        // "drawable" extras and also stored on MyApp.selectedWallpaperModel.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(1, result.getIntExtra("position", -1))
        assertEquals(R.drawable.wallpaper_space, result.getIntExtra("drawable", 0))
        assertEquals(R.drawable.wallpaper_space, MyApp.selectedWallpaperModel.wallpaperImage)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun presetGridIsReboundWhenConnectivityChanges() {
        val activity = Robolectric.buildActivity(WallpapersActivity::class.java).setup().get()
        idle()
        var rebinds = 0
        // Counts whole-list notifications (notifyDataSetChanged), not item-level ones.
        activity.wallpaperAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                rebinds++
            }
        })
        // A single connectivity broadcast must cause exactly one rebind.
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        idle()
        assertEquals(1, rebinds)
    }

    @Test
    fun previewAppliesTheThemeAsTheLiveWallpaper() {
        val activity = openPreview(10)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
        // All presets of the data file are pages; the preset strip is filled (PresetListCoroutine).
        assertEquals(90, pager.adapter!!.itemCount)
        // Page index 1 is the opened theme (fileId 10).
        assertEquals(1, pager.currentItem)
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.rvPresets).adapter!!.itemCount)

        // Apply opens the system live-wallpaper chooser aimed at WallpaperServiceMain.
        activity.findViewById<View>(R.id.setEditOrApply).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(ComponentName(context, WallpaperServiceMain::class.java), started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val prefs = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
        // The preview of the system chooser reads the backup.
        assertEquals(10L, Gson().fromJson(prefs.getString("DATA_PREF_EDGE_MODEL_BACKUP", null), EdgeModel::class.java).fileId)

        // Set as wallpaper: the running engine's model is saved and the screen closes with 100.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
        // Advances the main looper clock by 1.6 s, so the delayed save and close run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        // After the chooser returns RESULT_OK, the theme is also saved as the main model, and the
        // screen closes with result code 100.
        assertEquals(10L, Gson().fromJson(prefs.getString("DATA_PREF_EDGE_MODEL", null), EdgeModel::class.java).fileId)
        assertEquals(100, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewKeepsAPremiumPageLockedWhenSwipedTo() {
        val activity = openPreview(10)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
        // The premium overlay is hidden on the opened, free page.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.premiumLoading).visibility)
        // The opened theme (page 2) is free; page 3 is a premium theme with no reward: the premium
        // overlay covers it.
        pager.setCurrentItem(2, false)
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.premiumLoading).visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun previewTakesTheImagePickedInTheGallery() {
        val activity = openPreview(10)
        // With the permission already granted, requestPermission goes straight on to the gallery
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        activity.requestPermission("android.permission.READ_MEDIA_IMAGES")
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(IPickerGalleryActivity::class.java.name, picker.component!!.className)

        // The path goes into lastCategory before the result is delivered, as the gallery picker
        // does on a pick.
        MyApp.lastCategory = "/sdcard/DCIM/Camera/a.jpg"
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null)
        idle()
        // pageItems holds one pair per page; first is that page's EdgeModel.
        val page = activity.pageItems[activity.viewPager.currentItem].first!!
        assertEquals("/sdcard/DCIM/Camera/a.jpg", page.wallpaperFiePath)
        assertEquals("/sdcard/DCIM/Camera/a.jpg", MyApp.currentEdgeModel.wallpaperFiePath)
    }

    @Test
    fun previewTakesThePresetChosenInTheGrid() {
        val activity = openPreview(10)
        // The preset strip's fourth tile opens the grid of preset wallpapers.
        laidOut(activity.findViewById(R.id.rvPresets)).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val grid = shadowOf(activity).nextStartedActivity
        assertEquals(WallpapersActivity::class.java.name, grid.component!!.className)

        // The same extras that the grid returns for position 1 in
        // presetGridTapReturnsTheWallpaperToThePreview.
        val chosen = Intent().putExtra("position", 1).putExtra("drawable", R.drawable.wallpaper_space)
        shadowOf(activity).receiveResult(grid, Activity.RESULT_OK, chosen)
        idle()
        // The chosen drawable reaches both the shared current model and the shown page's model.
        assertEquals(R.drawable.wallpaper_space, MyApp.currentEdgeModel.wallpaperImage)
        assertEquals(R.drawable.wallpaper_space, activity.pageItems[activity.viewPager.currentItem].first!!.wallpaperImage)
    }

    @Test
    fun previewFavouriteButtonAddsAndRemovesTheTheme() {
        val activity = openPreview(10)
        // The favourite toggle has the id backdefault. The first tap adds fileId 10 to the saved
        // favourites.
        val favourite = activity.findViewById<View>(R.id.backdefault)
        favourite.performClick()
        assertEquals(listOf(10L), loadFavModels(context).map { it.fileId })
        // The button ignores a second tap within its 500 ms debounce.
        Thread.sleep(600)
        favourite.performClick()
        // The second tap, after the debounce window, removes the theme again, leaving an empty
        // list.
        assertEquals(emptyList<Long>(), loadFavModels(context).map { it.fileId })
    }

    @Test
    fun previewDeletesTheShownEditedThemeAfterConfirmation() {
        MyApp.launchCount = 1
        // Two edited themes are saved. The preview of fileId 2 shows the delete button.
        saveEditedModels(context, arrayListOf(EdgeModel().apply { setFileId(1) }, EdgeModel().apply { setFileId(2) }))
        val activity = openPreview(2)
        val delete = activity.findViewById<View>(R.id.deleteVertical)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Only the shown theme (2) is removed, and the screen finishes.
        assertEquals(listOf(1L), loadEditedModels(context).map { it.fileId })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPayingUsersEditOpensTheEdgeEditorOnThePreviewsTheme() {
        // Only the test's own call stands for a purchase; the premium screen's restore finds it.
        BillingClient.addPurchaseForTest(Purchase("{\"productId\":\"weekly_plan\",\"purchaseToken\":\"token\"}", ""))
        try {
            // The premium screen is opened as if for a feature, and its restore button finds the
            // test purchase.
            val premium = Robolectric.buildActivity(PremiumActivity::class.java, Intent(context, PremiumActivity::class.java).putExtra("IsApplyingToFeature", true)).setup().get()
            premium.getBinding().tvRestore.performClick()
            // Polls up to 50 times at 20 ms, about one second, for the restore to turn ads off.
            repeat(50) { if (AdManager.adsEnabled) { Thread.sleep(20); idle() } }
            assertFalse(AdManager.adsEnabled)

            val activity = openPreview(10)
            activity.findViewById<View>(R.id.editVerticalLay).performClick()
            // Edit starts the editor for a result and passes the current page index as
            // "editedPos".
            val edit = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(AddEdgeLightningActivity::class.java.name, edit.component!!.className)
            assertEquals(activity.viewPager.currentItem, edit.getIntExtra("editedPos", -1))

            // The editor changes the preview's theme and saves it as a new edit.
            val editor = Robolectric.buildActivity(AddEdgeLightningActivity::class.java, edit).setup().get()
            (editor.binding!!.sizeBar.parent as android.widget.LinearLayout).getChildAt(2).performClick()
            editor.binding!!.doneButton.performClick()
            // Done asks for confirmation; txtRight confirms the save.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtRight).performClick()
            idle()
            // Exactly one edited theme is saved. Its border size matches the shared current model,
            // and the editor returns 200.
            val saved = loadEditedModels(context).single()
            assertEquals(MyApp.currentEdgeModel.BORDER_SIZE, saved.BORDER_SIZE)
            assertEquals(200, shadowOf(editor).resultCode)
        } finally {
            // Runs even when an assertion fails, so the purchase and the ads flag do not reach
            // other tests.
            BillingClient.clearPurchasesForTest()
            AdManager.adsEnabled = true
        }
    }

    @Test
    fun previewSaveAndEditStayBehindThePremiumScreen() {
        // Without a purchase, both save (withoutAdLay) and edit lead to PremiumActivity and not to
        // their action.
        val activity = openPreview(10)
        activity.findViewById<View>(R.id.withoutAdLay).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.editVerticalLay).performClick()
        val premium = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, premium.component!!.className)
        // Edit marks its premium intent with "fromEditVertical".
        assertTrue(premium.getBooleanExtra("fromEditVertical", false))
        assertFalse(activity.isFinishing)
        val prefs = context.getSharedPreferences("EDGE_PREF", Context.MODE_PRIVATE)
        // The preview stays open, and no backup model was written, because apply never ran.
        assertFalse(prefs.contains("DATA_PREF_EDGE_MODEL_BACKUP"))
    }
}
