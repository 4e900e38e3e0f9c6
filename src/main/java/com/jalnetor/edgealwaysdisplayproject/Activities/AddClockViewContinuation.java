/*
 * Coroutine body that attaches a click action to one analog clock view and adds that view to a
 * frame layout. invoke calls create to build a fresh copy bound to the given continuation, then
 * runs invokeSuspend with Unit, so each launch works on its own instance holding the same clock,
 * layout, activity, index and model. The body touches views, so it must run on the thread that
 * owns the layout.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;

import com.jalnetor.edgealwaysdisplayproject.CustomViews.AnalogLiveClock;
import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddClockViewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalogLiveClock clock;
    public final FrameLayout layout;
    public final ClockDetailActivity activity;
    public final int index;
    public final AlwaysOnDisplayModel model;

    public AddClockViewContinuation(AnalogLiveClock analogLiveClock, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity, int index, AlwaysOnDisplayModel alwaysOnDisplayModel, Continuation continuation) {
        super(2, continuation);
        this.clock = analogLiveClock;
        this.layout = frameLayout;
        this.activity = clockDetailActivity;
        this.index = index;
        this.model = alwaysOnDisplayModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddClockViewContinuation(this.clock, this.layout, this.activity, this.index, this.model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the resumed value carries an exception, so no view is touched
        // in that case.
        ResultKt.throwOnFailure(obj);
        // The click handler is set before the view is added. Mode 0 leaves the model's clock type
        // unchanged, records the index and model in MyApp and opens the preview.
        ViewUtils.setOnClick(this.clock, new ClockTypeAction(this.activity, this.index, this.model, 0));
        this.layout.addView(this.clock);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddClockViewContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
