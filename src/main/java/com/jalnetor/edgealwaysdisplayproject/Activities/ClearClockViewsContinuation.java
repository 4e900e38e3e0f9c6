/*
 * Coroutine body that removes every child view from the activity's two clock list layouts. invoke
 * creates a new instance bound to the given continuation and runs invokeSuspend on it. Either
 * layout may be null, and a null layout is skipped.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearClockViewsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;

    public ClearClockViewsContinuation(ClockDetailActivity clockDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearClockViewsContinuation(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        // throwOnFailure rethrows a failed resume value before any layout is cleared.
        ResultKt.throwOnFailure(obj);
        ViewGroup clockListLayout = this.activity.clockListLayout;
        if (clockListLayout != null) {
            clockListLayout.removeAllViews();
        }
        ViewGroup secondClockListLayout = this.activity.secondClockListLayout;
        if (secondClockListLayout != null) {
            secondClockListLayout.removeAllViews();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // The result depends only on the second layout: Unit when it exists and null when it does
        // not, whatever happened to the first.
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearClockViewsContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
