package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

/**
 * Adds a timer icon to a clock frame. Each run adds another ImageView, so running it twice leaves
 * two icons.
 */
public final class AddCornerIconCoroutine extends G5.i implements M5.p_2 {
    public final ClockDetailActivity activity;
    public final int size;
    public final FrameLayout layout;

    public AddCornerIconCoroutine(int i, E5.d_2 continuation2, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity) {
        super(2, continuation2);
        this.layout = frameLayout;
        this.activity = clockDetailActivity;
        this.size = i;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation2, Object obj) {
        return new AddCornerIconCoroutine(this.size, continuation2, this.layout, this.activity);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        ImageView imageView = new ImageView(this.activity);
        int i = this.size;
        // size is used for both width and height in pixels, so the icon is square; 48 gives a
        // 48×48 px box.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
        // Top end corner
        layoutParams.gravity = 8388661;
        imageView.setLayoutParams(layoutParams);
        ClockDetailActivity clockDetailActivity = this.activity;
        imageView.setImageDrawable(ViewUtils.getDrawableSafe(clockDetailActivity, R.drawable.ic_timer));
        this.layout.addView(imageView);
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddCornerIconCoroutine) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}
