package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;

import java.util.Iterator;

// Continuation state of ClockDetailActivity.loadPictureClocks
public final class ClockDetailContinuation2 extends G5.c_2 {
    public ClockDetailActivity activity;
    public Iterator<?> viewIterator;
    public AlwaysOnDisplayModel model;
    public FrameLayout container;
    public Iterator<?> pendingIterator;
    public int index;
    public int count;
    public int step;
    public int offset;
    public Object result;
    public int stateFlags;
    public final ClockDetailActivity clockDetailActivity;

    public ClockDetailContinuation2(ClockDetailActivity clockDetailActivity, E5.d_2 continuation) {
        super(continuation);
        this.clockDetailActivity = clockDetailActivity;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Stores the resumed value first. Then it sets the top bit of stateFlags, keeping the
        // other bits, before re-entering loadPictureClocks with this same object.
        this.stateFlags |= 0x80000000;
        return ClockDetailActivity.loadPictureClocks(this.clockDetailActivity, this);
    }
}
