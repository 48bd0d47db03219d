/*
 * Holds one page of pay records with a count, next page and timestamp.
 */
package mm.fanshanjia.cloud.bean

data class PayRecordBean(
    val count: Int,
    var list: List<PayRecordItem>? = null,
    val next_page: Int,
    val timestamp: Int
)
