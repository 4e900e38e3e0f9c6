package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

// Coroutine started from ClockDetailActivity; adds a configured LottieAnimationView to the container
public final class AddLottieClockJob extends G5.i implements M5.p_2 {
    public final LottieAnimationView animationView;
    public final FrameLayout container;
    public final ClockDetailActivity activity;
    public final int index;
    public final AlwaysOnDisplayModel model;

    public AddLottieClockJob(LottieAnimationView lottieAnimationView, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity, int i, AlwaysOnDisplayModel alwaysOnDisplayModel, E5.d_2 continuation) {
        super(2, continuation);
        this.animationView = lottieAnimationView;
        this.container = frameLayout;
        this.activity = clockDetailActivity;
        this.index = i;
        this.model = alwaysOnDisplayModel;
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        // All five captured values are copied into the new job; only the continuation changes.
        int i = this.index;
        AlwaysOnDisplayModel alwaysOnDisplayModel = this.model;
        return new AddLottieClockJob(this.animationView, this.container, this.activity, i, alwaysOnDisplayModel, continuation);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        int i = this.index;
        AlwaysOnDisplayModel alwaysOnDisplayModel = this.model;
        ClockDetailActivity clockDetailActivity = this.activity;
        // The click action captures this index and model when it is built. Case 4 of
        // ClockTypeAction is used.
        ClockTypeAction action = new ClockTypeAction(clockDetailActivity, i, alwaysOnDisplayModel, 4);
        LottieAnimationView animationView = this.animationView;
        ViewUtils.setOnClick(animationView, action);
        animationView.e();
        // Configured before addView. The view must not already have a parent, or addView throws
        // IllegalStateException.
        this.container.addView(animationView);
        return B5.x_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddLottieClockJob) f((E5.d_2) obj2, (X5.w_2) obj)).i(B5.x_2.a);
    }
}
