package mm.fanshanjia.cloud.bean

/**
 * 商户订单信息
 */
data class ShOrderInfo(
    val status: Int,
    val order_sn: String,
    val created_at: String
)
