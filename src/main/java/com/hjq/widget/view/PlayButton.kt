/*
 * Draws a white, right-pointing triangle inside the largest square that fits the padded area,
 * centred along the longer side.
 */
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
 *    desc   : 播放按钮：画一个三角形
 */
class PlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: 100 by 60 px with no padding gives size 60, left 20 and top 0, with points
        // (20,0), (80,30) and (20,60).
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // When padding leaves no space, nothing is drawn.
        if (size <= 0f) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        // One path is reset and reused for each draw.
        path.reset()
        path.moveTo(left, top)
        path.lineTo(left + size, top + size / 2)
        path.lineTo(left, top + size)
        path.close()
        canvas.drawPath(path, paint)
    }
}
