/*
 * Holds one order as an immutable value, with a required nested OrderDetail in goods; aftersale
 * and the contact, logistics and reason fields are nullable, so they may be null.
 */
package mm.fanshanjia.cloud.bean

/**
 * Data-class equality and copy cover every property, including the nested aftersale and goods.
 */
data class OrderInfo(
    val id: Int,
    val aftersale: Aftersale?,
    val order_sn: String,
    val user_id: Int,
    val address_id: String,
    val created_at: String,
    val status: Int,
    val type: Int,
    val is_after_sale:Int,
    val money: String,
    val beans: Int,
    val nickname: String?,
    val tel: String?,
    val imei: String?,
    val change_code: String?,
    val agent_number: String?,
    val reward: String,
    val updated_at: String,
    val goods_id: Int,
    val reason: String?,
    val order_type: Int,
    val freight: String,
    val num: Int,
    val logistics_number: String?,
    val kuaidi_id: String?,
    val goods: OrderDetail
)
