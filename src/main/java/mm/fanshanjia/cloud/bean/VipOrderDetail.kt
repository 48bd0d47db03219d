/*
 * One goods line of an order, with its after-sale id and status; prices are Strings here, unlike
 * the Double goods_price in VipGoods.
 */
package mm.fanshanjia.cloud.bean

data class VipOrderDetail(
    val id: Int,
    val order_id: Int,
    val goods_id: Int,
    val goods_name: String,
    val goods_cover: String,
    val goods_num: Int,
    val goods_price: String,
    val total_price: String,
    val created_at: String,
    val updated_at: String,
    val after_sale_id: Int,
    val after_sale_status: Int
)
