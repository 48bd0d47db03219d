/*
 * TextView countdown. start saves the text, disables the view and posts itself. Each run shows the
 * remaining seconds and reposts after the delay. When the counter reaches 1, stop restores the
 * text and re-enables the view.
 */
package com.hjq.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 *    desc   : 带倒计时功能的 TextView
 */
class CountdownView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    /** 记录原先的文本 */
    private var recordText: CharSequence? = null
    /** 倒计时总时间（秒） */
    private var mTotalSecond: Int = 5
    /** 当前秒数 */
    private var mCurrentSecond: Int = 0
    /** 每次倒计时时间间隔（毫秒） */
    private var mDelaySecond: Long = 2000

    /**
     * 设置倒计时总时间
     *
     * @param totalTime         倒计时总时长（单位秒）
     */
    fun setTotalTime(totalTime: Int) {
        mTotalSecond = totalTime
    }

    /**
     * 设置每次倒计时的间隔
     *
     * @param delayMillisTime   每次倒计时之间间隔多少毫秒
     */
    fun setDelayMillisTime(delayMillisTime: Long) {
        mDelaySecond = delayMillisTime
    }

    /**
     * 开始倒计时
     */
    fun start() {
        // Saved before any tick overwrites the text, so stop can restore it.
        recordText = this.text
        this.isEnabled = false
        mCurrentSecond = mTotalSecond
        // Posted rather than run directly, so the first tick comes from the message queue without
        // waiting for the delay.
        this.post(this)
    }

    /**
     * 终止倒计时
     */
    fun stop() {
        // Setting 1 and removing any queued run() end the countdown instead of showing another
        // tick.
        mCurrentSecond = 1
        removeCallbacks(this)
        this.text = recordText
        this.isEnabled = true
    }

    /**
     * 当前 View 被移除的时候回调的方法
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending tick. The text and disabled state stay as the last tick left them.
        removeCallbacks(this)
    }

    override fun run() {
        // 根据最终秒数判断是否要停止
        if (mCurrentSecond == 1) {
            stop()
            return
        }
        this.text = "$recordText ($mCurrentSecond${TIME_UNIT})"
        mCurrentSecond--
        this.postDelayed(this, mDelaySecond)
    }

    companion object {
        private const val TIME_UNIT = "S"
    }
}
