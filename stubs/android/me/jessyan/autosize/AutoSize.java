/*
 * Stand-in for JessYan's AndroidAutoSize (me.jessyan.autosize.AutoSize, not served), which rescales
 * the screen density so that layouts keep one design width. Here layouts keep Android's own density,
 * so initialising it does nothing.
 */
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {

    private AutoSize() {}

    public static void initCompatMultiProcess(Context context) {
    }
}
