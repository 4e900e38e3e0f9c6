/*
 * Maps the integer fixed at construction to one `ClockType` and, when invoked as a Kotlin
 * no-argument function, asks `AlwaysHomeActivity` to select that type. Types 0 to 4 pick Picture,
 * Hybrid, Analog, WriteText and Edge; any other value, negative or larger, falls through to
 * Digital.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import com.jalnetor.edgealwaysdisplayproject.utils.ClockType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AlwaysHomeCallback implements Function0 {
    /**
     * Fixed for the instance's lifetime. For example, an instance built with 3 selects WriteText
     * on every invocation.
     */
    public final int type;
    public final AlwaysHomeActivity activity;

    public AlwaysHomeCallback(AlwaysHomeActivity alwaysHomeActivity, int i) {
        this.type = i;
        this.activity = alwaysHomeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AlwaysHomeActivity alwaysHomeActivity = this.activity;
        switch (this.type) {
            case 0:
                int mode = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                alwaysHomeActivity.selectClockType(ClockType.Picture);
                return unit;
            case 1:
                int mode2 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                alwaysHomeActivity.selectClockType(ClockType.Hybrid);
                return unit;
            case 2:
                int mode3 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                alwaysHomeActivity.selectClockType(ClockType.Analog);
                return unit;
            case 3:
                int mode4 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                alwaysHomeActivity.selectClockType(ClockType.WriteText);
                return unit;
            case 4:
                int mode5 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                alwaysHomeActivity.selectClockType(ClockType.Edge);
                return unit;
            // The default branch doubles as the Digital case, so an out-of-range type selects
            // Digital instead of failing.
            default:
                int mode6 = AlwaysHomeActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(alwaysHomeActivity, "this$0");
                alwaysHomeActivity.selectClockType(ClockType.Digital);
                return unit;
        }
    }
}
