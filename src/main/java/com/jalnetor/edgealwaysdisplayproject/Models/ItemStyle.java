package com.jalnetor.edgealwaysdisplayproject.Models;

import java.io.Serializable;

/**
 * Every constructor sets verticalAlign to 2. A new constructor that skipped it would leave 0.
 */
public final class ItemStyle implements Serializable {
    public int rows = 1;
    public int columns = 1;
    public float scale = 0.5f;
    /**
     * The margins are boxed and can be set to null.
     */
    public Integer topMargin = 0;
    public Integer bottomMargin = 0;
    public boolean visible = true;
    public int horizontalAlign = 2;
    public int verticalAlign;

    public ItemStyle() {
        this.verticalAlign = 2;
    }

    public ItemStyle(int rows, int columns) {
        this.verticalAlign = 2;
        this.rows = rows;
        this.columns = columns;
    }

    public ItemStyle(int rows, int columns, int horijontalAlign) {
        this.verticalAlign = 2;
        this.rows = rows;
        this.columns = columns;
    }
}
