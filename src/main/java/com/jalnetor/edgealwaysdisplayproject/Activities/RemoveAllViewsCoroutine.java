package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;

/**
 * Empties both clock list columns on the activity.
 */
public final class RemoveAllViewsCoroutine extends G5.i implements M5.p_2 {
    public final ClockDetailActivity activity;

    public RemoveAllViewsCoroutine(ClockDetailActivity clockDetailActivity, E5.d_2 continuation) {
        super(2, continuation);
        this.activity = clockDetailActivity;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new RemoveAllViewsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        ViewGroup viewGroup = this.activity.clockListLayout;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        ViewGroup viewGroup2 = this.activity.secondClockListLayout;
        // The first column is cleared even when the second is missing. Only in that case is null
        // returned instead of B5.x_2.a.
        if (viewGroup2 == null) {
            return null;
        }
        viewGroup2.removeAllViews();
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveAllViewsCoroutine) f((E5.d_2) continuation, (X5.w_2) coroutineScope)).i(B5.x_2.a);
    }
}
