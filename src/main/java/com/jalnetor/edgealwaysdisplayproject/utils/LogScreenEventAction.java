/*
 * Coroutine body launched by ViewUtils.logScreenEvent: create copies the captured name and
 * analytics instance onto a new continuation, and invokeSuspend logs in a single pass with no
 * suspension point.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * @Objects: LogScreenEventAction
 * - Logs an event to Firebase Analytics
 */
public final class LogScreenEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String eventName;
    public final FirebaseAnalytics analytics;

    public LogScreenEventAction(String str, FirebaseAnalytics firebaseAnalytics, Continuation continuation2) {
        super(2, continuation2);
        this.eventName = str;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation2) {
        return new LogScreenEventAction(this.eventName, this.analytics, continuation2);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.eventName;
        // A null name logs nothing, and the coroutine still completes normally with Unit.
        if (str != null) {
            Bundle bundle = new Bundle();
            // The one string is both the bundle key and its value: "settings" logs event settings
            // with the entry settings=settings.
            bundle.putString(str, str);
            this.analytics.logEvent(str, bundle);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The arguments arrive as scope then continuation, the order create takes.
        return ((LogScreenEventAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
