/*
 * Robolectric tests for three flows: the gallery picker, the wallpaper screen's route from a pick
 * through the cropper, and the feedback screen's multi-image picker. Before each test the fake
 * provider is registered as the "media" store and MyApp.lastCategory is cleared, because the
 * gallery picker writes its pick there. waitFor pumps the main looper while the pickers load on
 * other threads. laidOut gives a RecyclerView a 1080x1920 layout so its view holders exist before
 * a test taps them by adapter position. Each test then taps views and checks the result code, the
 * result or started intent, and the shared MyApp fields.
 */
package com.jalnetor.edgealwaysdisplayproject.wall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpaperTarget
import com.jalnetor.edgealwaysdisplayproject.Activities.WallpapersActivity
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The gallery picker (folders, then images, then the pick goes back; camera; close; open-folder)
 * and the multi-image picker of the feedback screen (several picks, Confirm only with a
 * selection, the list goes back).
 */
@RunWith(RobolectricTestRunner::class)
class WallPickersTest {
    @Before
    fun setUp() {
        // Registered under the authority "media", so MediaStore queries made by the pickers reach
        // WallFakeMediaProvider and see its three images.
        Robolectric.setupContentProvider(WallFakeMediaProvider::class.java, "media")
        // The gallery picker returns its pick through this static field. The close test expects it
        // still empty, so a value left by an earlier test must not carry over.
        MyApp.lastCategory = ""
    }

    /** Runs the main looper until [done] holds; the pickers load on background threads. */
    private fun waitFor(done: () -> Boolean) {
        // Ten seconds of wall-clock time: long enough for the loader threads, short enough that a
        // hang fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Run the main-thread tasks posted so far, then sleep briefly so background loaders
            // can post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle and a check, so a timeout fails here with "timed out" and not at a later
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }

    private fun laidOut(recyclerView: RecyclerView): RecyclerView {
        // Before measure and layout, a RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        return recyclerView
    }

