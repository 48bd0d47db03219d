/*
 * Keeps list items in a private ArrayList that backs the item count and lookup; setData replaces
 * it with a copy and addItem appends to it.
 */
package mm.fanshanjia.cloud.app

import android.content.Context
import androidx.annotation.LayoutRes
import com.hjq.base.BaseAdapter

/**
 *    desc   : 数据列表适配器基类
 */
abstract class AppAdapter<T>(context: Context) : BaseAdapter<AppAdapter<T>.AppViewHolder>(context) {

    /** 列表数据 */
    private var dataSet: MutableList<T> = ArrayList()

    /**
     * 当前的数据
     */
    val data: MutableList<T>
        get() = dataSet

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * 设置新的数据（复制一份）
     */
    open fun setData(data: List<T>?) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; null
        // gives an empty list.
        dataSet = ArrayList(data ?: emptyList())
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T {
        return dataSet[position]
    }

    fun addItem(item: T) {
        dataSet.add(item)
        // Notifies the last index, for example 4 after the list grows from 4 to 5 items.
        notifyItemInserted(dataSet.size - 1)
    }

    abstract inner class AppViewHolder(@LayoutRes id: Int) : ViewHolder(id)
}
