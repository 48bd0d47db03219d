/*
 * Blocks paging by touch: both touch hooks return false, so swipes are neither taken from children
 * nor handled here, and only setCurrentItem changes the page.
 */
package com.hjq.widget.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 *    desc   : 不能手势滑动的 ViewPager（只能通过 setCurrentItem 切换）
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
