/*
 * Adapts an Animation listener to a Kotlin Function0: the callback runs when the animation ends,
 * while start and repeat only check that the animation is non-null. mode is stored and switched on
 * in every method, but each branch does the same thing, so behaviour does not depend on its value.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int mode;
    public final Function0 callback;

    public AnimationEndListener(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                // The null check comes first, so a null animation throws before the callback is
                // invoked.
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.callback.invoke();
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }

    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }
}
