package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

/**
 * Adds one square launcher icon to the top end corner of the given container. Each run creates a
 * new ImageView, so running it twice leaves two icons stacked there.
 */
public final class CornerIconCoroutine extends G5.i implements M5.p_2 {
    public final ClockDetailActivity activity$inlined;
    public final int iconSize$inlined;
    public final FrameLayout container$inlined;

    public CornerIconCoroutine(int i, E5.d_2 continuation, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity) {
        super(2, continuation);
        this.activity$inlined = clockDetailActivity;
        this.iconSize$inlined = i;
        this.container$inlined = frameLayout;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        // Builds a fresh instance for the new continuation, carrying over the captured size,
        // container and activity.
        return new CornerIconCoroutine(this.iconSize$inlined, continuation, this.container$inlined, this.activity$inlined);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        ImageView imageView = new ImageView(this.activity$inlined);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.iconSize$inlined, this.iconSize$inlined);
        // 8388661 is Gravity.TOP | Gravity.END, so in right-to-left layouts the icon moves to the
        // top left.
        layoutParams.gravity = 8388661;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(ViewUtils.getDrawableSafe(this.activity$inlined, R.drawable.ic_launcher_foreground));
        this.container$inlined.addView(imageView);
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument must be an X5.w_2, or the cast throws.
        return ((CornerIconCoroutine) f((E5.d_2) continuation, (X5.w_2) coroutineScope)).i(B5.x_2.a);
    }
}
