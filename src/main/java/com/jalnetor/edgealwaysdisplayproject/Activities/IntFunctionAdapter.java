/*
 * Adapts a Kotlin Function1 to java.util.function.ToIntFunction by calling it and narrowing its
 * Number result to int.
 */
package com.jalnetor.edgealwaysdisplayproject.Activities;

import java.util.function.ToIntFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntFunctionAdapter implements ToIntFunction {
    public final int kind;
    public final Function1 function;

    public IntFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int applyAsInt(Object value) {
        // Both branches run the same code, so kind does not change the result.
        switch (this.kind) {
            case 0:
                Function1 func = this.function;
                Intrinsics.checkNotNullParameter(func, "$tmp0");
                // A result that is not a Number throws ClassCastException. intValue truncates, so
                // 2.9 gives 2, and a Long beyond int range wraps.
                return ((Number) func.invoke(value)).intValue();
            default:
                Function1 func2 = this.function;
                Intrinsics.checkNotNullParameter(func2, "$tmp0");
                return ((Number) func2.invoke(value)).intValue();
        }
    }
}
