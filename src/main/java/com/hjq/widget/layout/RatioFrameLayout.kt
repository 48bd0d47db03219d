/*
 * Makes the frame as tall as it is wide by measuring with a height spec built from the width spec.
 */
package com.hjq.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 *    desc   : 高度等于宽度（1:1）的 FrameLayout
 */
class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no width limit there is no size to copy, so normal measuring applies.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Example: a width spec of AT_MOST 400 px gives a height spec of EXACTLY 400 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY))
    }
}
