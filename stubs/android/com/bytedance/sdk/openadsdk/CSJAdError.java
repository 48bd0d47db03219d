// Stand-in for the ad SDK's error (Pangle / CSJ); the stand-in's loads do not fail.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private CSJAdError() {
    }
}
