/*
 * Masks an edit field's text by default and toggles masking when the eye icon at its end is
 * tapped. The icon replaces any end drawable from the layout. Its alpha shows the state: 100 of
 * 255 while masked and fully opaque while shown. As a RegexEditText, it keeps the regex input
 * filtering.
 */
package com.hjq.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat

/**
 *    desc   : 密码编辑框：默认隐藏密码，点击末尾的眼睛图标切换显示 / 隐藏（显示时图标不透明）
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : RegexEditText(context, attrs, defStyleAttr) {

    private val toggleDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view)?.mutate()?.apply {
            val size = (textSize * 1.5f).toInt()
            setBounds(0, 0, size, size)
            alpha = HIDDEN_ALPHA
        }

    init {
        transformationMethod = PasswordTransformationMethod.getInstance()
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], toggleDrawable, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only an up event in the end area toggles; with no icon loaded, every event gets normal
        // handling.
        if (event.action == MotionEvent.ACTION_UP && toggleDrawable != null && isOnEndDrawable(event.x)) {
            togglePassword()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun isOnEndDrawable(x: Float): Boolean =
        if (layoutDirection == LAYOUT_DIRECTION_RTL) x <= totalPaddingStart else x >= width - totalPaddingEnd

    private fun togglePassword() {
        // The current transformation method is the state: a PasswordTransformationMethod means the
        // text is masked.
        val hidden = transformationMethod is PasswordTransformationMethod
        transformationMethod = if (hidden) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        toggleDrawable?.alpha = if (hidden) 255 else HIDDEN_ALPHA
        // Puts the cursor at the end of the text after the switch; null text gives position 0.
        setSelection(text?.length ?: 0)
    }

    companion object {
        private const val HIDDEN_ALPHA = 100
    }
}
