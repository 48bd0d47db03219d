/*
 * Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly.crashreport.CrashReport; the
 * served AAR needs its native library, which no JVM loads). Crash reporting is a service that is not
 * rebuilt: initialising only logs.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    private CrashReport() {}

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "Crash reporting is not available; app id " + appId + ", debug " + isDebug);
    }
}
