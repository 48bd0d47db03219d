package com.hjq.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 *    desc   : 可设置四周图标大小的 TextView
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 把当前的四周图标都设为指定大小（像素）
     */
    fun setDrawableSize(width: Int, height: Int) {
        val drawables = compoundDrawablesRelative
        drawables.forEach { it?.setBounds(0, 0, width, height) }
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
