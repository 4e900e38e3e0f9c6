/*
 * Runs as a coroutine body that adds a square icon to the top end corner of a FrameLayout. create
 * copies size, container and activity into a new instance for the given continuation. invoke runs
 * create and then invokeSuspend, and always returns Unit.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CornerIconAdder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;
    public final int size;
    public final FrameLayout container;

    public CornerIconAdder(int size, Continuation continuation, FrameLayout container, ClockDetailActivity activity) {
        super(2, continuation);
        this.activity = activity;
        this.size = size;
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CornerIconAdder(size, continuation, container, activity);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ClockDetailActivity activity = this.activity;
        ImageView view = new ImageView(activity);
        int size = this.size;
        // size is both width and height in pixels, giving a size by size square. A value of -1 or
        // -2 would mean match-parent or wrap-content instead.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // top | end
        params.gravity = 8388661;
        view.setLayoutParams(params);
        view.setImageDrawable(ViewUtils.getDrawableSafe(activity, 2131231535));
        // A new ImageView is built on each run, so running this twice on the same container stacks
        // two icons.
        container.addView(view);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        CornerIconAdder adder = (CornerIconAdder) this.create(scope, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        adder.invokeSuspend(unit);
        return unit;
    }

}
