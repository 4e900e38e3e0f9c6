package com.jalnetor.edgealwaysdisplayproject.Activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body runs loadWallpapers once without suspending. invoke builds a fresh instance through f()
 * and runs it directly.
 */
public final class SetupCoroutine extends G5.i implements Function2 {
    public final SetApplyEditWallpaperActivity activity;

    public SetupCoroutine(SetApplyEditWallpaperActivity activity, E5.d_2 completion) {
        this.activity = activity;
        super(2, completion);
    }

    @Override
    public final E5.d_2 f(E5.d_2 continuation, Object obj) {
        return new SetupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object obj) {
        B5.a_2.e(obj);
        int i = SetApplyEditWallpaperActivity.defaultIndex;
        this.activity.loadWallpapers();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X5.w_2 coroutineScope = (X5.w_2) obj;
        SetupCoroutine setupCoroutine = (SetupCoroutine) f((E5.d_2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        setupCoroutine.i(unit);
        return unit;
    }
}
