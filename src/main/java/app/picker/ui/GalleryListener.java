/*
 * Delivers a loaded image list back to the activity on its UI thread, by mode. Mode 0 stores the
 * list in activity.images and posts a SwitchRunnable with 10. Any other mode leaves images
 * untouched and posts an app.dispatch DispatchRunnable carrying the list, a different class from
 * the one FolderClickHandler submits.
 */
package app.picker.ui;

import android.app.Activity;

import app.dispatch.DispatchRunnable;

import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;

import app.sheet.SwitchRunnable;

import java.util.ArrayList;

public final class GalleryListener implements ImagesLoadedListener {
    public final int mode;
    public final IPickerGalleryActivity activity;

    public GalleryListener(IPickerGalleryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onImagesLoaded(ArrayList list) {
        switch (mode) {
            case 0:
                {
                    IPickerGalleryActivity activity = this.activity;
                    activity.images = list;
                    activity.runOnUiThread(new SwitchRunnable(activity, 10));
                    return;
                }
            default:
                {
                    Activity activity = this.activity;
                    activity.runOnUiThread(new DispatchRunnable(2, activity, list));
                    return;
                }
        }
    }
}
