/*
 * Coroutine body that puts one clock text view into its row container and then places the row into
 * one of the detail activity's two clock list layouts, alternating by position. create rebuilds
 * the instance from the captured row, text view, position and activity for a new continuation, and
 * invoke runs the body at once with Unit as the resume value.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ClockViewAttachCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FrameLayout $row;
    public final TextView $tvClock;
    public final int $position;
    public final ClockDetailActivity this$0;

    public ClockViewAttachCoroutine(FrameLayout frameLayout, TextView textView, int i, ClockDetailActivity clockDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.$row = frameLayout;
        this.$tvClock = textView;
        this.$position = i;
        this.this$0 = clockDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClockViewAttachCoroutine(this.$row, this.$tvClock, this.$position, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ViewGroup row = this.$row;
        // The text view goes into the row before the row is attached; addView throws
        // IllegalStateException for a child that already has a parent, so a given row and text
        // view can pass through here only once.
        row.addView(this.$tvClock);
        // Even positions go to the first clock list, odd ones to the second.
        if (this.$position % 2 == 0) {
            ViewGroup group = this.this$0.clockListLayout;
            if (group == null) {
                // If the list layout is still null, the method returns null instead of Unit, and
                // the row, already holding the text view, stays detached.
                return null;
            }
            group.addView(row);
        } else {
            // For example, position 5 gives 5 % 2 = 1 and lands here, while position 4 goes to the
            // first list.
            ViewGroup group = this.this$0.secondClockListLayout;
            if (group == null) {
                return null;
            }
            group.addView(row);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ClockViewAttachCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
