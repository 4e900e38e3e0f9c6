package app.callbacks;

import com.jalnetor.edgealwaysdisplayproject.Activities.WallpapersActivity;
import com.jalnetor.edgealwaysdisplayproject.utils.RequestState;

/**
 * Reports the state of one wallpaper download to the grid row at position, through the screen's
 * "ImageWallpapers" broadcast.
 */
public final class DownloadCallback {
    public final WallpapersActivity activity;
    public final int position;

    public DownloadCallback(WallpapersActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /** Started shows the row's progress overlay at 0; any other state ends it and rebinds the row. */
    public void onStateChanged(RequestState state) {
        if (state == RequestState.Started) {
            activity.sendDownloadBroadcast(position, "0", true);
        } else {
            activity.sendDownloadBroadcast(position, null, false);
        }
    }
}
