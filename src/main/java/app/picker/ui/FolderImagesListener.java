/*
 * Receives the images loaded for a tapped folder, stores them in the activity's images field, then
 * posts a PositionJob to the UI thread with that folder's position.
 */
package app.picker.ui;

import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;

import runnables.PositionJob;

import java.util.ArrayList;

public final class FolderImagesListener implements ImagesLoadedListener {
    public final IPickerGalleryActivity activity;
    public final int position;

    public FolderImagesListener(IPickerGalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onImagesLoaded(ArrayList list) {
        IPickerGalleryActivity activity = this.activity;
        // Assigned before posting, so the UI job reads the new list.
        activity.images = list;
        activity.runOnUiThread(new PositionJob(position, 2, activity));
    }
}
