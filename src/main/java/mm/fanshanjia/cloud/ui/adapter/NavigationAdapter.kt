/*
 * An adapter for a bottom navigation bar laid out in one row, which tracks one selected position
 * and highlights that item's icon and text. It listens to its own item clicks and asks the
 * OnNavigationListener before switching, so the owner can refuse a tab. A refused click or a click
 * on the current item leaves the highlight where it was.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.base.BaseAdapter
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppAdapter
import mm.fanshanjia.cloud.databinding.HomeNavigationItemBinding

/**
 *    desc   : 首页底部导航栏适配器
 */
class NavigationAdapter(context: Context) : AppAdapter<NavigationAdapter.MenuItem>(context),
    BaseAdapter.OnItemClickListener {

    /**
     * Starts at 0, so the first item shows as selected before any click.
     */
    private var selectedPosition = 0
    private var listener: OnNavigationListener? = null

    init {
        setOnItemClickListener(this)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Refreshes everything, because both the old and the new item must rebind their selected
        // state.
        notifyDataSetChanged()
    }

    fun setOnNavigationListener(listener: OnNavigationListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return ViewHolder()
    }

    /** 一行排下所有条目 */
    override fun generateDefaultLayoutManager(context: Context): RecyclerView.LayoutManager {
        // maxOf keeps the span count at least 1 when there are no items, because GridLayoutManager
        // rejects a span count below 1.
        return GridLayoutManager(context, maxOf(itemCount, 1), RecyclerView.VERTICAL, false)
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // Tapping the current item does nothing and never reaches the listener.
        if (selectedPosition == position) {
            return
        }
        // 监听返回 true 才切换选中项
        if (listener?.onNavigationItemSelected(position) == true) {
            // A null listener yields null rather than true, so with no listener set a tap never
            // changes the selection.
            setSelectedPosition(position)
        }
    }

    private inner class ViewHolder : AppViewHolder(R.layout.home_navigation_item) {

        private val binding = HomeNavigationItemBinding.bind(itemView)

        override fun onBindView(position: Int) {
            val item = getItem(position)
            val selected = selectedPosition == position
            binding.ivDrama.visibility = View.GONE
            binding.ivHomeNavigation.setImageDrawable(item.drawable)
            // The icon and the label share one selected flag, so they switch together.
            binding.ivHomeNavigation.isSelected = selected
            binding.tvHomeNavigation.text = item.text
            binding.tvHomeNavigation.isSelected = selected
        }
    }

    class MenuItem(val text: String, val drawable: Drawable?)

    interface OnNavigationListener {

        /**
         * @return true 切换到该项；false 保持当前选中项
         */
        fun onNavigationItemSelected(position: Int): Boolean
    }
}
