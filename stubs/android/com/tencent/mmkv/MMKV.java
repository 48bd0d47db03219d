/*
 * Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV; the served AAR needs its native library, which
 * no JVM loads). The app only initialises it (its key-values go through SharedPreferences/SPUtils):
 * initialize makes MMKV's root directory and returns its path.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private MMKV() {}

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
