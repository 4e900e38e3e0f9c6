/*
 * Adds one square ImageView to a given FrameLayout when the coroutine runs, with a drawable
 * fetched through ViewUtils.getDrawableSafe. The body has no suspension point, so invoke builds a
 * fresh job with create and runs it to completion in one call.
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

// Coroutine started from ClockDetailActivity; adds an icon to the top end corner of a FrameLayout
public final class AddCornerIconJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity;
    /**
     * Used as both width and height in pixels, so a size of 48 gives a 48 by 48 icon.
     */
    public final int size;
    public final FrameLayout layout;

    /**
     * Arguments come in the order size, continuation, layout, activity, and create must keep that
     * order when it copies the job.
     */
    public AddCornerIconJob(int i, Continuation continuation, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity) {
        super(2, continuation);
        this.activity = clockDetailActivity;
        this.size = i;
        this.layout = frameLayout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddCornerIconJob(this.size, continuation, this.layout, this.activity);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any view is built.
        ResultKt.throwOnFailure(obj);
        ClockDetailActivity clockDetailActivity = this.activity;
        ImageView imageView = new ImageView(clockDetailActivity);
        int i = this.size;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
        layoutParams.gravity = 8388661;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(ViewUtils.getDrawableSafe(clockDetailActivity, 2131231535));
        // Each run adds a new view, so running the job twice leaves two icons in layout.
        this.layout.addView(imageView);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddCornerIconJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
