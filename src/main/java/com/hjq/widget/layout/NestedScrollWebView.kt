/*
 * WebView that takes part in vertical nested scrolling. On each move, the parent may consume part
 * of the drag first, the page scrolls by what is left, and any remainder goes back to the parent.
 * When a parent scroll moves this view on screen, that shift is added up per gesture. Every event
 * then passed to the WebView is offset by that total, so its scroll tracking sees steady
 * coordinates.
 */
package com.hjq.widget.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 *    desc   : 支持嵌套滚动的 WebView：放在 NestedScrollView 中时，网页滚到头后剩余的滑动交给外层
 */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Reused out-parameters for the nested dispatch calls; index 1 is the vertical value.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /** 上一次触摸的 Y 坐标（已扣除外层滚动带来的位移） */
    private var lastY = 0
    /** 本次手势中外层滚动使本 View 累计移动的距离 */
    private var nestedOffsetY = 0

    init {
        // Without this flag, the nested dispatch calls below are ignored.
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                nestedOffsetY = 0
                lastY = y
                // Starts a vertical nested scroll, so the parent can take part in the moves that
                // follow.
                startNestedScroll(SCROLL_AXIS_VERTICAL)
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                var dy = lastY - y
                // Cleared first so that, when no parent reports a shift, no stale value from an
                // earlier move is applied below.
                scrollOffset[1] = 0
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1]
                    nestedOffsetY += scrollOffset[1]
                }
                // Moves the baseline by the view's own on-screen shift, so the next delta counts
                // only finger movement.
                lastY = y - scrollOffset[1]

                val oldScrollY = scrollY
                val copy = MotionEvent.obtain(event)
                // The copy, not the caller's event, is shifted and then recycled, so the original
                // event keeps its coordinates.
                copy.offsetLocation(0f, nestedOffsetY.toFloat())
                val handled = super.onTouchEvent(copy)
                copy.recycle()

                // The page's real scroll is measured from scrollY, since the WebView does not
                // report how much it consumed. Example: dy 30, parent takes 10, page scrolls 12,
                // so 8 goes to dispatchNestedScroll as unconsumed.
                val scrolledY = scrollY - oldScrollY
                scrollOffset[1] = 0
                if (dispatchNestedScroll(0, scrolledY, 0, dy - scrolledY, scrollOffset)) {
                    lastY -= scrollOffset[1]
                    nestedOffsetY += scrollOffset[1]
                }
                return handled
            }
            else -> {
                // Any action other than down or move, such as up, cancel or a pointer change, ends
                // the nested scroll before the event reaches the WebView.
                stopNestedScroll()
                val copy = MotionEvent.obtain(event)
                copy.offsetLocation(0f, nestedOffsetY.toFloat())
                val handled = super.onTouchEvent(copy)
                copy.recycle()
                return handled
            }
        }
    }
}
