/*
 * Pairs a numeric code and message with the AftersaleOrderData payload.
 */
package mm.fanshanjia.cloud.bean

data class AftersaleOrderResponse(
	val code: Int,
	val msg: String,
	val data: AftersaleOrderData
)
