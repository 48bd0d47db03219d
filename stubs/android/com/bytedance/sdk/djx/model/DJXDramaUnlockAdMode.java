// Stand-in for the short-drama SDK's unlock ad modes (djx): MODE_COMMON, the SDK shows its own ad;
// MODE_SPECIFIC, the app shows it (IDJXDramaUnlockListener.showCustomAd).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON, MODE_SPECIFIC
}
