/*
 * Holds the resume state for ClockDetailActivity.loadAnalogClocks. When the coroutine machinery
 * resumes this object, invokeSuspend records the incoming result, sets the flag bit and calls
 * loadAnalogClocks again with this same object. The public fields therefore persist across that
 * re-entry, and only loadAnalogClocks can read or write them.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClockDetailCoroutine extends ContinuationImpl {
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

    public ClockDetailCoroutine(ClockDetailActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // loadAnalogClocks receives only the continuation, so the resumed value has to be kept on
        // this object for it to pick up.
        this.result = result;
        // Sign bit marks the continuation as resumed before re-entering the suspend function.
        flags |= 0x80000000;
        return activity.loadAnalogClocks(this);
    }
}
