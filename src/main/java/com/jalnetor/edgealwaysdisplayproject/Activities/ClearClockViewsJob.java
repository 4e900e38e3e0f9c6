/*
 * Empties the activity's two clock list containers when the coroutine runs, reading both fields at
 * that moment rather than at creation. It returns Unit only when secondClockListLayout exists, and
 * otherwise returns null, even if the first list was cleared.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine started from ClockDetailActivity; clears the clock list views
public final class ClearClockViewsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;

    public ClearClockViewsJob(ClockDetailActivity clockDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearClockViewsJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ClockDetailActivity context = this.activity;
        ViewGroup viewGroup = context.clockListLayout;
        // Each container is checked on its own, so a missing first list does not stop the second
        // from being cleared.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        final ViewGroup viewGroup2 = context.secondClockListLayout;
        if (viewGroup2 != null) {
            viewGroup2.removeAllViews();
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Runs a new copy at once, since the body has no suspension point.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearClockViewsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
