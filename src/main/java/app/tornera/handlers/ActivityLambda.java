package app.tornera.handlers;

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.aodUiScreens.MainLockServiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when the lock screen's burn-in shift ends (kind 2): the root drops the finished animation.
 */
public final class ActivityLambda implements Function0 {
    public final MainLockServiceActivity activity;
    public final int kind;

    public ActivityLambda(MainLockServiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.getLayoutRoot().clearAnimation();
        return Unit.INSTANCE;
    }
}
