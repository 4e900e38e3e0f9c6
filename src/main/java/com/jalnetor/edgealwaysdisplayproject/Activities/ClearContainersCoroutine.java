/*
 * Empties both clock column layouts of a ClockDetailActivity by removing all of their child views.
 * create makes a fresh instance that holds only the activity, and invoke calls create and runs
 * invokeSuspend immediately.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearContainersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;

    public ClearContainersCoroutine(ClockDetailActivity clockDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearContainersCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result in obj is rethrown before any view is removed.
        ResultKt.throwOnFailure(obj);
        ViewGroup viewGroup = this.activity.clockListLayout;
        // A null first column is skipped silently and does not change the return value.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        ViewGroup viewGroup2 = this.activity.secondClockListLayout;
        // The first column is cleared even when the second is missing. Only in that case is null
        // returned instead of Unit.INSTANCE.
        if (viewGroup2 == null) {
            return null;
        }
        viewGroup2.removeAllViews();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a new instance, so the clear can run repeatedly, each time removing
        // whatever the columns hold at that moment.
        return ((ClearContainersCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
