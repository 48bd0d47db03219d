/*
 * Holds one pay record's time, id, amount, type, product name and status.
 */
package mm.fanshanjia.cloud.bean

data class PayRecordItem(
    val create_time: Long,
    val id: String,
    val pay_amount: String,
    val pay_type: String,
    val product_name: String,
    val status: String
)
