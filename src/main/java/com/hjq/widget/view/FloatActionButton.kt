package com.hjq.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 *    desc   : 悬浮按钮：show() / hide() 以缩放动画显示和隐藏
 */
class FloatActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun show() {
        // Cancels a running hide(), so that its end action cannot hide the button again.
        animate().cancel()
        visibility = VISIBLE
        animate().scaleX(1f).scaleY(1f).setDuration(ANIM_TIME).start()
    }

    fun hide() {
        animate().scaleX(0f).scaleY(0f).setDuration(ANIM_TIME).withEndAction { visibility = INVISIBLE }.start()
    }

    companion object {
        private const val ANIM_TIME = 300L
    }
}
