/*
 * Gives a view a rounded-rectangle outline over its full bounds, with one fixed corner radius in
 * pixels.
 */
package com.hjq.base.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 *    desc   : 圆角矩形轮廓（配合 clipToOutline 裁剪 View）
 */
class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // Read from the view's current size each time the outline is asked for; a radius of 0
        // gives a plain rectangle.
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
