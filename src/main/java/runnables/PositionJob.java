/*
 * Runs on the gallery picker once a folder has been chosen and its images loaded. It reads the
 * activity's folders, title view, images and image list, sets the title to the name of the folder
 * at position, closes the folder panel and rebuilds the image grid as two columns with a new
 * GalleryAdapter. Each view and list it reads is checked for null first, so only the parts that
 * are set up change; hideFolderPanel is called in every case.
 */
package runnables;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ui.FolderClickHandler;
import app.picker.ui.GalleryAdapter;
import app.picker.ui.ImageFolder;

import com.jalnetor.edgealwaysdisplayproject.utils.imagePickerGallery.IPickerGalleryActivity;

import java.util.List;

/**
 * UI job of the gallery picker after a folder's images are loaded (kind 2): the title becomes the
 * folder's name, the folder panel closes and the image grid shows the folder's images.
 */
public final class PositionJob implements Runnable {
    public final int position;
    public final int kind;
    public final IPickerGalleryActivity activity;

    public PositionJob(int position, int kind, IPickerGalleryActivity activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        IPickerGalleryActivity activity = this.activity;
        List folders = activity.folders;
        TextView titleText = activity.titleText;
        // The bounds check skips the title when position is past the end of folders; a null folder
        // sets the title to null text.
        if (titleText != null && folders != null && position < folders.size()) {
            ImageFolder folder = (ImageFolder) folders.get(position);
            titleText.setText(folder != null ? folder.name : null);
        }
        activity.hideFolderPanel();
        List images = activity.images;
        RecyclerView imageRecycler = activity.imageRecycler;
        if (images != null && imageRecycler != null) {
            imageRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
            imageRecycler.setAdapter(new GalleryAdapter(activity, images, new FolderClickHandler(activity, 1), (byte) 0));
        }
    }
}
