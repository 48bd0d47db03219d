/*
 * Pairs a message with an order_sn string, the same field name withdrawal records use.
 */
package mm.fanshanjia.cloud.bean

data class WithdrawRequestBean(
    val msg: String,
    val order_sn: String
)
