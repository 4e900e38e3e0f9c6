/*
 * Coroutine body, written as a two-argument SuspendLambda, that logs one analytics event carrying
 * a single string parameter. A caller launches it; the coroutine machinery calls create to bind a
 * fresh copy to a continuation and then invokeSuspend, which has no suspension points and finishes
 * in one pass.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LogEventWithParamAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String paramName;
    public final String paramValue;
    public final String eventName;
    public final FirebaseAnalytics analytics;

    public LogEventWithParamAction(String str, String str2, String str3, FirebaseAnalytics firebaseAnalytics, Continuation continuation2) {
        super(2, continuation2);
        this.paramName = str;
        this.paramValue = str2;
        this.eventName = str3;
        this.analytics = firebaseAnalytics;

    }

    @Override
    public Continuation create(Object obj, Continuation continuation2) {
        return new LogEventWithParamAction(this.paramName, this.paramValue, this.eventName, this.analytics, continuation2);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before anything is logged.
        ResultKt.throwOnFailure(obj);
        String param = this.paramName;
        // Logs only when name, value and event are all non-null: "screen", "home" and "open" give
        // logEvent("open") with the single entry screen=home; any null skips logging and still
        // returns Unit.
        if (param != null) {
            String value = this.paramValue;
            if (value != null) {
                String event = this.eventName;
                if (event != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(param, value);
                    this.analytics.logEvent(event, bundle);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit as the
        // incoming result.
        return ((LogEventWithParamAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
