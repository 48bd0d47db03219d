/*
 * Turns a vertical RecyclerView into a wheel-style picker. The view is sized to show maxItem rows
 * and padded so the first and last rows can reach the center, and the snap helper stops scrolling
 * with one row centered. The attached RecyclerView is kept from attach to detach. Once scrolling
 * goes idle, the centered row's position is passed to the listener.
 */
package mm.fanshanjia.cloud.manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 *    desc   : 选择器布局管理器：竖向列表一次显示 maxItem 项，滚动停下时停在中间一项并回调它的位置
 */
class PickerLayoutManager private constructor(context: Context, private val maxItem: Int) :
    LinearLayoutManager(context, VERTICAL, false) {

    private val snapHelper = LinearSnapHelper()
    private var recyclerView: RecyclerView? = null
    private var listener: OnPickerListener? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // 首尾两项也要能滚到中间
        view.clipToPadding = false
        // Attaching registers the snap helper's scroll and fling listeners; detaching below passes
        // null so they are removed before the reference is dropped.
        snapHelper.attachToRecyclerView(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        snapHelper.attachToRecyclerView(null)
        recyclerView = null
    }

    override fun isAutoMeasureEnabled(): Boolean {
        // With maxItem 0 the framework's auto-measure runs; otherwise the onMeasure below sets the
        // size.
        return maxItem == 0
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val view = recyclerView
        // Falls back to default measuring with no row limit, before attach, or with no items,
        // since then there is no first row to measure.
        if (maxItem == 0 || view == null || state.itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        // 以第一项的高度算出 maxItem 项的总高度，上下留出半个列表的空白
        val itemView = recycler.getViewForPosition(0)
        measureChildWithMargins(itemView, 0, 0)
        val itemHeight = itemView.measuredHeight
        recycler.recycleView(itemView)
        // Assumes every row is as tall as the first. Example: row height 40 and maxItem 5 give
        // padding 40*4/2 = 80 on each side and a height of 200, so row 0 starts centered at
        // 80..120.
        val padding = itemHeight * (maxItem - 1) / 2
        view.setPadding(0, padding, 0, padding)
        // The width is the spec size whatever its mode, so a wrap_content width takes the full
        // available width.
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), itemHeight * maxItem)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val view = recyclerView ?: return
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val snapView = snapHelper.findSnapView(this) ?: return
        // getPosition gives the snapped row's adapter position; with no listener set, nothing
        // happens.
        listener?.onPicked(view, getPosition(snapView))
    }

    fun setOnPickerListener(listener: OnPickerListener?) {
        this.listener = listener
    }

    class Builder(private val context: Context) {

        private var maxItem = 3

        /**
         * 一次显示的条目数（奇数为好，0 表示不限制）
         */
        fun setMaxItem(maxItem: Int): Builder {
            this.maxItem = maxItem
            return this
        }

        fun build(): PickerLayoutManager {
            return PickerLayoutManager(context, maxItem)
        }
    }

    interface OnPickerListener {

        /**
         * 滚动停止时回调
         *
         * @param recyclerView              RecyclerView 对象
         * @param position                  当前条目的位置
         */
        fun onPicked(recyclerView: RecyclerView, position: Int)
    }
}
