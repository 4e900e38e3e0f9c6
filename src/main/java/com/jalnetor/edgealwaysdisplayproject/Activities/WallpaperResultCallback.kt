package com.jalnetor.edgealwaysdisplayproject.Activities

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jalnetor.edgealwaysdisplayproject.Models.EdgeModel
import com.jalnetor.edgealwaysdisplayproject.Models.WallpaperItem
import com.jalnetor.edgealwaysdisplayproject.MyApp
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils
import com.jalnetor.edgealwaysdisplayproject.utils.addEditedModel
import com.jalnetor.edgealwaysdisplayproject.utils.saveAddedEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.saveEdgeModel
import com.jalnetor.edgealwaysdisplayproject.utils.setWallpaperType
import kotlinx.coroutines.launch
import java.io.File

/**
 * One callback serves several launchers, and kind picks how result is read. Every branch but the
 * last casts result to ActivityResult, so kind must match the launcher it is registered with.
 */
class WallpaperResultCallback(
    private val activity: SetApplyEditWallpaperActivity,
    private val kind: Int
) : ActivityResultCallback<androidx.activity.result.ActivityResult> {
    /* Only kind 2 (the preset chosen in WallpapersActivity, editLauncher) is registered by the
       activity; kinds 0, 1, 3, 4, 5 served launchers of an older version of the screen.
    /**
     * Clears the isLoaded flag checked in kind 4, so that S0.g_2 call can run again.
     */
    override fun d() {
        activity.isLoaded = false
    }
    */

    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        when (kind) {
            /*
            0 -> {
                val activityResult = result as androidx.activity.result.ActivityResult
                // -1 is Activity.RESULT_OK. An empty editImagePath means there is no edited image,
                // and nothing is loaded.
                if (activityResult.resultCode == -1 && MyApp.editImagePath != "") {
                    val uri = Uri.fromFile(File(MyApp.editImagePath))
                    try {
                        Glide.with(activity).load(uri)
                            .downsample(B1.n_2.g)
                            .diskCacheStrategy(u1.k_2.d)
                            .into(EditedImageTarget(activity, uri, 0))
                    } catch (e: Exception) {
                        // Fall back to the cropper when the image cannot be loaded directly
                        val options = j2.p_2(uri, j2.q_2())
                        options.b()
                        val cropOptions = options.b
                        cropOptions.X = false
                        cropOptions.t = true
                        options.a(9, 16)
                        cropOptions.Q = 80
                        options.c(Bitmap.CompressFormat.JPEG)
                        activity.cropImageLauncher.launch(options)
                    }
                }
            }
            1 -> {
                // The code is stored in pendingResult first, and that stored value is what
                // setResult forwards below.
                val keyCode = (result as androidx.activity.result.ActivityResult).resultCode
                activity.pendingResult = keyCode
                try {
                    when (keyCode) {
                        700, 200 -> {
                            Log.d("return result", keyCode.toString())
                            // Only 200 turns on preview mode and may clear the lock; 700 just
                            // forwards the code and finishes.
                            if (activity.pendingResult == 200) {
                                activity.isPreviewMode = true
                                activity.updateApplyButton()
                                // The lock is cleared only while the status text reads
                                // pause_service, and is saved only if it was set.
                                if (activity.statusText?.text == activity.getString(R.string.pause_service)) {
                                    if (MyApp.isLocked) {
                                        MyApp.isLocked = false
                                        MyApp.isLandscape = true
                                        saveEdgeModel(activity, MyApp.currentEdgeModel)
                                    }
                                }
                            }
                            activity.setResult(activity.pendingResult)
                            activity.finish()
                        }
                        -1 -> {
                            // lifecycleScope cancels this setup if the activity is destroyed
                            // before it completes.
                            activity.lifecycleScope.launch {
                                activity.setupCoroutine()
                            }
                        }
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            }
            */
            2 -> {
                val activityResult = result as androidx.activity.result.ActivityResult
                val itemList = activity.presetModels
                try {
                    // Any result other than OK restores the previous preset selection and stops.
                    if (activityResult.resultCode != -1) {
                        activity.presetListener?.selectPosition(activity.selectedIndex)
                        return
                    }
                    // currentEdgeModel comes from the first element of the current page's Pair. A
                    // failed cast or a null there returns before data is read.
                    val item = activity.pageItems[activity.viewPager.getCurrentItem()] as Pair<*, *>
                    val editedModel = item.first
                    MyApp.currentEdgeModel = editedModel!! as EdgeModel
                } catch (e: Exception) {
                    println(e.message)
                    return
                }
                val data = activityResult.data ?: return
                try {
                    // The URL is checked first, then the file path, then the drawable id. A
                    // missing "drawable" extra reads as 0.
                    if (data.hasExtra("position")) {
                        val pos = data.getIntExtra("position", 0)
                        if (data.hasExtra("wallpaperImageUrl")) {
                            activity.applyImageUrl(data.getStringExtra("wallpaperImageUrl").toString())
                        } else if (data.hasExtra("wallpaperFiePath")) {
                            activity.applyFilePath(data.getStringExtra("wallpaperFiePath").toString())
                        } else {
                            val drawableResId = data.getIntExtra("drawable", 0)
                            // A matching drawable at any position but 3 reselects its own slot.
                            // Otherwise the drawable goes into slot 2, which is selected.
                            if (drawableResId == itemList[pos].fileType && pos != 3) {
                                activity.selectDrawable(itemList[pos].fileType, pos)
                            } else {
                                if (itemList.isNotEmpty()) {
                                    itemList[2] = WallpaperItem(drawableResId, "", true)
                                }
                                activity.selectDrawable(drawableResId, 2)
                            }
                        }
                        // Kind 4 checks this flag to store the model as a newly edited one on
                        // apply.
                        MyApp.isNightMode = true
                        activity.statusText?.setText(R.string.start_service)
                        val adapter = activity.pagerAdapter
                        adapter?.setWallpaper(
                            MyApp.pageIndex,
                            MyApp.lastSelectedTheme,
                            MyApp.selectedLanguage
                        )
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            }
            /*
            4 -> {
                val data = result as androidx.activity.result.ActivityResult
                try {
                    if (data.resultCode == -1) {
                        activity.isApplied = true
                        MyApp.isLandscape = true
                        // The file id takes startTimeMillis before it is reset. So a model stamped
                        // at 1000 is saved with 1000, and the next edit starts from the current
                        // time.
                        if (MyApp.isNightMode) {
                            MyApp.isNightMode = false
                            activity.isApplied = true
                            MyApp.currentEdgeModel.setFileId(MyApp.startTimeMillis)
                            MyApp.currentEdgeModel.setEdited(false)
                            addEditedModel(activity, MyApp.currentEdgeModel)
                            MyApp.startTimeMillis = System.currentTimeMillis()
                        }
                        activity.updateApplyButton()
                        saveEdgeModel(activity, MyApp.currentEdgeModel)
                        saveAddedEdgeModel(activity, MyApp.currentEdgeModel)
                        activity.getSharedPreferences("EDGE_PREF", 0)?.edit()?.putBoolean("DATA_PREF_PRESET_WALL_ENABLED", true)?.apply()
                        setWallpaperType(activity, 2)
                        val appInstance = activity.getApplication()
                        (appInstance as MyApp).startMainServiceIfNeeded()
                        activity.statusText?.setText(activity.getString(R.string.pause_service))
                        // Without overlay permission only a toast appears. With it, isLoaded
                        // allows a single S0.g_2 call until d() clears the flag.
                        if (Settings.canDrawOverlays(activity)) {
                            val msg = activity.getString(R.string.applied_edge_series)
                            if (!activity.isLoaded) {
                                activity.isLoaded = true
                                S0.g_2(activity, msg, WallpaperResultCallback(activity, 3))
                            }
                        } else {
                            ViewUtils.showToast(activity, activity.getString(R.string.applied_edge_series))
                        }
                    } else {
                        MyApp.isLandscape = false
                        ViewUtils.showToast(activity, activity.getString(R.string.apply_failed))
                        // On a failed apply, the model's file id reverts to lastUpdateTime.
                        MyApp.currentEdgeModel.setFileId(MyApp.lastUpdateTime)
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            }
            5 -> {
                val keyCode = (result as androidx.activity.result.ActivityResult).resultCode
                if (keyCode == -1) {
                    activity.presetListener?.notifyItemChanged(1)
                    // From API 33 (TIRAMISU) gallery access uses READ_MEDIA_IMAGES; older versions
                    // use READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.requestPermission("android.permission.READ_MEDIA_IMAGES")
                    } else {
                        activity.requestPermission("android.permission.READ_EXTERNAL_STORAGE")
                    }
                }
            }
            else -> {
                // Every other kind, 3 included, is read as j2.s_2. A non-null d shows the
                // permission toast; otherwise a non-null c is applied as an image URL.
                val galleryResult = result as j2.s_2
                if (galleryResult.d == null) {
                    galleryResult.c?.let {
                        try {
                            activity.applyImageUrl(it.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    ViewUtils.showToast(activity, activity.getString(R.string.permission_required))
                }
            }
            */
        }
    }
}
