package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.bravorio.screen.alwaysondisplay.service.AlwaysOnServiceBelowOreo;
import com.bravorio.screen.alwaysondisplay.service.AlwaysOnServiceOreoAbove;

/**
 * The home screen's service switch: stops the always-on service when it runs, otherwise starts it
 * (asking first for the overlay permission it needs to show the clock over the lock screen), and
 * updates the label, background and motion progress to match.
 */
public class NotifyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NotifyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /** The service for this Android version: the foreground one from Oreo (API 26) on. */
    public static Class<?> serviceClass() {
        return Build.VERSION.SDK_INT >= 26 ? AlwaysOnServiceOreoAbove.class : AlwaysOnServiceBelowOreo.class;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        Intent service = new Intent(activity, serviceClass());
        if (activity.isServiceRunning(serviceClass())) {
            activity.stopService(service);
            activity.motionLayout.setProgress(0.0f);
            activity.notifyButton.setBackground(AppCompatResources.getDrawable(activity, R.drawable.textview_round));
            activity.enableText.setText(R.string.enable);
            return;
        }
        if (!Settings.canDrawOverlays(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            activity.startForegroundService(service);
        } else {
            activity.startService(service);
        }
        activity.motionLayout.setProgress(1.0f);
        activity.notifyButton.setBackground(AppCompatResources.getDrawable(activity, R.drawable.textview_round_white));
        activity.enableText.post(new EnableTextUpdater(activity));
    }
}
