/*
 * Wraps a status code, message text and a list of after-sale reasons.
 */
package mm.fanshanjia.cloud.bean

data class AftersaleReasonResponse(
    val code: Int,
    val msg: String,
    val data: List<AftersaleReason>
)
