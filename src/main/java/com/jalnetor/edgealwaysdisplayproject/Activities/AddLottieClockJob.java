/*
 * Prepares a supplied LottieAnimationView for a clock entry: it sets a ClockTypeAction, built from
 * the activity, index and model, as the click handler, starts the animation and adds the view to
 * the container. The job never suspends, so invoke runs create and invokeSuspend back to back.
 * create hands the same view instance to the copy, so every copy works on that one view.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine started from ClockDetailActivity; adds a configured LottieAnimationView to the container
public final class AddLottieClockJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LottieAnimationView animationView;
    public final FrameLayout container;
    public final ClockDetailActivity activity;
    /**
     * Passed with the model into ClockTypeAction, which the click later runs.
     */
    public final int index;
    public final AlwaysOnDisplayModel model;

    public AddLottieClockJob(LottieAnimationView lottieAnimationView, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity, int i, AlwaysOnDisplayModel alwaysOnDisplayModel, Continuation continuation) {
        super(2, continuation);
        this.animationView = lottieAnimationView;
        this.container = frameLayout;
        this.activity = clockDetailActivity;
        this.index = i;
        this.model = alwaysOnDisplayModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.index;
        AlwaysOnDisplayModel alwaysOnDisplayModel = this.model;
        return new AddLottieClockJob(this.animationView, this.container, this.activity, i, alwaysOnDisplayModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure the coroutine was resumed with before touching any view.
        ResultKt.throwOnFailure(obj);
        int i = this.index;
        AlwaysOnDisplayModel alwaysOnDisplayModel = this.model;
        ClockDetailActivity clockDetailActivity = this.activity;
        ClockTypeAction action = new ClockTypeAction(clockDetailActivity, i, alwaysOnDisplayModel, 4);
        LottieAnimationView animationView = this.animationView;
        ViewUtils.setOnClick(animationView, action);
        animationView.playAnimation();
        // addView throws IllegalStateException if animationView already has a parent, so the
        // shared view can be added by only one run.
        this.container.addView(animationView);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddLottieClockJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
