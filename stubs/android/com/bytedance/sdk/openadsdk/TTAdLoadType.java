// Stand-in for the ad SDK's load types (Pangle / CSJ).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
