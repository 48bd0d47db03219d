/*
 * A bar meter. Each frame draws a row of grey rounded bars across the width, then repaints bars 0
 * through soundDecibel at the same positions with a vertical pink-to-purple gradient.
 * updateSoundDecibel maps a decibel reading to that bar count and schedules a redraw. The bar
 * geometry is recomputed from the current width on every draw.
 */
package mm.fanshanjia.cloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 声音等级波动图
 *
 */
class SoundLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Nullable in type, but initPaint sets it in init, so the ?: Paint() fallbacks below are not
     * reached.
     */
    private var mPaint: Paint? = null

    private var lineWidth: Float = 0.toFloat()
    private var gapWidth: Float = 0.toFloat()
    private var lineWidthAndGapWidth: Float = 0.toFloat()
    /**
     * The width is divided into this many slots, each holding one bar and its gap.
     */
    private val SOUND_LEVEL_MAX = 50
    private var soundDecibel: Int = 0
    private var linearGradient: LinearGradient? = null

    init {
        initPaint()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        mPaint = Paint().apply { style = Paint.Style.FILL }
        mPaint?.strokeCap = Paint.Cap.ROUND
        mPaint?.isAntiAlias = true
        mPaint?.color = Color.parseColor("#C1C6D0")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A width of 500 gives 10 px per slot, with 6 px of bar and 4 px of gap.
        lineWidthAndGapWidth = width.toFloat() / SOUND_LEVEL_MAX
        // 设置 60% 是真实的线宽
        lineWidth = lineWidthAndGapWidth * 0.6f
        gapWidth = lineWidthAndGapWidth * 0.4f
        mPaint?.strokeWidth = lineWidth
        // Clears the gradient left from the previous frame so the background bars are drawn in the
        // plain grey.
        mPaint?.setShader(null)


        // 总长度分成 SOUND_LEVEL_MAX 份，每份包含 线长 + 空隙
        for (i in 0..SOUND_LEVEL_MAX) {
            val left = i * lineWidthAndGapWidth
            val right = left + lineWidth
            // A corner radius of half the bar width rounds the ends of each bar.
            canvas?.drawRoundRect(left, 0F, right, height.toFloat(), lineWidth / 2, lineWidth / 2, mPaint?: Paint())
        }
        // Built once, from the size at the first draw; later size changes keep that first
        // gradient.
        if(linearGradient == null){
            linearGradient = LinearGradient(
                width / 2F, 0F, width / 2F, height.toFloat(), intArrayOf(
                    Color.parseColor("#FF65B8"),
                    Color.parseColor("#830FF6"),
                ),null, Shader.TileMode.MIRROR)
        }
        // The shader replaces the paint's grey colour for the highlighted bars.
        mPaint?.shader = linearGradient
        // 按当前分贝等级绘制渐变色的线条
        for (i in 0..soundDecibel) {
            // Same positions as the grey pass, so each coloured bar covers the grey one beneath
            // it.
            val left = i * lineWidthAndGapWidth
            val right = left + lineWidth
            canvas?.drawRoundRect(left, 0F, right, height.toFloat(), lineWidth / 2, lineWidth / 2, mPaint?: Paint())
        }
    }

    /**
     * 音量具体范围如下：
     * ● 0-10db：非常小的声音，如轻轻的翻书声、呼吸声。
     * ● 10-40db：安静的声音，如关闭门窗的房屋内、安静的图书馆等。
     * ● 50-60db：普通的谈话声，如普通交谈。
     * ● 70-80db：比较吵闹的声音，如闹市区的叫卖声、闹钟铃声、汽车的鸣笛声、玩具枪的声音等。
     * ● 90-100db：让人烦躁的噪音，如电钻、电锯、织布机声。
     */
    fun updateSoundDecibel(soundDecibel: Int) {
        // Worked values: 35 → 3, 45 → 13, 55 → 22, 65 → 32, 75 → 45, and 83 or more → 50. Readings
        // from -9 to 9 give 0, which still colours one bar. From -10 down, the count is negative
        // and the range 0..count is empty, so no bar is coloured.
        this.soundDecibel = when (soundDecibel) {
            in Int.MIN_VALUE..39 -> {
                (soundDecibel * 0.1f).toInt()
            }
            in 40..49 -> {
                (soundDecibel * 0.3f).toInt()
            }
            in 50..59 -> {
                (soundDecibel * 0.4f).toInt()
            }
            in 60..69 -> {
                (soundDecibel * 0.5f).toInt()
            }
            in 70..82 -> {
                (soundDecibel * 0.6f).toInt()
            }
            else -> {
                SOUND_LEVEL_MAX
            }
        }

        // postInvalidate lets this be called off the UI thread, such as from an audio callback.
        postInvalidate()
    }
}
