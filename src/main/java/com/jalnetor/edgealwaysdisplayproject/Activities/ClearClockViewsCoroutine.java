/*
 * Empties both clock columns of a ClockDetailActivity so clock frames can be attached again from
 * scratch. create rebinds the captured activity to a new continuation, and invoke runs the body at
 * once without suspending.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearClockViewsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;

    public ClearClockViewsCoroutine(ClockDetailActivity clockDetailActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = clockDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ClearClockViewsCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ClockDetailActivity clockDetailActivity = this.activity;
        ViewGroup viewGroup = clockDetailActivity.clockListLayout;
        // Each column is cleared on its own, so a missing first column does not stop the second
        // from being cleared.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        ViewGroup viewGroup2 = clockDetailActivity.secondClockListLayout;
        // The result is null when the second column is missing, even if the first was cleared, and
        // Unit otherwise.
        if (viewGroup2 == null) {
            return null;
        }
        viewGroup2.removeAllViews();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearClockViewsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
