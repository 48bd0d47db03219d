/*
 * Runs the wrapped action from notifyAction only when more than 600 ms have passed since the
 * previous call.
 */
package com.hjq.base.utils

import android.os.SystemClock

/**
 *    desc   : 防抖动处理
 */
internal class ActionDebouncer(private val action: () -> Unit) {

    companion object {

        /** 防抖动间隔 */
        const val DEBOUNCE_INTERVAL_MILLISECONDS: Long = 600L
    }

    /** 上一次点击事件的时间 */
    private var lastActionTime: Long = 0

    /**
     * 通知触发动作
     */
    fun notifyAction() {
        val currentTime = SystemClock.elapsedRealtime()
        val withinDebounce = (currentTime - lastActionTime) > DEBOUNCE_INTERVAL_MILLISECONDS
        // This is updated even when the action is skipped, so calls every 500 ms keep suppressing
        // it.
        lastActionTime = currentTime
        if (!withinDebounce) {
            return
        }
        action()
    }
}
