/*
 * Kotlin coroutine body that builds the picker's folder list from MediaStore and hands it to a
 * listener held by WeakReference. It queries all external images newest first and keeps one
 * ImageFolder per bucket id. It puts a synthetic All entry with id -1 in front and calls
 * onImagesLoaded with the result. invoke runs invokeSuspend directly on a fresh copy, so the query
 * runs on whichever thread calls invoke.
 */
package app.picker.ui;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LoadFoldersTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IPickerGalleryActivity activity;
    public final WeakReference listenerRef;

    public LoadFoldersTask(IPickerGalleryActivity activity, WeakReference reference, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.listenerRef = reference;
    }

    /**
     * Builds a new task with the same activity and listener for each continuation; invoke calls
     * this before running the body.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadFoldersTask(activity, listenerRef, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList folders = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"bucket_id", "_data", "bucket_display_name"};
        // Sorting by datetaken descending makes the first row seen for each bucket its newest
        // image, which becomes that folder's cover.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, "datetaken DESC");
        ArrayList bucketIds = new ArrayList<>();
        if (cursor != null) {
            // bucket_id must exist or this throws; the other two use getColumnIndex, which gives
            // -1 for a missing column.
            int bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id");
            int nameColumn = cursor.getColumnIndex("bucket_display_name");
            int dataColumn = cursor.getColumnIndex("_data");
            while (cursor.moveToNext()) {
                try {
                    ImageFolder folder = new ImageFolder();
                    folder.bucketId = cursor.getString(bucketIdColumn);
                    // Rows of an already seen bucket are skipped, and contains scans the list
                    // linearly. Example: rows (b1, a.jpg), (b2, c.jpg), (b1, d.jpg) yield All(-1,
                    // a.jpg), b1(a.jpg), b2(c.jpg).
                    if (!bucketIds.contains(folder.bucketId)) {
                        folder.name = cursor.getString(nameColumn);
                        folder.coverPath = cursor.getString(dataColumn);
                        // The first entry is a virtual "All" folder using the newest image as cover.
                        if (folders.isEmpty()) {
                            String coverPath = folder.coverPath;
                            ImageFolder allFolder = new ImageFolder();
                            allFolder.bucketId = "-1";
                            allFolder.name = "All";
                            allFolder.coverPath = coverPath;
                            folders.add(allFolder);
                        }
                        folders.add(folder);
                        bucketIds.add(folder.bucketId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        // If the listener has been collected the list is dropped; a null cursor still delivers an
        // empty list.
        Reference reference = this.listenerRef;
        if (reference.get() != null) {
            ImagesLoadedListener listener = (ImagesLoadedListener) reference.get();
            if (listener != null) {
                listener.onImagesLoaded(folders);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        LoadFoldersTask task = (LoadFoldersTask) create(scope, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
