package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

/**
 * @Objects: OverlayConfig
 * - Holds data for configuration
 */
public final class OverlayConfig implements Serializable {
    /**
     * Implements Serializable with no explicit serialVersionUID, so adding, removing or retyping a
     * field changes the computed version.
     */
    public String imagePath;
    public int mode;
    public float alpha = 0.5f;
    public Integer priority = 0;
    public Integer repeatCount = 0;

    /**
     * The -1 defaults lie outside 0–23 and 0–59, so an unset time can be told apart from any real
     * one.
     */
    public int startHour = -1;
    public int startMinute = -1;
    public int endHour = -1;
    public int endMinute = -1;
    public boolean enabled = true;
    public int shape = 2;
    public int animationType = 2;

    public OverlayConfig(String imagePath) {
        this.mode = 2;
        this.imagePath = imagePath;
    }

    public OverlayConfig() {
        this.mode = 2;
        this.imagePath = "";
    }
}
