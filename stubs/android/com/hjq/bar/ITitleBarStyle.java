/*
 * Stand-in for getActivity's TitleBar library (com.hjq.bar, not served): the style every TitleBar
 * takes its colours from, set once with TitleBar.setDefaultStyle.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;

public interface ITitleBarStyle {

    default int getBackgroundColor(Context context) {
        return Color.WHITE;
    }

    default int getTextColor(Context context) {
        return 0xFF222222;
    }
}
