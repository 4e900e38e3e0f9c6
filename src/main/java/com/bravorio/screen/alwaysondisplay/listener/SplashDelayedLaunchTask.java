/*
 * Runnable given to the splash screen's timer. Each run calls navigateToNextScreen on the activity
 * it was built with, and that method picks the screen.
 */
package com.bravorio.screen.alwaysondisplay.listener;

import com.bravorio.screen.alwaysondisplay.activity.SplashActivity;

/**
 * The splash's timer: opens the next screen.
 */
public class SplashDelayedLaunchTask implements Runnable {
    public final SplashActivity activity;

    public SplashDelayedLaunchTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.navigateToNextScreen();
    }
}
