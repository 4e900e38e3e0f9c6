package com.bravorio.screen.alwaysondisplay.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bravorio.screen.alwaysondisplay.activity.MainActivity;
import com.bravorio.screen.alwaysondisplay.activity.PrivacyActivity;

/**
 * Accept: once the user has agreed, stores that the privacy screen was shown (the splash reads it)
 * and opens the home screen; otherwise asks the user to agree first.
 */
public class PrivacyAcceptClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyAcceptClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrivacyActivity activity = this.activity;
        if (!activity.privacyAccepted) {
            Toast.makeText(activity, "Please accept the terms and privacy policy", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.getSharedPreferences("remote_config_preferences", 0).edit().putBoolean("is_privacy_shown", true).apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
