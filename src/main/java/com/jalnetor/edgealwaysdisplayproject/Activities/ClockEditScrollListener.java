/*
 * Feeds scroll-state changes from `ClockEditActivity`'s `RecyclerView`s into the same
 * `ViewUtils.logButtonClick` call the activity's click listeners use. Every type, 0 to 3 and the
 * default, runs identical steps: pass `isInitialized`, then set it false. The `newState` argument
 * is ignored, so each transition, including the move back to idle, triggers the call.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetor.edgealwaysdisplayproject.utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ClockEditScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Only tells instances apart. Any value, including ones outside 0 to 3, behaves the same.
     */
    public final int type;
    public final ClockEditActivity activity;

    public ClockEditScrollListener(ClockEditActivity clockEditActivity, int i) {
        this.type = i;
        this.activity = clockEditActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ClockEditActivity clockEditActivity = this.activity;
                ViewUtils.logButtonClick(clockEditActivity.isInitialized);
                // After the first scroll or click clears the flag, later events pass false until
                // something sets it true again.
                clockEditActivity.isInitialized = false;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ClockEditActivity clockEditActivity2 = this.activity;
                ViewUtils.logButtonClick(clockEditActivity2.isInitialized);
                clockEditActivity2.isInitialized = false;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ClockEditActivity clockEditActivity3 = this.activity;
                ViewUtils.logButtonClick(clockEditActivity3.isInitialized);
                clockEditActivity3.isInitialized = false;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ClockEditActivity clockEditActivity4 = this.activity;
                ViewUtils.logButtonClick(clockEditActivity4.isInitialized);
                clockEditActivity4.isInitialized = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ClockEditActivity clockEditActivity5 = this.activity;
                ViewUtils.logButtonClick(clockEditActivity5.isInitialized);
                clockEditActivity5.isInitialized = false;
                return;
        }
    }
}
