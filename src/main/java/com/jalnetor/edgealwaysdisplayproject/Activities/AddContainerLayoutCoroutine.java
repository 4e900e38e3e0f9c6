/*
 * Adds one clock container layout to one of the two column layouts of a ClockDetailActivity,
 * choosing the column by whether a position is even or odd. The constructor captures the position,
 * layout and activity. f copies them into a new instance for a given continuation, and invoke runs
 * f and then i, where the column is chosen and addView happens.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AddContainerLayoutCoroutine extends G5.i implements M5.p_2 {
    public final int position$inlined;
    public final ClockDetailActivity activity$inlined;
    public final FrameLayout layout$inlined;

    public AddContainerLayoutCoroutine(int i, E5.d_2 continuation, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity) {
        super(2, continuation);
        this.position$inlined = i;
        this.activity$inlined = clockDetailActivity;
        this.layout$inlined = frameLayout;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new AddContainerLayoutCoroutine(this.position$inlined, continuation, this.layout$inlined, this.activity$inlined);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        FrameLayout layout = this.layout$inlined;
        // Even positions go to the first column, odd ones to the second
        if (this.position$inlined % 2 == 0) {
            ViewGroup viewGroup = this.activity$inlined.clockListLayout;
            if (viewGroup != null) {
                viewGroup.addView(layout);
            } else {
                // No view is added when the chosen column field is null, and the body then returns
                // null.
                return null;
            }
        } else {
            // For position 3, 3 % 2 = 1, so the layout lands here. A negative odd position such as
            // -1 gives -1 in Java and also lands here.
            ViewGroup viewGroup2 = this.activity$inlined.secondClockListLayout;
            if (viewGroup2 != null) {
                viewGroup2.addView(layout);
            } else {
                return null;
            }
        }
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddContainerLayoutCoroutine) f((E5.d_2) continuation, (X5.w_2) coroutineScope)).i(B5.x_2.a);
    }
}
