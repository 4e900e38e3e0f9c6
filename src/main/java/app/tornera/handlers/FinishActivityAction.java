/*
 * Wraps a TransparentActivity as a Kotlin no-argument function whose invoke finishes that activity
 * and returns Unit. The kind value picks a switch branch, but every branch in invoke runs the same
 * steps, so any kind closes the activity.
 */
package app.tornera.handlers;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.TransparentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityAction implements Function0 {
    /**
     * Selects the branch in invoke; 0, 1 and any other value all lead to finish.
     */
    public final int kind;
    public final TransparentActivity activity;
    public FinishActivityAction(TransparentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // One shared return value, since Function0.invoke must return an Object.
        Unit result = Unit.INSTANCE;
        TransparentActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int code = TransparentActivity.classInitTrigger;
                // Throws, naming "this$0", if the activity reference is null, before finish is
                // reached.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return result;
            case 1:
                code = TransparentActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return result;
            default:
                code = TransparentActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return result;
        }
    }
}
