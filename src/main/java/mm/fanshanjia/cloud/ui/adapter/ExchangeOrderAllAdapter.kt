/*
 * Binds exchange orders to order rows. The order status picks the status label, its colour,
 * whether ll_wc shows, and which of two action buttons appear and with what captions. The same two
 * button ids are registered for child clicks, so one id stands for different actions depending on
 * status, and a click handler has to read the order's status as well. Goods details are filled in
 * only when the order carries goods.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.bean.OrderInfo

class ExchangeOrderAllAdapter : BaseQuickAdapter<OrderInfo, BaseViewHolder>(
    R.layout.item_exchange_order_all_adapter
), LoadMoreModule {

    init {
        // Registering these ids sends taps on the two buttons to the adapter's item-child click
        // listener instead of the row click.
        addChildClickViewIds(R.id.btn_check_logistics, R.id.btn_application_after_sales)
    }

    override fun convert(helper: BaseViewHolder, item: OrderInfo) {
        // Each branch sets the status text and ll_wc visibility because holders are recycled and
        // would otherwise keep the previous order's state. setGone(id, true) hides a view and
        // false shows it.
        when (item.status){//订单状态(1-待支付 2-待发货，3-待收货，4-售后，5-已完成 6-已取消)
            1 -> {  //待支付 显示支付按钮
                helper.setText(R.id.tv_exchange_order_status, "待支付")
                helper.setGone(R.id.ll_wc, false)
                helper.setGone(R.id.btn_check_logistics, true)
                helper.setText(R.id.btn_application_after_sales, "去支付")
                helper.setGone(R.id.btn_application_after_sales, false)
            }
            2 -> {  //待发货 显示取消订单
                helper.setText(R.id.tv_exchange_order_status, "待发货")
                helper.setGone(R.id.ll_wc, false)
                helper.setGone(R.id.btn_check_logistics, true)
                helper.setText(R.id.btn_application_after_sales, "取消订单")
                // The cancel button is hidden once is_after_sale is 1.
                helper.setGone(R.id.btn_application_after_sales, if (item.is_after_sale == 1) true else false)
            }
            3 -> {  //已发货 显示物流和确认收货
                helper.setText(R.id.tv_exchange_order_status, "待收货")
                helper.setGone(R.id.ll_wc, false)
                helper.setText(R.id.btn_check_logistics, "查看物流")
                helper.setText(R.id.btn_application_after_sales, "确认收货")
                helper.setGone(R.id.btn_check_logistics, false)
                helper.setGone(R.id.btn_application_after_sales, false)
            }
            4 -> {  //售后中
                helper.setText(R.id.tv_exchange_order_status, "售后中")
                // ll_wc stays hidden during after-sales. The exception is an after-sales record
                // with status 6: the row is then relabelled rejected and the first button becomes
                // a reapply action.
                helper.setGone(R.id.ll_wc, true)
                //售后中 如果售后状态是被拒收 则把按钮文字改为重新申请
                item.aftersale?.let {  val status = it.status
                    if (status == 6){//售后状态
                        helper.setText(R.id.tv_exchange_order_status, "已拒收")
                        helper.setGone(R.id.ll_wc, false)
                        helper.setText(R.id.btn_check_logistics, "重新申请")
                        helper.setGone(R.id.btn_check_logistics, false)
                        helper.setGone(R.id.btn_application_after_sales, true)
                    }
                }
            }
            5 -> {
                helper.setText(R.id.tv_exchange_order_status, "已完成")
                helper.setGone(R.id.ll_wc, false)
                helper.setText(R.id.btn_check_logistics, "查看物流")
                helper.setText(R.id.btn_application_after_sales, "申请售后")
                helper.setGone(R.id.btn_check_logistics, false)
                helper.setGone(R.id.btn_application_after_sales, false)
            }
            6 -> {  //已取消
                helper.setText(R.id.tv_exchange_order_status, "已取消")
                helper.setGone(R.id.ll_wc, true)
            }
            else -> {
                // Any status outside 1 to 6 shows an unknown label with ll_wc hidden.
                helper.setText(R.id.tv_exchange_order_status, "未知状态")
                helper.setGone(R.id.ll_wc, true)
            }
        }
        // Only completed orders (status 5) get grey text. All other orders, unknown ones included,
        // are red.
        helper.setTextColor(
            R.id.tv_exchange_order_status,
            Color.parseColor(if (item.status == 5) "#B9B9BD" else "#FF5668")
        )
        // When goods is null, the image, title, price, spec and creation time are not set.
        item.goods?.let {
            Glide.with(context).load(it.goods_thumb)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                .into(helper.getView<ImageView>(R.id.iv_dd))
            helper.setText(R.id.tv_dd_name, it.goods_title)
            // For example, a goods_sku_bean of 50 is shown as "50银豆".
            helper.setText(R.id.tv_goods_sku_bean, it.goods_sku_bean.toString() + "银豆")
            helper.setText(R.id.tv_dd_gg, "规格：" + it.goods_sku_name)
            helper.setText(R.id.tv_dd_time, item.created_at)
        }
    }
}
