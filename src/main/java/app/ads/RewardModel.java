/*
 * A value type that pairs a reward name with the time it was received, with equality, hashing and
 * a readable string built from both fields.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class RewardModel {
    public final String rewardName;
    /**
     * This field is mutable and is part of equals and hashCode, so changing it after the model is
     * placed in a hash-based collection changes its hash.
     */
    public long timeRewardReceived;

    public RewardModel(String rewardName) {
        this.rewardName = rewardName;
        this.timeRewardReceived = 0L;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RewardModel)) {
            return false;
        }
        RewardModel rewardModel = (RewardModel)object;
        // Intrinsics.areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(rewardName, rewardModel.rewardName)) {
            return false;
        }
        if (timeRewardReceived != ((RewardModel)object).timeRewardReceived) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = rewardName.hashCode();
        int n2 = Long.hashCode(timeRewardReceived);
        return n2 + n * 31;
    }

    @Override
    public final String toString() {
        return "RewardModel(rewardName=" + rewardName + ", timeRewardReceived=" + timeRewardReceived + ")";
    }
}
