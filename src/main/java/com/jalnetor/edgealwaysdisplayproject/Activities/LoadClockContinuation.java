/*
 * Carries the local state of ClockDetailActivity.loadHybridClocks between suspension points: the
 * iterators, current model and frame, counters and the last resumed value live in these fields.
 * Each resume goes through invokeSuspend, which stores the value, sets the top bit of stateFlags
 * and calls loadHybridClocks again with this same object.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadClockContinuation extends ContinuationImpl {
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

    public LoadClockContinuation(ClockDetailActivity clockDetailActivity, Continuation continuation2) {
        super(continuation2);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.activity.loadHybridClocks(this);
    }
}
