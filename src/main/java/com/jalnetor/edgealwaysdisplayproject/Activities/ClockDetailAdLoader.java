/*
 * Runs as a coroutine body that attaches a prepared ClockView to a FrameLayout and makes it
 * respond to taps. The constructor stores the view, container, activity, list position and model.
 * create copies them into a fresh instance bound to the new continuation. invoke calls create and
 * then invokeSuspend, which sets a ClockTypeAction of kind 3 as the click handler before adding
 * the view. Nothing in the body suspends, so it finishes in one pass and yields Unit.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import app.background.ClockView;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClockDetailAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockView adView;
    public final FrameLayout container;
    public final ClockDetailActivity activity;
    public final int position;
    public final AlwaysOnDisplayModel model;

    public ClockDetailAdLoader(ClockView adView, FrameLayout container, ClockDetailActivity activity, int position, AlwaysOnDisplayModel model, Continuation continuation) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.adView = adView;
        this.container = container;
        this.activity = activity;
        this.position = position;
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int position = this.position;
        AlwaysOnDisplayModel model = this.model;
        return new ClockDetailAdLoader(adView, container, activity, position, model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so a failed start never touches the
        // views.
        ResultKt.throwOnFailure(result);
        int position = this.position;
        AlwaysOnDisplayModel model = this.model;
        ClockDetailActivity activity = this.activity;
        ClockTypeAction action = new ClockTypeAction(activity, position, model, 3);
        ClockView adView = this.adView;
        ViewUtils.setOnClick(adView, action);
        // addView throws IllegalStateException if adView already has a parent, so each ClockView
        // can be attached by only one run.
        container.addView(adView);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        CoroutineScope scope = (CoroutineScope) o1;
        ClockDetailAdLoader loader = (ClockDetailAdLoader) this.create(scope, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

}
