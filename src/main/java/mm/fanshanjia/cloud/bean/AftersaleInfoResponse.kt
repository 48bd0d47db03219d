/*
 * Wraps one AftersaleInfo payload together with a numeric code and message.
 */
package mm.fanshanjia.cloud.bean

data class AftersaleInfoResponse(
	val code: Int,
	val msg: String,
	val data: AftersaleInfo
)
