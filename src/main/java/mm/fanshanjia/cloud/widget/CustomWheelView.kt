/*
 * A WheelView subclass that paints a light grey band behind the centre row and lets the base wheel
 * draw its items over it. The band's size comes from the measured size on every draw. The type set
 * through setType picks whether the left pair or the right pair of corners is rounded. The init
 * block sets the base wheel's text, divider, spacing and visible-row options once, at
 * construction.
 */
package mm.fanshanjia.cloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet

import com.contrarywind.view.WheelView

/**
 * 自定义选中效果
 */
class CustomWheelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : WheelView(context, attributeSet) {

    // 画笔：绘制选中区域栏
    private val selectedBgPaint = Paint().apply {
        color = Color.parseColor("#F3F3F3")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Reused by every onDraw call, which overwrites all four edges, so no rectangle is allocated
     * per frame.
     */
    private val selectedBgRect = RectF()
    /**
     * 12 dp in pixels: on a density-3 screen the radius is 36 px.
     */
    private val cornerRadius = context.resources.displayMetrics.density * 12 // 圆角半径

    /**
     * 当前选中的圆角：0：左边的两个圆角，1: 右边的两个圆角
     */
    private var type = 0

    /**
     * Only TYPE_LEFT and TYPE_RIGHT build a path; any other value leaves the path empty after
     * reset, so no band is drawn. invalidate makes the new corners show on the next frame.
     */
    fun setType(type: Int) {
        this.type = type
        invalidate()
    }

    /**
     * 圆角路径
     */
    private val path = Path()

    init {
        setTextColorOut(Color.parseColor("#99000000"))
        setTextSize(16F)
        setTextColorCenter(Color.parseColor("#e6000000"))
        setTextSize(16F)
        setTypeface(Typeface.DEFAULT_BOLD)
        setDividerType(DividerType.FILL)
        setDividerColor(Color.TRANSPARENT)
        setLineSpacingMultiplier(2.5F)
        setCyclic(false)
        setDividerWidth(0) // 去掉分割线
        // onDraw makes the band one fifth of the view height, which matches this five-row count.
        setItemsVisibleCount(5);
        setAlphaGradient(true)
    }

    override fun onDraw(canvas: Canvas) {
        // 边圆角 取 path
        val midX = measuredHeight / 5
        val midY = measuredHeight / 2
        // 选中区域为垂直居中、高度为总高度 1/5 的一栏
        selectedBgRect[0F, midY - midX / 2F, measuredWidth.toFloat()] = midY + midX / 2F
        path.reset()
        when (type) {
            // Traced clockwise from the top-right corner: down the straight right edge, left along
            // the bottom, round the bottom-left quarter (90° to 180°), up the left edge, round the
            // top-left quarter (180° to 270°), then close back along the top. With forceMoveTo
            // false, each arcTo joins the current point with a line.
            TYPE_LEFT -> {
                path.moveTo(selectedBgRect.right, selectedBgRect.top)
                path.lineTo(selectedBgRect.right, selectedBgRect.bottom)
                path.lineTo(selectedBgRect.left, selectedBgRect.bottom)
                path.arcTo(
                    selectedBgRect.left,
                    selectedBgRect.bottom - cornerRadius * 2,
                    selectedBgRect.left + cornerRadius * 2,
                    selectedBgRect.bottom,
                    90F,
                    90F,
                    false
                )
                path.lineTo(selectedBgRect.left, selectedBgRect.top + cornerRadius)
                path.arcTo(
                    selectedBgRect.left,
                    selectedBgRect.top,
                    selectedBgRect.left + cornerRadius * 2,
                    selectedBgRect.top + cornerRadius * 2,
                    180F,
                    90F,
                    false
                )
                path.close()
            }

            // Mirror of the left case, starting at the square top-left corner: the top-right arc
            // runs from 270°, the bottom-right arc from 0°, and the path closes up the straight
            // left edge.
            TYPE_RIGHT -> {
                path.moveTo(selectedBgRect.left, selectedBgRect.top)
                path.lineTo(selectedBgRect.right - cornerRadius, selectedBgRect.top)
                path.arcTo(
                    selectedBgRect.right - cornerRadius * 2,
                    selectedBgRect.top,
                    selectedBgRect.right,
                    selectedBgRect.top + cornerRadius * 2,
                    270F,
                    90F,
                    false
                )
                path.lineTo(selectedBgRect.right, selectedBgRect.bottom - cornerRadius)
                path.arcTo(
                    selectedBgRect.right - cornerRadius * 2,
                    selectedBgRect.bottom - cornerRadius * 2,
                    selectedBgRect.right,
                    selectedBgRect.bottom,
                    0F,
                    90F,
                    false
                )
                path.lineTo(selectedBgRect.left, selectedBgRect.bottom)
                path.close()
            }

            else -> {

            }
        }
        // The band is drawn before super.onDraw so the wheel's text stays on top of it.
        canvas.drawPath(path, selectedBgPaint)
        super.onDraw(canvas)
    }

    companion object {
        const val TYPE_LEFT = 0
        const val TYPE_RIGHT = 1
    }
}
