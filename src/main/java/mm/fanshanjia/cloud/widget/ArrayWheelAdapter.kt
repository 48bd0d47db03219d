/*
 * Serves a fixed list to a wheel picker by size and index; an index outside the list throws.
 */
package mm.fanshanjia.cloud.widget

import com.contrarywind.adapter.WheelAdapter

/**
 * WheelView 的列表适配器
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]
}
