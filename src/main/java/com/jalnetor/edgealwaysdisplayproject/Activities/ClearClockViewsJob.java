package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;

// Coroutine started from ClockDetailActivity; clears the clock list views
public final class ClearClockViewsJob extends G5.i implements M5.p_2 {
    public final ClockDetailActivity activity;

    public ClearClockViewsJob(ClockDetailActivity clockDetailActivity, E5.d_2 continuation) {
        super(2, continuation);
        this.activity = clockDetailActivity;
    }

    /**
     * Creates a new job on the same activity. The second argument is unused.
     */
    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new ClearClockViewsJob(this.activity, continuation);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        ClockDetailActivity context = this.activity;
        ViewGroup viewGroup = context.clockListLayout;
        // Each layout is null-checked separately, so a missing first layout does not stop the
        // second from being cleared.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        final ViewGroup viewGroup2 = context.secondClockListLayout;
        if (viewGroup2 != null) {
            viewGroup2.removeAllViews();
            return B5.x_2.a;
        }
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearClockViewsJob) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}
