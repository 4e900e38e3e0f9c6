package com.bravorio.screen.alwaysondisplay.listener;

import android.view.View;

import com.bravorio.screen.alwaysondisplay.activity.PrivacyActivity;

/**
 * The "I agreed to ..." text ticks or clears the checkbox next to it.
 */
public class PrivacyTextClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyTextClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.privacyCheckBox.toggle();
    }
}
