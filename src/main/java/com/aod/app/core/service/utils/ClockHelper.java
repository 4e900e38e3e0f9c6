package com.aod.app.core.service.utils;

import android.content.Context;

/**
 * The analog clock view's helper from the 2020 build: it keeps the context the clock draws in.
 */
public class ClockHelper {
    public final Context context;

    public ClockHelper(Context context) {
        this.context = context;
    }
}
