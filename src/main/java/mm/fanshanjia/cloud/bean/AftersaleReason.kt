/*
 * Holds one after-sale reason as an integer id and reason text.
 */
package mm.fanshanjia.cloud.bean

data class AftersaleReason(
    val id: Int,
    val aftersale_reason: String
)