    @Test
    fun galleryPickerGoesFromFoldersToImagesAndReturnsThePick() {
        val activity = Robolectric.buildActivity(IPickerGalleryActivity::class.java).setup().get()
        // Waits until the folders, the images and the image adapter are all in place before it
        // reads them.
        waitFor { activity.folders != null && activity.images != null && activity.imageRecycler!!.adapter != null }
        // A virtual "All" folder first, then one per bucket; the first folder's images are shown.
        assertEquals(listOf("All", "Camera", "Screenshots"), activity.folders!!.map { (it as app.picker.ui.ImageFolder).name })
        // The "All" folder is shown first and holds all three images of the store.
        assertEquals(3, activity.imageRecycler!!.adapter!!.itemCount)

        // The open-folder button shows the folder list; picking "Screenshots" shows its image.
        activity.findViewById<View>(R.id.IV_open_folder_list).performClick()
        assertEquals(View.VISIBLE, activity.folderRecycler!!.visibility)
        // Position 2 is Screenshots, after All (0) and Camera (1).
        laidOut(activity.folderRecycler!!).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Screenshots holds only b.jpg (bucket "20"), so both the list and the adapter shrink to
        // one.
        waitFor { activity.images!!.size == 1 && activity.imageRecycler!!.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, activity.folderRecycler!!.visibility)
        assertEquals("Screenshots", activity.titleText!!.text.toString())

        // Tapping the image shows Select; Select answers RESULT_OK with the path in MyApp.lastCategory.
        laidOut(activity.imageRecycler!!).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_select).visibility)
        activity.findViewById<View>(R.id.tv_select).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked image comes back as its _data path from the provider.
        assertEquals("/sdcard/Pictures/Screenshots/b.jpg", MyApp.lastCategory)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun galleryPickerCameraAsksForThePermissionAndCloseLeavesWithoutAPick() {
        val activity = Robolectric.buildActivity(IPickerGalleryActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_camera).performClick()
        // The camera tap asks for the CAMERA permission; nothing else is requested first.
        assertEquals(listOf("android.permission.CAMERA"), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        activity.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Closing leaves lastCategory at the empty value that setUp set.
        assertEquals("", MyApp.lastCategory)
    }

    @Test
    fun galleryPickerCameraDeniedOffersTheSettings() {
        val activity = Robolectric.buildActivity(IPickerGalleryActivity::class.java).setup().get()
        // The result is delivered by hand with request code 1 and -1 (PERMISSION_DENIED), which
        // brings up the dialog that offers the settings.
        activity.onRequestPermissionsResult(1, arrayOf("android.permission.CAMERA"), intArrayOf(-1))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The dialog's positive button opens this app's details page in the system settings and
        // dismisses the dialog.
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.action)
        assertEquals("package:" + activity.packageName, started.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun galleryPickIsCroppedByTheCropperAndReturnedAsTheWallpaper() {
        val activity = Robolectric.buildActivity(WallpapersActivity::class.java).setup().get()
        // Photo access granted: the gallery picker opens.
        activity.onRequestPermissionsResult(100, arrayOf("android.permission.READ_MEDIA_IMAGES"), intArrayOf(0))
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(IPickerGalleryActivity::class.java.name, picker.component!!.className)

        // The picked image, once loaded, goes to the cropper's screen at 9:16, JPEG quality 80.
        val picked = Uri.parse("file:///sdcard/DCIM/Camera/a.jpg")
        // The target's ready callback is called directly with a plain red drawable, as a loader
        // would call it once the picked image has loaded. Request code 1 is passed through.
        WallpaperTarget(activity, picked, 1).onResourceReady(ColorDrawable(Color.RED), null)
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        val options = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
        assertEquals(listOf(9, 16, 80), listOf(options.aspectRatioX, options.aspectRatioY, options.outputCompressQuality))
        assertTrue(options.fixAspectRatio)
        assertEquals(Bitmap.CompressFormat.JPEG, options.outputCompressFormat)

        val cropped = Uri.parse("file:///data/cache/cropped.jpg")
        // The cropper's result: the picked and cropped URIs, and a 9x16 crop rect to match the
        // requested ratio.
        val result = CropImage.ActivityResult(picked, cropped, null, floatArrayOf(), android.graphics.Rect(0, 0, 9, 16), 0, android.graphics.Rect(0, 0, 9, 16), 1)
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The cropped URI travels two ways: as the "wallpaperImageUrl" extra of the result and on
        // MyApp.currentEdgeModel.
        assertEquals(cropped.toString(), shadowOf(activity).resultIntent.getStringExtra("wallpaperImageUrl"))
        assertEquals(cropped.toString(), MyApp.currentEdgeModel.wallpaperImageUrl)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun multiPickerConfirmsOnlyWithASelectionAndReturnsTheList() {
        // Opened as the feedback screen opens it.
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), "com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity")
        // The screen is opened by an explicit class-name intent with no extras, the way the
        // feedback screen opens it.
        val activity = Robolectric.buildActivity(IPickerMultipleActivity::class.java, intent).setup().get()
        // All three store images are loaded. Confirm stays disabled while nothing is picked.
        waitFor { activity.mediaList.size == 3 }
        val confirm = activity.binding.confirmView
        assertFalse(confirm.isEnabled)

        val grid = laidOut(activity.binding.recyclerView)
        // Picks positions 0 and 2 (c.jpg and a.jpg), which enables Confirm.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(confirm.isEnabled)
        // Unpicking and picking again keeps Confirm's state in step with the selection.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(confirm.isEnabled)
        // The final selection is positions 0 then 1, that is ids 3 and 2.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        confirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getStringArrayListExtra("selectedMedia")!!
        // Each entry reads "content URI with id, name, size, mime type", listed in the order
        // picked, which here is also grid order.
        assertEquals(listOf("content://media/external/images/media/3,c.jpg,300,image/jpeg", "content://media/external/images/media/2,b.jpg,200,image/jpeg"), picked)
    }

    @Test
    fun multiPickerCloseReturnsNothing() {
        val activity = Robolectric.buildActivity(IPickerMultipleActivity::class.java).setup().get()
        // Closing finishes the screen without setting any result intent.
        activity.binding.closeView.performClick()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).resultIntent)
    }
}
