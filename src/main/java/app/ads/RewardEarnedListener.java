package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The reward of a watched rewarded (kind 0) or rewarded-interstitial (kind 1) ad: it is granted
 * when the ad closes (RewardedFullScreenCallback posts RewardGrantRunnable).
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdManager manager;
    public final int kind;

    public RewardEarnedListener(RewardedAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        manager.pendingShow = true;
    }
}
