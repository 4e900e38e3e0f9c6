package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;

import java.util.Iterator;

/**
 * Continuation passed to ClockDetailActivity.loadAnalogClocks. Its fields carry that function's
 * state between resumptions.
 */
public final class ClockDetailCoroutine extends G5.c_2 {
    public ClockDetailActivity clockActivity;
    public Iterator modelIterator;
    public AlwaysOnDisplayModel model;
    public FrameLayout frame;
    public Iterator iterator;
    public int index;
    public int count;
    public int total;
    public int step;
    public Object result;
    public int flags;
    public final ClockDetailActivity activity;

    public ClockDetailCoroutine(ClockDetailActivity activity, E5.d_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object i(Object result) {
        // Stored before re-entry so loadAnalogClocks can read the value it was resumed with.
        this.result = result;
        // Sign bit marks the continuation as resumed before re-entering the suspend function.
        flags |= 0x80000000;
        return ClockDetailActivity.loadAnalogClocks(activity, this);
    }
}
