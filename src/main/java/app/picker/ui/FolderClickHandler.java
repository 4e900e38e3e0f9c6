/*
 * Sends a tapped row of the picker lists to an action chosen by mode. Mode 0 handles a folder tap:
 * it hides one activity view and submits a DispatchRunnable on the activity's executor to load
 * that folder's images. The loaded list comes back to a FolderImagesListener tied to the tapped
 * position. Any other mode shows that view again.
 */
package app.picker.ui;

import android.app.Activity;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;

import app.ads.DispatchRunnable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public final class FolderClickHandler {
    public final int mode;
    public final IPickerGalleryActivity activity;
    /**
     * Holds the newest listener strongly, because the job gets only a WeakReference; without this
     * field the listener could be collected before results arrive. Each folder tap replaces it.
     */
    private FolderImagesListener pendingListener;

    public FolderClickHandler(IPickerGalleryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onItemClick(int position, View view) {
        switch (mode) {
            case 0:
                {
                    IPickerGalleryActivity activity = this.activity;
                    // view may be null; when present it is disabled only until execute returns,
                    // not until the load finishes.
                    if (view != null) {
                        view.setEnabled(false);
                    }
                    List folders = activity.folders;
                    Objects.requireNonNull(folders);
                    // An empty folder list skips the load but still re-enables the view.
                    if (!folders.isEmpty()) {
                        activity.findViewById(2131363005).setVisibility(8);
                        List folderList = activity.folders;
                        Objects.requireNonNull(folderList);
                        ImageFolder folder = (ImageFolder) folderList.get(position);
                        // A null folder entry sends a null bucket id to the job.
                        String bucketId = folder != null ? folder.bucketId : null;
                        this.pendingListener = new FolderImagesListener(activity, position);
                        WeakReference reference = new WeakReference<>(this.pendingListener);
                        DispatchRunnable job = new DispatchRunnable(bucketId, activity, reference, 4);
                        activity.executor.execute(job);
                    }
                    if (view != null) {
                        view.setEnabled(true);
                    }
                    return;
                }
            case 1:
                {
                    Activity activity = this.activity;
                    activity.findViewById(2131363005).setVisibility(0);
                    return;
                }
            default:
                {
                    IPickerGalleryActivity activity = this.activity;
                    List images = activity.images;
                    // Throws if images is null, and get throws for a position outside the list,
                    // before the view is shown.
                    Objects.requireNonNull(images);
                    ImageItem item = (ImageItem) images.get(position);
                    activity.findViewById(2131363005).setVisibility(0);
                    return;
                }
        }
    }
}
