// Stand-in for the ad SDK's splash ad (Pangle / CSJ): a blank view that reports itself shown once
// the app puts it on screen, then closes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public final class CSJSplashAd {
    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        view = new View(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                // Closes right after showing, with close type 0, whereas the real splash ad stays
                // up until it is skipped or its countdown ends.
                v.post(() -> {
                    if (listener != null) {
                        listener.onSplashAdClose(CSJSplashAd.this, 0);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
