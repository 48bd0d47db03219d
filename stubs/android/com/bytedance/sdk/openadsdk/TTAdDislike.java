// Stand-in for the ad SDK's "dislike" menu (Pangle / CSJ); the blank ads offer no such menu.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
