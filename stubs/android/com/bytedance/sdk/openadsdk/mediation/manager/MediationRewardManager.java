// Stand-in for the ad SDK's mediation view of a reward video (Pangle / CSJ mediation).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();
}
