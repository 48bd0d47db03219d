// Stand-in for the short-drama SDK's player listener (djx).
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDramaListener {
    /** Reports the playing episode's position, in milliseconds. */
    public void onDurationChange(long current) {
    }

    public View createCustomView(ViewGroup container, Map<String, Object> map) {
        return null;
    }
}
