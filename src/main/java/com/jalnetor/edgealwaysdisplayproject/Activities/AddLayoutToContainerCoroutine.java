/*
 * Places a FrameLayout into the first or second column ViewGroup of a ClockDetailActivity,
 * depending on whether a position is even. create binds the captured position, layout and activity
 * to a new continuation. invoke calls create and then invokeSuspend straight away, so the whole
 * body runs in one step with no suspension point.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddLayoutToContainerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position$inlined;
    public final ClockDetailActivity activity$inlined;
    public final FrameLayout layout$inlined;

    public AddLayoutToContainerCoroutine(int i, Continuation continuation, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity) {
        super(2, continuation);
        this.position$inlined = i;
        this.activity$inlined = clockDetailActivity;
        this.layout$inlined = frameLayout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The position comes first and the continuation second, as the constructor expects. obj is
        // ignored.
        return new AddLayoutToContainerCoroutine(this.position$inlined, continuation, this.layout$inlined, this.activity$inlined);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows the exception if obj is a failed Result, before any view is
        // touched.
        ResultKt.throwOnFailure(obj);
        FrameLayout layout = this.layout$inlined;
        // Even positions go to the first column, odd ones to the second
        if (this.position$inlined % 2 == 0) {
            // Position 4 gives 4 % 2 = 0 and picks clockListLayout here. Position -2 also gives 0.
            ViewGroup viewGroup = this.activity$inlined.clockListLayout;
            if (viewGroup != null) {
                viewGroup.addView(layout);
            } else {
                // If the target column view is missing, nothing is added and null is returned
                // instead of Unit.INSTANCE.
                return null;
            }
        } else {
            ViewGroup viewGroup2 = this.activity$inlined.secondClockListLayout;
            if (viewGroup2 != null) {
                viewGroup2.addView(layout);
            } else {
                // A missing second column also adds nothing and returns null.
                return null;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddLayoutToContainerCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
