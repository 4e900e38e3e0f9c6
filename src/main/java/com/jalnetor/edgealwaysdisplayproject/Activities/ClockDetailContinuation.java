/*
 * Holds the local state of ClockDetailActivity.loadEdgeClocks across suspensions: two iterators,
 * the current model and layout, integer counters and the last result. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label and calls loadEdgeClocks again with this
 * same object.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClockDetailContinuation extends ContinuationImpl {
    public ClockDetailActivity clockActivity;
    public Iterator itemIterator;
    public AlwaysOnDisplayModel model;
    public FrameLayout layout;
    public Iterator subIterator;
    public int index;
    public int count;
    public int column;
    public int row;
    public Object result;
    public int label;
    public final ClockDetailActivity activity;

    public ClockDetailContinuation(ClockDetailActivity clockDetailActivity, Continuation continuation) {
        super(continuation);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadEdgeClocks(this);
    }
}
