package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

/**
 * Every constructor sets verticalAlignment to 2. text is final and is "" unless passed in, in
 * which case null is kept as given.
 */
public final class TextStyle implements Serializable {
    public int maxLines = 1;
    public float textSize = 50.0f;
    public Integer color = 0;
    public Integer shadowColor = 0;
    public boolean shadowEnabled = true;
    public int alignment = 2;
    public int verticalAlignment;
    public final String text;

    public TextStyle(String text, int maxLines, int color) {
        this.verticalAlignment = 2;
        this.text = text;
        this.maxLines = maxLines;
        this.color = color;
    }

    public TextStyle(int maxLines, int color) {
        this.verticalAlignment = 2;
        this.text = "";
        this.maxLines = maxLines;
        this.color = color;
    }

    public TextStyle() {
        this.verticalAlignment = 2;
        this.text = "";
    }
}
