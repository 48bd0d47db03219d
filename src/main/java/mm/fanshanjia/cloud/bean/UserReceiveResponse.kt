/*
 * Pairs an order_id with its pay_info; neither field has a default.
 */
package mm.fanshanjia.cloud.bean

data class UserReceiveResponse(
    val order_id: String,
    var pay_info: PayInfo
)
