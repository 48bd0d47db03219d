package mm.fanshanjia.cloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * 支付密码框：画 PASSWORD_COUNT 个格子，已输入几位就在前几个格子里画圆点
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
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    /** 已输入的位数 */
    private var passwordLength = 0

    fun setPasswordLength(length: Int) {
        passwordLength = length.coerceIn(0, PASSWORD_COUNT)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(itemSize * PASSWORD_COUNT, widthMeasureSpec),
            resolveSize(itemSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemWidth = width.toFloat() / PASSWORD_COUNT
        val half = boxPaint.strokeWidth / 2
        val radius = min(itemWidth, height.toFloat()) / 6
        for (i in 0 until PASSWORD_COUNT) {
            val left = i * itemWidth
            canvas.drawRect(left + half, half, left + itemWidth - half, height - half, boxPaint)
            if (i < passwordLength) {
                canvas.drawCircle(left + itemWidth / 2, height / 2f, radius, dotPaint)
            }
        }
    }

    companion object {
        /** 密码位数 */
        const val PASSWORD_COUNT = 6
    }
}
