package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Places one clock label in its frame, then the frame in one of two panels chosen by index.
 */
public final class AttachClockViewCoroutine extends G5.i implements M5.p_2 {
    public final ClockDetailActivity activity;
    public final int index;
    public final FrameLayout layout;
    public final TextView view;

    public AttachClockViewCoroutine(FrameLayout frameLayout, TextView textView, int i, ClockDetailActivity clockDetailActivity, E5.d_2 continuation2) {
        super(2, continuation2);
        this.layout = frameLayout;
        this.view = textView;
        this.index = i;
        this.activity = clockDetailActivity;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation2, Object obj) {
        int i = this.index;
        ClockDetailActivity clockDetailActivity = this.activity;
        return new AttachClockViewCoroutine(this.layout, this.view, i, clockDetailActivity, continuation2);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        // The label goes into the frame first. A view that already has a parent makes addView
        // throw IllegalStateException.
        this.layout.addView(this.view);
        // Even indexes go to the first panel, odd ones to the second
        int i = this.index % 2;
        B5.x_2 unit = null;
        B5.x_2 unit2 = B5.x_2.a;
        FrameLayout frameLayout = this.layout;
        if (i != 0) {
            ViewGroup viewGroup = this.activity.clockPanel2;
            if (viewGroup != null) {
                viewGroup.addView(frameLayout);
                unit = unit2;
            }
        } else {
            ViewGroup viewGroup2 = this.activity.clockPanel1;
            if (viewGroup2 != null) {
                viewGroup2.addView(frameLayout);
                unit = unit2;
            }
        }
        // Returns null when the chosen panel is null. The label is then inside the frame, but the
        // frame is attached nowhere.
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttachClockViewCoroutine) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}
