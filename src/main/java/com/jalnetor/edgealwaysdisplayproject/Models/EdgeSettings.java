package com.jalnetor.edgealwaysdisplayproject.Models;

/**
 * The battery limit of the edge lighting (DATA_PREF_CHARGING): when enabled, the border is hidden
 * while the battery level is below progress percent.
 */
public class EdgeSettings {
    private boolean enabled = false;
    private int progress = 0;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
