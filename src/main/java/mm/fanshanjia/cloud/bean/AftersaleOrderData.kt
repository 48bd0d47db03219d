/*
 * Carries only the integer aftersale_id, nested inside AftersaleOrderResponse.
 */
package mm.fanshanjia.cloud.bean

data class AftersaleOrderData(
	val aftersale_id: Int
)
