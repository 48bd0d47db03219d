/*
 * Shrinks the image to 90% on both axes while its pressed state is on, and restores full size when
 * it turns off, by hooking setPressed.
 */
package com.hjq.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 *    desc   : 按下时缩小、松开时还原的 ImageView
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val scale = if (pressed) PRESSED_SCALE else 1f
        scaleX = scale
        scaleY = scale
    }

    companion object {
        private const val PRESSED_SCALE = 0.9f
    }
}
