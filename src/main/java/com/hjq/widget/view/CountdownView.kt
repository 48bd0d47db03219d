/*
 * Runs a once-per-second countdown on the view's own message queue, with the view itself as the
 * Runnable. start records the text, disables the view and posts run. run shows the remaining
 * seconds and decrements them. stop restores the text and enables the view.
 */
package com.hjq.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 *    desc   : 验证码倒计时 View：start() 后不可点击，文本显示剩余秒数（60 S … 1 S），结束后恢复原文本
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    /** 记录原先的文本 */
    private var recordText: CharSequence? = null
    /** 倒计时总时间（秒） */
    private var mTotalSecond: Int = 60
    /** 剩余秒数 */
    private var mCurrentSecond: Int = 0
    /** 是否正在倒计时 */
    private var mRunning: Boolean = false

    /**
     * 设置倒计时总时间
     *
     * @param totalTime         倒计时总时长（单位秒）
     */
    fun setTotalTime(totalTime: Int) {
        mTotalSecond = totalTime
    }

    /**
     * 开始倒计时
     */
    fun start() {
        // Drops any pending tick, so a restart does not leave two loops running.
        removeCallbacks(this)
        // A restart while counting keeps the text recorded at the first start.
        if (!mRunning) recordText = this.text
        mRunning = true
        this.isEnabled = false
        mCurrentSecond = mTotalSecond
        this.post(this)
    }

    /**
     * 终止倒计时
     */
    fun stop() {
        removeCallbacks(this)
        if (!mRunning) return
        mRunning = false
        this.text = recordText
        this.isEnabled = true
    }

    /**
     * 当前 View 被移除的时候回调的方法
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping on detach removes the pending tick and restores the text and enabled state.
        stop()
    }

    override fun run() {
        // With a total of 3 the text goes 3 S, 2 S, 1 S, and the fourth run, at zero, stops.
        if (mCurrentSecond == 0) {
            stop()
            return
        }
        this.text = "$mCurrentSecond $TIME_UNIT"
        mCurrentSecond--
        this.postDelayed(this, 1000)
    }

    companion object {
        private const val TIME_UNIT = "S"
    }
}
