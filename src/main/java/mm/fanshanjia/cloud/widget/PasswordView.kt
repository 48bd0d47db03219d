/*
 * Draws PASSWORD_COUNT outlined gray boxes in a row, each 44dp square by default, with a stroke
 * one dp wide.
 */
package mm.fanshanjia.cloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 支付密码框：画 PASSWORD_COUNT 个格子
 */
class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val itemSize = (44 * density).toInt()
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.GRAY
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for six boxes wide and one box high unless the parent imposes a size; at density 2
        // that is 528 by 88 pixels.
        setMeasuredDimension(
            resolveSize(itemSize * PASSWORD_COUNT, widthMeasureSpec),
            resolveSize(itemSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The boxes split the actual width, so a narrower measured width makes each box narrower
        // but not shorter.
        val itemWidth = width.toFloat() / PASSWORD_COUNT
        // Insetting by half the stroke keeps each outline inside its slot and inside the view; at
        // density 2 the inset is 1 pixel.
        val half = boxPaint.strokeWidth / 2
        for (i in 0 until PASSWORD_COUNT) {
            val left = i * itemWidth
            canvas.drawRect(left + half, half, left + itemWidth - half, height - half, boxPaint)
        }
    }

    companion object {
        /** 密码位数 */
        const val PASSWORD_COUNT = 6
    }
}
