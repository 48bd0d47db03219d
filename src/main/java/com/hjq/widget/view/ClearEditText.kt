/*
 * Shows a clear icon at the end of an edit field while it has focus and holds text, and empties
 * the text when that icon is tapped. Text changes and focus changes both call updateClearIcon. It
 * switches the end slot between the clear icon and the end drawable captured from the layout.
 * onTouchEvent tells whether the icon is showing by comparing the current end drawable with
 * clearDrawable by identity.
 */
package com.hjq.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

/**
 *    desc   : 带清除按钮的编辑框：有焦点且有内容时在末尾显示清除图标，点击清空内容
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** 布局中原有的末尾图标，清除图标隐藏时还原 */
    private val endDrawable: Drawable? = compoundDrawablesRelative[2]

    /**
     * A square 1.5 times the text size, for example 42 px for 28 px text; null when the drawable
     * cannot be loaded.
     */
    private val clearDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.mutate()?.apply {
            val size = (textSize * 1.5f).toInt()
            setBounds(0, 0, size, size)
        }

    init {
        doAfterTextChanged { updateClearIcon() }
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val showing = clearDrawable != null && compoundDrawablesRelative[2] === clearDrawable
        // Only an ACTION_UP inside the end area clears, and other events, including the preceding
        // down, get normal handling. Clearing fires the text watcher, which puts the original end
        // drawable back.
        if (showing && event.action == MotionEvent.ACTION_UP && isOnEndDrawable(event.x)) {
            text?.clear()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * In RTL the end area is on the left. totalPaddingEnd covers the drawable plus padding, so
     * with width 500 and 60 the area is x of 440 or more.
     */
    private fun isOnEndDrawable(x: Float): Boolean =
        if (layoutDirection == LAYOUT_DIRECTION_RTL) x <= totalPaddingStart else x >= width - totalPaddingEnd

    private fun updateClearIcon() {
        // May run from the super constructor (focus), before this class's fields are set.
        val clear = clearDrawable ?: return
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        val end = if (show) clear else endDrawable
        // Drawables are set only when the end slot actually changes.
        if (drawables[2] !== end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3])
        }
    }
}
