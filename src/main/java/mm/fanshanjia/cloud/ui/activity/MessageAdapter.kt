/*
 * Binds each MessageItem to item_message by writing its title, content and time into three text
 * views, and implements LoadMoreModule to turn on the base adapter's load-more support.
 */
package mm.fanshanjia.cloud.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.bean.MessageItem

class MessageAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_message),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.time)
    }
}
