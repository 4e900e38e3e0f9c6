package dialogs

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import listeners.AnimationEndAction

/**
 * A one-time message shown at once over the screen. When it closes, the callback hears of it:
 * as AnimationEndAction.onAnimationEnd() when it is one, otherwise as an OK ActivityResult.
 */
class GalleryPresenter(context: Context, message: String, callback: Any?) {
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .create()

    init {
        dialog.setOnDismissListener {
            when (callback) {
                is AnimationEndAction -> callback.onAnimationEnd()
                is ActivityResultCallback<*> ->
                    @Suppress("UNCHECKED_CAST")
                    (callback as ActivityResultCallback<ActivityResult>).onActivityResult(ActivityResult(Activity.RESULT_OK, null))
            }
        }
        dialog.show()
    }
}
