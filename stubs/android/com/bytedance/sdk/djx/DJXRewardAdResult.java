// Stand-in for the short-drama SDK's reward-ad result (djx): whether the unlock ad earned its reward.
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {
    private final boolean rewardVerify;

    public DJXRewardAdResult(boolean rewardVerify) {
        this(rewardVerify, null);
    }

    public DJXRewardAdResult(boolean rewardVerify, Map<String, Object> extra) {
        this.rewardVerify = rewardVerify;
    }

    public boolean isRewardVerify() {
        return rewardVerify;
    }
}
