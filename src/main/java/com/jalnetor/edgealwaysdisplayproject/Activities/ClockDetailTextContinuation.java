package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.View;
import android.widget.TextView;

import java.util.Iterator;

/**
 * State object handed back into loadDigitalClocks each time it resumes.
 */
public final class ClockDetailTextContinuation extends G5.c_2 {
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

    public ClockDetailTextContinuation(ClockDetailActivity clockDetailActivity, E5.d_2 continuation) {
        super(continuation);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002 before
        // loadDigitalClocks runs.
        this.label |= Integer.MIN_VALUE;
        return ClockDetailActivity.loadDigitalClocks(this.activity, this);
    }
}
