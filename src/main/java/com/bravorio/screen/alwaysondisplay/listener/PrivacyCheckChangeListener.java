/*
 * Keeps PrivacyActivity.privacyAccepted equal to the checkbox state, and
 * PrivacyAcceptClickListener checks that flag before going on. A toggle() from the agreement text
 * also reaches this listener, because it changes the checked state.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import android.widget.CompoundButton;

import com.bravorio.screen.alwaysondisplay.activity.PrivacyActivity;

/**
 * The privacy checkbox: records whether the user agreed.
 */
public class PrivacyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyActivity activity;

    public PrivacyCheckChangeListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.privacyAccepted = isChecked;
    }
}
