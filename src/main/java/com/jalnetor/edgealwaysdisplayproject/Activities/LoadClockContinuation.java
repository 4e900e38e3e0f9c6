package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;

import java.util.Iterator;

public final class LoadClockContinuation extends G5.c_2 {
    public final ClockDetailActivity activity;
    public ClockDetailActivity clockActivity;
    public AlwaysOnDisplayModel currentModel;
    public FrameLayout currentLayout;
    public int index;
    public Iterator iterator;
    public int limit;
    public Iterator pendingClocks;
    public int position;
    public Object result;
    public int stateFlags;
    public int total;

    public LoadClockContinuation(ClockDetailActivity clockDetailActivity, E5.d_2 continuation2) {
        super(continuation2);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as resuming, so loadHybridClocks continues from
        // the saved fields instead of starting over.
        this.stateFlags |= Integer.MIN_VALUE;
        return ClockDetailActivity.loadHybridClocks(this.activity, this);
    }
}
