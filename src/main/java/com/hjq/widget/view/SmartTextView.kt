/*
 * Ties visibility to content: each setText call leaves the view GONE for null or empty text and
 * VISIBLE otherwise.
 */
package com.hjq.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 *    desc   : 没有文本时自动隐藏（GONE）、有文本时显示的 TextView
 */
class SmartTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }
}
