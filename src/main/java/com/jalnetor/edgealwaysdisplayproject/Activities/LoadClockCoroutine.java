/*
 * Gives one clock's text view its click behaviour as a coroutine body that finishes in one step.
 * The constructor captures the view, activity, clock index and model. create copies them onto a
 * new instance for a new continuation, and invoke runs create and then invokeSuspend at once.
 * invokeSuspend attaches a ClockTypeAction built with code 2 through ViewUtils.setOnClick and
 * returns Unit.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.TextView;

import com.jalnetor.edgealwaysdisplayproject.Models.AlwaysOnDisplayModel;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadClockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;
    public final int index;
    public final AlwaysOnDisplayModel model;
    public final TextView view;

    public LoadClockCoroutine(TextView textView, ClockDetailActivity clockDetailActivity, int i, AlwaysOnDisplayModel alwaysOnDisplayModel, Continuation continuation2) {
        super(2, continuation2);
        this.view = textView;
        this.activity = clockDetailActivity;
        this.index = i;
        this.model = alwaysOnDisplayModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.index;
        AlwaysOnDisplayModel alwaysOnDisplayModel = this.model;
        return new LoadClockCoroutine(this.view, this.activity, i, alwaysOnDisplayModel, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, and the listener is not attached.
        ResultKt.throwOnFailure(obj);
        // The action is built from the index and model captured at construction, so a later click
        // acts on this clock's values.
        ViewUtils.setOnClick(this.view, new ClockTypeAction(this.activity, this.index, this.model, 2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, so wrong types throw ClassCastException; the scope is not used
        // further.
        return ((LoadClockCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
