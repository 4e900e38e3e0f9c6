package app.language;

import android.provider.Settings;
import android.view.View;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.EdgeSettingsActivity;
import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.Services.WallpaperServiceMain;
import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

/**
 * Posted by EdgeSettingsActivity.initViews: shows the wallpaper switch and the overlay row as the
 * live wallpaper and the stored overlay flag are now.
 */
public final class EdgeSettingsViewsTask implements Runnable {
    public final EdgeSettingsActivity activity;

    public EdgeSettingsViewsTask(EdgeSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean running = EdgeSettingsKt.isServiceRunning(activity, WallpaperServiceMain.class);
        if (activity.pickerSwitch != null) {
            activity.pickerSwitch.setChecked(running);
        }
        // The overlay row only matters while the live wallpaper runs.
        View overlayPermissionRow = activity.findViewById(R.id.ll_overlay_drawing_permission_layout);
        if (overlayPermissionRow != null) {
            overlayPermissionRow.setVisibility(running ? View.VISIBLE : View.GONE);
        }
        if (activity.permissionSwitch != null) {
            activity.permissionSwitch.setChecked(running && EdgeSettingsKt.isAppOverdrawEnabled(activity) && Settings.canDrawOverlays(activity));
        }
    }
}
