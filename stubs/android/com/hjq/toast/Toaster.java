/*
 * Stand-in for getActivity's Toaster (com.hjq.toast.Toaster, not served): shows the text as an
 * android.widget.Toast, from any thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;

    private Toaster() {}

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster.init has not been called");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Shows the platform's plain short toast; Toaster draws the text in its own toast style,
        // set with setStyle.
        Runnable toast = () -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void show(int id) {
        show(sApplication == null ? null : sApplication.getText(id));
    }
}
