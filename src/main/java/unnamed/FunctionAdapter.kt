/*
 * Binds each FunctionItem to an item_function row, showing its icon and name.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import mm.fanshanjia.cloud.R

class FunctionAdapter : BaseQuickAdapter<FunctionItem, BaseViewHolder>(R.layout.item_function) {
    /**
     * Runs for each bound row and puts the item's drawable resource id into ivIcon.
     */
    override fun convert(holder: BaseViewHolder, item: FunctionItem) {
        holder.setImageResource(R.id.ivIcon, item.icon)
        holder.setText(R.id.tvName, item.name)
    }
}
