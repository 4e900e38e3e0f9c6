package com.bravorio.screen.alwaysondisplay.service;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Runs once the system's lock timeout has passed after screen-off: if the device is locked by then
 * and the screen is still off, the service tries to show the clock.
 */
public class BelowOreoLockTimeoutRunnable implements Runnable {
    public final AlwaysOnServiceBelowOreo service;
    public final Context context;

    public BelowOreoLockTimeoutRunnable(AlwaysOnServiceBelowOreo service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        boolean isLocked = ((KeyguardManager) this.service.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
        if (isLocked && !this.service.screenOn) {
            this.service.tryStartLockScreen(this.context);
        }
    }
}
