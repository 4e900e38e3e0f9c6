package com.jalnetor.edgealwaysdisplayproject.utils;

import android.os.Bundle;

import app.coroutines.Continuation2;

import stdlib.LazyKt;
import stdlib.Unit;

import lambdas.SuspendLambda;

import functions.Function2;

import coroutines.CoroutineScope;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * @Objects: LogScreenEventAction
 * - Logs an event to Firebase Analytics
 */
public final class LogScreenEventAction extends SuspendLambda implements Function2 {
    /**
     * Used as the event name and also as the single parameter's key and value.
     */
    public final String eventName;
    public final FirebaseAnalytics analytics;

    /**
     * Takes two parameters because it is invoked as a function of scope and continuation.
     */
    public LogScreenEventAction(String str, FirebaseAnalytics firebaseAnalytics, Continuation2 continuation2) {
        super(2, continuation2);
        this.eventName = str;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public Continuation2 create(Continuation2 continuation2, Object obj) {
        // Each run gets a fresh instance bound to the given continuation.
        return new LogScreenEventAction(this.eventName, this.analytics, continuation2);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before anything is logged.
        LazyKt.throwOnFailure(obj);
        String str = this.eventName;
        // A null name logs nothing and still completes with Unit.
        if (str != null) {
            Bundle bundle = new Bundle();
            bundle.putString(str, str);
            this.analytics.a.zza(str, bundle);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The arguments arrive as scope then continuation, the reverse of create's order.
        return ((LogScreenEventAction) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
