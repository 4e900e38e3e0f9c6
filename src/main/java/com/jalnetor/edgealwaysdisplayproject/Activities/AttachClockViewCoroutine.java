/*
 * Places one clock text view inside its own FrameLayout and adds that frame to one of the
 * activity's two clock columns, picked by the clock's index. create copies the captured frame,
 * view, index and activity onto a new instance, and invoke runs create and then invokeSuspend in
 * one step. The body returns Unit when the frame was attached and null when the chosen column is
 * missing.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AttachClockViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;
    public final int index;
    public final FrameLayout layout;
    public final TextView view;

    public AttachClockViewCoroutine(FrameLayout frameLayout, TextView textView, int i, ClockDetailActivity clockDetailActivity, Continuation continuation2) {
        super(2, continuation2);
        this.layout = frameLayout;
        this.view = textView;
        this.index = i;
        this.activity = clockDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.index;
        ClockDetailActivity clockDetailActivity = this.activity;
        return new AttachClockViewCoroutine(this.layout, this.view, i, clockDetailActivity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The text view goes into the frame before the frame gets a parent; addView throws if a
        // child already has a parent, so each view and frame pair can be attached only once.
        this.layout.addView(this.view);
        // Even indexes go to the first panel, odd ones to the second
        int i = this.index % 2;
        Unit unit = null;
        Unit unit2 = Unit.INSTANCE;
        FrameLayout frameLayout = this.layout;
        // A negative odd index also goes to the second panel: -3 % 2 is -1, which is not 0.
        if (i != 0) {
            ViewGroup viewGroup = this.activity.secondClockListLayout;
            if (viewGroup != null) {
                viewGroup.addView(frameLayout);
                unit = unit2;
            }
        } else {
            ViewGroup viewGroup2 = this.activity.clockListLayout;
            if (viewGroup2 != null) {
                viewGroup2.addView(frameLayout);
                unit = unit2;
            }
        }
        // A null result means the frame holds the view but sits in no column.
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttachClockViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
