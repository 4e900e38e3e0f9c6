package com.bravorio.screen.alwaysondisplay.service;

import android.content.Context;
import android.content.Intent;

/**
 * Runs two seconds after screen-off: if the screen is still off, opens the always-on clock over
 * the lock screen and records that the overlay is shown.
 */
public class OreoAboveOverlayRunnable implements Runnable {
    public final AlwaysOnServiceOreoAbove service;
    public final Context context;

    public OreoAboveOverlayRunnable(AlwaysOnServiceOreoAbove service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        if (this.service.screenOn) {
            return;
        }
        Intent intent = new Intent(this.context, DisplayOnLockServiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
        this.service.settings.setOverlayShown(true);
    }
}
