/*
 * Gives a view a circular outline whose diameter is its shorter side, centred in its bounds.
 */
package com.hjq.base.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 *    desc   : 圆形轮廓（以短边为直径，居中）
 */
class CircleOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // For a 200 by 120 view, size is 120, left is 40 and top is 0, so the oval spans 40,0 to
        // 160,120.
        val size = minOf(view.width, view.height)
        val left = (view.width - size) / 2
        val top = (view.height - size) / 2
        outline.setOval(left, top, left + size, top + size)
    }
}
