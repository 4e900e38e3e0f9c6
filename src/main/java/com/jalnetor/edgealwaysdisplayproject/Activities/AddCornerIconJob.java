package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

// Coroutine started from ClockDetailActivity; adds an icon to the top end corner of a FrameLayout
public final class AddCornerIconJob extends G5.i implements M5.p_2 {
    public final ClockDetailActivity activity;
    public final int size;
    public final FrameLayout layout;

    /**
     * Parameter order is size, continuation, layout, activity, which differs from the field order.
     */
    public AddCornerIconJob(int i, E5.d_2 continuation, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity) {
        super(2, continuation);
        this.activity = clockDetailActivity;
        this.size = i;
        this.layout = frameLayout;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new AddCornerIconJob(this.size, continuation, this.layout, this.activity);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        ClockDetailActivity clockDetailActivity = this.activity;
        ImageView imageView = new ImageView(clockDetailActivity);
        int i = this.size;
        // A square box of size by size pixels, e.g. 48 gives 48x48.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
        // 8388661 is Gravity.TOP | Gravity.END, so the corner follows layout direction: top right
        // in left-to-right, top left in right-to-left.
        layoutParams.gravity = 8388661;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(ViewUtils.getDrawableSafe(clockDetailActivity, 2131231535));
        this.layout.addView(imageView);
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddCornerIconJob) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}
