package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;

/**
 * Removes every view from both clock panels, skipping any panel that is null.
 */
public final class ClearClockViewsCoroutine extends G5.i implements M5.p_2 {
    public final ClockDetailActivity activity;

    public ClearClockViewsCoroutine(ClockDetailActivity clockDetailActivity, E5.d_2 continuation2) {
        super(2, continuation2);
        this.activity = clockDetailActivity;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation2, Object obj) {
        return new ClearClockViewsCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        ClockDetailActivity clockDetailActivity = this.activity;
        ViewGroup viewGroup = clockDetailActivity.clockPanel1;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        ViewGroup viewGroup2 = clockDetailActivity.clockPanel2;
        // A missing clockPanel2 returns null instead of Unit, even though clockPanel1 has already
        // been cleared.
        if (viewGroup2 == null) {
            return null;
        }
        viewGroup2.removeAllViews();
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearClockViewsCoroutine) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}
