/*
 * Defines clock geometry settings with defaults that Gson maps to short JSON keys through
 * SerializedName. Gson builds the object with the implicit no-arg constructor, so the initializers
 * run first and any key missing from the JSON keeps its default value.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ClockSizes implements Serializable {
    @SerializedName("cetnerSize")
    public int centerSize = 50;
    @SerializedName("x")
    public int offsetX = 0;
    @SerializedName("y")
    public int offsetY = 0;
    @SerializedName("hr")
    public int hourHandLength = 65;
    @SerializedName("wr")
    public int hourHandWidth = 40;
    @SerializedName("mr")
    public int minuteHandOffset = 0;
    @SerializedName("mm")
    public int minuteHandLength = 70;
    @SerializedName("wm")
    public int minuteHandWidth = 20;
    @SerializedName("s")
    public int secondHandLength = 60;
    @SerializedName("ws")
    public int secondHandWidth = 70;
    /**
     * Without a SerializedName annotation, this field is read and written under its own name,
     * "digitalSize".
     */
    public int digitalSize = 120;
    @SerializedName("digitalX")
    public int digitalOffset = 60;
    @SerializedName("tickSize")
    public int tickRadius = 120;
    @SerializedName("tickx")
    public int tickOffset = 0;
    @SerializedName("ticks")
    public int tickCount = 1;
    @SerializedName("tickw")
    public int tickWidth = 1;
}
