package com.bravorio.screen.alwaysondisplay.callback;

/**
 * A splash that waits for the app-open ad: called once the ad is closed.
 */
public interface LaunchCallback {
    void navigateToNextScreen();
}
