/*
 * Binds rows of the shared order-item layout for a list whose Int items are never read. Every row
 * shows ll_wc and a fixed completed (已完成) status in red.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mm.fanshanjia.cloud.R

/**
 * @desc: 已完成
 */
class ExchangeOrderCompleteAdapter : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_exchange_order_all_adapter
), LoadMoreModule {


    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setGone(R.id.ll_wc, false)
        helper.setText(R.id.tv_exchange_order_status, "已完成")
        helper.setTextColor(R.id.tv_exchange_order_status, Color.parseColor("#FF5668"))
    }
}
