package com.hjq.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 *    desc   : 播放 / 暂停按钮：未播放时画三角形，播放中画两条竖线
 */
class PlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 是否处于播放状态 */
    var isPlaying: Boolean = false
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    fun play() {
        isPlaying = true
        invalidate()
    }

    fun pause() {
        isPlaying = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        if (isPlaying) {
            val bar = size / 3
            canvas.drawRect(left, top, left + bar, top + size, paint)
            canvas.drawRect(left + size - bar, top, left + size, top + size, paint)
        } else {
            path.reset()
            path.moveTo(left, top)
            path.lineTo(left + size, top + size / 2)
            path.lineTo(left, top + size)
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
