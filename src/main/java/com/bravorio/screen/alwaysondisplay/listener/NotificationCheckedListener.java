package com.bravorio.screen.alwaysondisplay.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.TextOnClockActivity;

/**
 * Notifications on: without the write-settings permission it asks for it first (the result comes
 * back to notificationSettingsLauncher); with it, it asks for notification access when this app
 * has none yet.
 */
public class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TextOnClockActivity activity;

    public NotificationCheckedListener(TextOnClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextOnClockActivity activity = this.activity;
        if (!isChecked) {
            return;
        }
        if (!Settings.System.canWrite(activity)) {
            activity.notificationSettingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        } else if (!activity.isNotificationListenerEnabled()) {
            activity.notificationDialog = activity.createNotificationDialog();
            activity.notificationDialog.show();
        }
    }
}
