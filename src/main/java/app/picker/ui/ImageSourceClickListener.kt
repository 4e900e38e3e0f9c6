/*
 * Handles a click on a picker control, and kind picks the action: 0 hides the folder panel, 1
 * finishes the activity, 2 finishes it with RESULT_OK, 3 opens the camera, and any other value
 * shows the folder list. Each branch disables the clicked view first and enables it again before
 * onClick returns.
 */
package app.picker.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.jalnetor.edgealwaysdisplayproject.R
import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity

class ImageSourceClickListener(
    val activity: IPickerGalleryActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        var kind = kind
        val activity = activity

        when(kind) {
            0 -> {
                v.isEnabled = false
                activity?.hideFolderPanel()

                // Re-enable after dismiss
                v.isEnabled = true
            }

            1 -> {
                v.isEnabled = false
                activity?.finish()
                v.isEnabled = true
            }

            2 -> {
                v.isEnabled = false
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                v.isEnabled = true
            }

            3 -> {
                v.isEnabled = false
                // Without CAMERA permission, this click only requests it (request code 1) and does
                // not open the camera. With the permission, launchCamera gets the activity's
                // cameraRequestCode.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
                    activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
                } else {
                    activity.launchCamera(activity.cameraRequestCode)
                }
                v.isEnabled = true
            }

            else -> {
                v.isEnabled = false

                // The overlay and the folder list are shown together, and the arrow turns 180
                // degrees. The null-safe calls skip a view that is null.
                activity.overlayView?.visibility = View.VISIBLE
                activity.folderRecycler?.visibility = View.VISIBLE

                activity.findViewById<ImageView>(R.id.iv_folder_arrow).run {
                    rotation = 180f
                }

                v.isEnabled = true
            }
        }

    }
}
