// Stand-in for ByteDance's content SDK (dp, the video feed), which is not rebuilt: it starts once
// init has run, and its draw (video feed) widget is a plain fragment.
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class DPSdk {
    private static boolean initialised;
    private static boolean started;

    private DPSdk() {
    }

    public static void init(Context context, String settingFile) {
        initialised = true;
    }

    public static void start(StartListener listener) {
        started = initialised;
        listener.onStartComplete(started, started ? "started" : "init was not called");
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return params -> {
            Fragment fragment = new Fragment();
            return () -> fragment;
        };
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
