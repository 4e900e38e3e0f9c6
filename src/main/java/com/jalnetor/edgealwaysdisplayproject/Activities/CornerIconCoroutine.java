/*
 * Creates a square ImageView that shows the ic_launcher_foreground drawable and adds it to a
 * FrameLayout container. The constructor captures the icon size, container and activity. create
 * copies them for a new continuation, and invoke runs create and then invokeSuspend at once, so
 * the icon is built and added in one step.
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

public final class CornerIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockDetailActivity activity$inlined;
    public final int iconSize$inlined;
    public final FrameLayout container$inlined;

    public CornerIconCoroutine(int i, Continuation continuation, FrameLayout frameLayout, ClockDetailActivity clockDetailActivity) {
        super(2, continuation);
        this.activity$inlined = clockDetailActivity;
        this.iconSize$inlined = i;
        this.container$inlined = frameLayout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CornerIconCoroutine(this.iconSize$inlined, continuation, this.container$inlined, this.activity$inlined);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The activity serves as the Context for the new ImageView.
        ImageView imageView = new ImageView(this.activity$inlined);
        // The same iconSize, in pixels, is used for width and height, so an iconSize of 48 gives a
        // 48 by 48 view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.iconSize$inlined, this.iconSize$inlined);
        layoutParams.gravity = 8388661;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(ViewUtils.getDrawableSafe(this.activity$inlined, R.drawable.ic_launcher_foreground));
        // Each run adds a new ImageView. Running it twice on the same container stacks two icons
        // with the same params.
        this.container$inlined.addView(imageView);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument must be an CoroutineScope, or the cast throws.
        return ((CornerIconCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
