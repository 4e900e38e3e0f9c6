/*
 * Lets a coroutine builder start the wallpaper loading of a SetApplyEditWallpaperActivity as a
 * two-argument suspend lambda taking a scope and a continuation.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body runs loadWallpapers once without suspending. invoke builds a fresh instance through create()
 * and runs it directly.
 */
public final class SetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetApplyEditWallpaperActivity activity;

    public SetupCoroutine(SetApplyEditWallpaperActivity activity, Continuation completion) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity reference is carried over; each copy is bound to the continuation it
        // is given.
        return new SetupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value is a failed Result, before loadWallpapers is reached.
        ResultKt.throwOnFailure(obj);
        int i = SetApplyEditWallpaperActivity.DEFAULT_INDEX;
        this.activity.loadWallpapers();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SetupCoroutine setupCoroutine = (SetupCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setupCoroutine.invokeSuspend(unit);
        return unit;
    }
}
