/*
 * Clears the device wallpaper through WallpaperManager and runs EdgeSettingsToastTask on the main
 * thread if the clear throws. It then dismisses the progress dialog held in the ObjectRef. Both
 * main-thread steps are skipped once the activity is finishing.
 */
package app.language

import android.app.WallpaperManager
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

object WallpaperClearCoroutine {

    suspend fun wallpaperClearCoroutine(
        activity: EdgeSettingsActivity,
        dialog: Ref.ObjectRef<*>
    ) {
        try {
            WallpaperManager.getInstance(activity.applicationContext).clear()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                if (!activity.isFinishing) {
                    EdgeSettingsToastTask.run_(activity)
                }
            }
        }
        // This runs whether or not the clear succeeded, so the dialog is dismissed in both cases.
        try {
            withContext(Dispatchers.Main) {
                if (!activity.isFinishing) {
                    DismissProgressTask.run_(dialog)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
