/*
 * Coroutine body that gives a clock preview text view its click action, a ClockTypeAction of kind
 * 5 carrying the detail activity, the row position and the always-on-display model. The four
 * captured values are fixed at construction; create copies them into a new instance bound to the
 * given continuation, and invoke builds that instance and runs invokeSuspend at once. The body has
 * no suspension point, so one call runs it to completion.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ClockPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $tvClock;
    public final ClockDetailActivity this$0;
    public final int $position;
    public final AlwaysOnDisplayModel $model;

    public ClockPreviewCoroutine(TextView textView, ClockDetailActivity clockDetailActivity, int i, AlwaysOnDisplayModel alwaysOnDisplayModel, Continuation continuation) {
        super(2, continuation);
        this.$tvClock = textView;
        this.this$0 = clockDetailActivity;
        this.$position = i;
        this.$model = alwaysOnDisplayModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClockPreviewCoroutine(this.$tvClock, this.this$0, this.$position, this.$model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ViewUtils.setOnClick(this.$tvClock, new ClockTypeAction(this.this$0, this.$position, this.$model, 5));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        ClockPreviewCoroutine coroutine = (ClockPreviewCoroutine) create(scope, (Continuation) continuation);
        // Unit is both the resume value passed in and the value returned, whatever invokeSuspend
        // gives back.
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
