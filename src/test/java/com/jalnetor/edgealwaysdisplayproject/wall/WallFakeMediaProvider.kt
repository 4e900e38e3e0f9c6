/*
 * A fixed image store for the picker tests. Each query builds a MatrixCursor with the requested
 * projection, or with every column it knows when the projection is null. It fills one row for each
 * of the three images, or only for the images whose bucket matches when the selection mentions
 * bucket_id. Inserts, updates and deletes change nothing.
 */
package com.jalnetor.edgealwaysdisplayproject.wall

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * The device's image store for the picker tests: three images in two buckets ("Camera" and
 * "Screenshots"), answering the projections and the bucket_id filter the pickers ask for.
 */
class WallFakeMediaProvider : ContentProvider() {
    class Image(val id: Long, val bucketId: String, val bucket: String, val data: String, val name: String, val size: Long)

    companion object {
        /**
         * Ids run 3, 2, 1 and the query ignores sortOrder, so rows always come in this order:
         * position 0 is c.jpg (id 3), 1 is b.jpg, 2 is a.jpg.
         */
        val images = listOf(
            Image(3, "10", "Camera", "/sdcard/DCIM/Camera/c.jpg", "c.jpg", 300),
            Image(2, "20", "Screenshots", "/sdcard/Pictures/Screenshots/b.jpg", "b.jpg", 200),
            Image(1, "10", "Camera", "/sdcard/DCIM/Camera/a.jpg", "a.jpg", 100),
        )
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf("_id", "bucket_id", "bucket_display_name", "_data", "_display_name", "_size", "mime_type")
        val cursor = MatrixCursor(columns)
        // Any selection that contains "bucket_id" filters on the first selection argument,
        // whatever the rest of its text says; for example "20" leaves only b.jpg. Otherwise all
        // three images come back.
        val rows = if (selection != null && selection.contains("bucket_id")) images.filter { it.bucketId == selectionArgs!![0] } else images
        for (image in rows) {
            // A column the code does not know gets null. datetaken and date_added reuse the id, so
            // c.jpg (3) reads as the latest.
            cursor.addRow(columns.map { column ->
                when (column) {
                    "_id" -> image.id
                    "bucket_id" -> image.bucketId
                    "bucket_display_name" -> image.bucket
                    "_data" -> image.data
                    "_display_name" -> image.name
                    "_size" -> image.size
                    "mime_type" -> "image/jpeg"
                    "datetaken", "date_added" -> image.id
                    else -> null
                }
            }.toTypedArray())
        }
        return cursor
    }

    /**
     * Writes are no-ops: insert gives no Uri, and delete and update report 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
