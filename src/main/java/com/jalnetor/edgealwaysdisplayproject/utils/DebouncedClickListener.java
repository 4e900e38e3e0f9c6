package com.jalnetor.edgealwaysdisplayproject.utils;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long debounceIntervalMs;
    public final M5.a_2 clickAction;
    /**
     * Listeners given the same holder share one debounce window.
     */
    public final N5.n_2 lastClickTimeRef;

    public DebouncedClickListener(N5.n_2 lastClickTimeRef, long intervalMs, M5.a_2 onClick) {
        this.lastClickTimeRef = lastClickTimeRef;
        this.debounceIntervalMs = intervalMs;
        this.clickAction = onClick;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Clicks closer than the interval to the last accepted one are dropped. With 500 ms,
        // clicks at 1000 and 1300 run only the first. The time is recorded even when view is null.
        if (currentTime - lastClickTimeRef.b >= debounceIntervalMs) {
            lastClickTimeRef.b = currentTime;
            if (view != null) {
                clickAction.invoke();
            }
        }
    }
}
