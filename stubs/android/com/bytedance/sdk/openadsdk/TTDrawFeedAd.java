// Stand-in for the ad SDK's draw-feed ad (Pangle / CSJ); the app holds it only as a type.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
}
