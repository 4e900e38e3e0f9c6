package com.bravorio.screen.alwaysondisplay.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.EdgeClockOptionsActivity;

/**
 * Notifications on: without the write-settings permission it asks for it first (the result comes
 * back to settingsResultLauncher); with it, it asks for notification access when this app has
 * none yet.
 */
public class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EdgeClockOptionsActivity activity;

    public NotificationCheckedListener(EdgeClockOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EdgeClockOptionsActivity activity = this.activity;
        if (!isChecked) {
            return;
        }
        if (!Settings.System.canWrite(activity)) {
            activity.settingsResultLauncher.launch(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        } else if (!activity.isNotificationListenerEnabled()) {
            activity.dialog = activity.createNotificationAccessDialog();
            activity.dialog.show();
        }
    }
}
