package app.ads;

import kotlin.jvm.functions.Function0;

/**
 * Runs the action that the reward unlocks, once, after the rewarded ad (kind 0) or rewarded
 * interstitial (kind 1) is closed.
 */
public final class RewardGrantRunnable implements Runnable {
    public final RewardedAdManager manager;
    public final int kind;

    public RewardGrantRunnable(RewardedAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        Function0<?> action = manager.pendingCallback;
        manager.pendingCallback = new ValueFactory(1);
        action.invoke();
    }
}
