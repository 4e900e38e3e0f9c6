/*
 * Runs an action on click only when at least debounceIntervalMs has passed since the last accepted
 * click. The time is held in a shared Ref.LongRef, so listeners given the same ref debounce
 * together.
 */
package com.jalnetor.edgealwaysdisplayproject.utils;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long debounceIntervalMs;
    public final Function0 clickAction;
    public final Ref.LongRef lastClickTimeRef;

    public DebouncedClickListener(Ref.LongRef lastClickTimeRef, long intervalMs, Function0 onClick) {
        this.lastClickTimeRef = lastClickTimeRef;
        this.debounceIntervalMs = intervalMs;
        this.clickAction = onClick;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // With 500 ms, clicks at 1000 and 1500 both run, while one at 1300 is ignored and leaves
        // the timestamp unchanged.
        if (currentTime - lastClickTimeRef.element >= debounceIntervalMs) {
            lastClickTimeRef.element = currentTime;
            if (view != null) {
                clickAction.invoke();
            }
        }
    }
}
