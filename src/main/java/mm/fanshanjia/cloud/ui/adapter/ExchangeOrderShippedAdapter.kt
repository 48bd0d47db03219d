/*
 * Binds rows of the shared order-item layout for a list whose Int items are never read. Every row
 * hides ll_wc and shows a fixed shipped (已发货) status in grey.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mm.fanshanjia.cloud.R

/**
 * @desc: 已发货
 */
class ExchangeOrderShippedAdapter : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_exchange_order_all_adapter
), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setGone(R.id.ll_wc, true)
        helper.setText(R.id.tv_exchange_order_status, "已发货")
        helper.setTextColor(R.id.tv_exchange_order_status, Color.parseColor("#B9B9BD"))
    }
}
