/*
 * Attaches a click action to a DigitalClockView and then adds the view to a FrameLayout container.
 * The constructor stores the view, container, activity, position and model. create copies them for
 * a new continuation, and invoke runs create and then invokeSuspend at once. The click action is a
 * ClockTypeAction built from the activity, position and model with the fixed argument 1.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import app.background.DigitalClockView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddOnDisplayViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DigitalClockView view;
    public final FrameLayout container;
    public final ClockDetailActivity activity;
    public final int position;
    public final AlwaysOnDisplayModel model;

    public AddOnDisplayViewCoroutine(DigitalClockView digitalClockView, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity, int i, AlwaysOnDisplayModel alwaysOnDisplayModel, Continuation continuation) {
        super(2, continuation);
        this.view = digitalClockView;
        this.container = frameLayout;
        this.activity = clockDetailActivity;
        this.position = i;
        this.model = alwaysOnDisplayModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Unlike the column coroutines, the continuation is the last constructor argument here.
        // obj is ignored.
        return new AddOnDisplayViewCoroutine(this.view, this.container, this.activity, this.position, this.model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ClockTypeAction clickAction = new ClockTypeAction(this.activity, this.position, this.model, 1);
        DigitalClockView clockView = this.view;
        // The handler is set before the view is attached, so it is already in place when the view
        // first appears in the container.
        ViewUtils.setOnClick(clockView, clickAction);
        // addView throws IllegalStateException if the clock view already has a parent, so a view
        // that is still attached cannot go through this coroutine again.
        this.container.addView(clockView);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddOnDisplayViewCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
