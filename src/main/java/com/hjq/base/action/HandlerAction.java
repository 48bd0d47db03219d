/*
 * Posting helpers on one main-thread Handler shared by every implementer. Each task is posted with
 * the implementer as token, so removeCallbacks() clears only that object's tasks.
 */
package com.hjq.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 *    desc   : 主线程 Handler 意图；任务以实现者为标记，{@link #removeCallbacks()} 只移除自己的任务
 */
public interface HandlerAction {

    /**
     * Interface fields are static, so every activity, fragment and dialog posts to this one
     * instance.
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    default Handler getHandler() {
        return HANDLER;
    }

    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        // A negative delay is treated as zero: -50 runs as soon as possible.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
    }

    default void removeCallbacks(Runnable runnable) {
        // Removes every pending post of this runnable, whichever object posted it.
        HANDLER.removeCallbacks(runnable);
    }

    /**
     * 移除这个实现者发出的全部任务
     */
    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
