/*
 * Holds one order's full detail as an immutable value, pairing its amounts, statuses and
 * timestamps with nested address, goods, courier list and agent records.
 */
package mm.fanshanjia.cloud.bean

/**
 * Equality, hashCode and copy use every property; only tel, imei, change_code, agent_number and
 * logistics_number accept null, and amounts such as money and freight are kept as strings.
 */
data class OrderDetailResponse(
    val id: Int,
    val order_sn: String,
    val is_after_sale: Int,
    val money: String,
    val nickname: String,
    val user_id: Int,
    val beans: Int,
    val type: Int,
    val status: Int,
    val address_id: Int,
    val tel: String?,
    val imei: String?,
    val change_code: String?,
    val order_status: Int,
    val reward: String,
    val agent_number: String?,
    val after_sale_status: Int,
    val pay_time: String,
    val pay_type: Int,
    val goods_id: Int,
    val num: Int,
    val order_type: Int,
    val kuaidi_id: Int,
    val created_at: String,
    val updated_at: String,
    val freight: String,
    val reason: String,
    val order_amount: String,
    val total_amount: String,
    val address_info: AddressInfo,
    val address: AddressInfo,
    val logistics_number: String?,
    val goods: OrderDetail,
    val kuaidi: List<Kuaidi>,
    val agent: Agent
)
