/*
 * Keeps the state that ClockDetailActivity.loadDigitalClocks needs between suspensions: an
 * iterator, the current item, a view and a TextView, counters and the last result. On resumption
 * invokeSuspend records the value, sets the sign bit of label and re-enters loadDigitalClocks with
 * this object.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClockDetailTextContinuation extends ContinuationImpl {
    public ClockDetailActivity clockActivity;
    public Iterator iterator;
    public Object current;
    public View view;
    public TextView textView;
    public int index;
    public int count;
    public int column;
    public int row;
    public Object result;
    public int label;
    public final ClockDetailActivity activity;

    public ClockDetailTextContinuation(ClockDetailActivity clockDetailActivity, Continuation continuation) {
        super(continuation);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadDigitalClocks(this);
    }
}
