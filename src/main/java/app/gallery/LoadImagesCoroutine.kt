/*
 * Queries every image row in external MediaStore storage on the IO dispatcher, newest first. Each
 * row becomes a GalleryMedia with a content URI and is appended to the activity's mediaList.
 * PickerRefreshTask then runs on the main thread.
 */
package app.gallery

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.feedback.iPicker.IPickerMultipleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IPickerMultipleActivity.loadImages() = withContext(Dispatchers.IO) {
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.MIME_TYPE
    )

    // Query Images
    val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From Android Q the collection is addressed by volume name; older releases use the fixed
        // external URI.
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
    val imageSelection = "${MediaStore.Images.Media.MIME_TYPE} LIKE ?"
    val imageSelectionArgs = arrayOf("image/%")

    // A null cursor skips the loop, but the main-thread refresh still runs; use closes the cursor
    // even if reading throws.
    contentResolver.query(
        imageCollection, projection, imageSelection, imageSelectionArgs,
        "${MediaStore.Images.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
        val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            // Each item URI appends the row id to the collection, so id 42 gives the collection
            // URI ending in /42.
            val contentUri = ContentUris.withAppendedId(imageCollection, id)
            // Rows are appended, not replaced, so running this twice adds every image again.
            mediaList += GalleryMedia(
                contentUri,
                cursor.getString(nameColumn),
                cursor.getLong(sizeColumn),
                cursor.getString(mimeColumn)
            )
        }
    }

    withContext(Dispatchers.Main) {
        PickerRefreshTask(this@loadImages, null).invoke(this, null)
    }
}
