/*
 * Carries the local state of ClockDetailActivity.loadPictureClocks across suspensions, so that
 * method can continue from where it stopped when this object is resumed.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of ClockDetailActivity.loadPictureClocks
public final class ClockDetailContinuation2 extends ContinuationImpl {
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

    public ClockDetailContinuation2(ClockDetailActivity clockDetailActivity, Continuation continuation) {
        super(continuation);
        this.clockDetailActivity = clockDetailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resumption the incoming value is stored and stateFlags marked, then loadPictureClocks
        // is re-entered with this same object rather than a new one, so the saved fields stay
        // available to it.
        this.result = obj;
        this.stateFlags |= 0x80000000;
        return this.clockDetailActivity.loadPictureClocks(this);
    }
}
