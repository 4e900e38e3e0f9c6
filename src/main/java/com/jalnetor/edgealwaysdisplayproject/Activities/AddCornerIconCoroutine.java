/*
 * Adds a square timer icon to the top end corner of a given FrameLayout as a coroutine body that
 * finishes in one step. The constructor captures the side length, the target frame and the
 * activity. create copies them onto a fresh instance bound to a new continuation, and invoke runs
 * create and then invokeSuspend, which builds and attaches the icon without suspending.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnetor.edgealwaysdisplayproject.R;
import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddCornerIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;
    /**
     * Used for both width and height in pixels, so the icon is always square; a value of 0 gives
     * an icon that takes no space.
     */
    public final int size;
    public final FrameLayout layout;

    public AddCornerIconCoroutine(int i, Continuation continuation2, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity) {
        super(2, continuation2);
        this.layout = frameLayout;
        this.activity = clockDetailActivity;
        this.size = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AddCornerIconCoroutine(this.size, continuation2, this.layout, this.activity);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the value passed in is a failed result; a successful value is
        // not otherwise used.
        ResultKt.throwOnFailure(obj);
        ImageView imageView = new ImageView(this.activity);
        int i = this.size;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
        // Top end corner
        layoutParams.gravity = 8388661;
        imageView.setLayoutParams(layoutParams);
        ClockDetailActivity clockDetailActivity = this.activity;
        imageView.setImageDrawable(ViewUtils.getDrawableSafe(clockDetailActivity, R.drawable.ic_timer));
        // The icon is added as the last child, so the frame draws it above any child already
        // there.
        this.layout.addView(imageView);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, so wrong types throw ClassCastException; create ignores the
        // scope and uses only the continuation.
        return ((AddCornerIconCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
