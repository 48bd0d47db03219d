/*
 * Holds one VIP order: integer status and payment codes, string timestamps and amounts, and the
 * nested list of its detail entries.
 */
package mm.fanshanjia.cloud.bean

data class VipOrderInfo(
    val id: Int,
    val order_sn: String,
    val user_id: Int,
    val order_status: Int,
    val after_sale_status: Int,
    val pay_time: String,
    val pay_type: Int,
    val created_at: String,
    val updated_at: String,
    val order_amount: String,
    val total_amount: String,
    val order_detail:List<VipOrderDetail>
)
