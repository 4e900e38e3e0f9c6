/*
 * Runs as a coroutine body that places one FrameLayout into one of the activity's two column
 * layouts, chosen by the item index. create rebuilds the instance with the same index, layout and
 * activity for a new continuation. invoke runs create and then invokeSuspend, and returns whatever
 * invokeSuspend gives back.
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

public final class ContainerFrameAdder extends SuspendLambda implements Function2 {
    public final int index;
    public final ClockDetailActivity activity;
    public final FrameLayout layout;

    public ContainerFrameAdder(int index, Continuation continuation, FrameLayout layout, ClockDetailActivity activity) {
        super(2, continuation);
        this.index = index;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClockDetailActivity activity = this.activity;
        FrameLayout layout = this.layout;
        return new ContainerFrameAdder(index, continuation, layout, activity);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // even positions go to the first column, odd ones to the second
        int remainder = index % 2;
        // Stays null when the target column layout is null, so the caller gets null instead of
        // Unit and the frame is not added anywhere.
        Unit nothing = null;
        Unit unit = Unit.INSTANCE;
        FrameLayout frame = layout;
        ClockDetailActivity activity = this.activity;
        // For index 4 the remainder is 0, so the frame lands in clockListLayout; index 5 leaves 1
        // and picks secondClockListLayout. A negative odd index gives -1 in Java and also takes
        // the else branch.
        if (remainder == 0) {
            ViewGroup group = activity.clockListLayout;
            if (group == null) {
                return nothing;
            }
            group.addView(frame);
        } else {
            ViewGroup group = activity.secondClockListLayout;
            if (group == null) {
                return nothing;
            }
            group.addView(frame);
        }
        nothing = unit;
        return nothing;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope scope = (CoroutineScope) o;
        // Returns invokeSuspend's value itself, so the null from a missing column reaches the
        // caller.
        return ((ContainerFrameAdder) this.create(scope, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

}
