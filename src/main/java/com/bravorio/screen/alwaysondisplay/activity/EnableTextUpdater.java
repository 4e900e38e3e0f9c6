package com.bravorio.screen.alwaysondisplay.activity;

import always.on.display.amoled.R;

/**
 * Shows "disable" on the service switch while the service runs.
 */
public class EnableTextUpdater implements Runnable {
    public final MainActivity activity;

    public EnableTextUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.enableText.setText(R.string.disable);
    }
}
