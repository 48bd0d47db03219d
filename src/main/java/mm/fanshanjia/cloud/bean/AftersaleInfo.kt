/*
 * Holds one after-sale record: identifiers, status, reason, refund and return-shipping details,
 * timestamps, and nested goods, platform, order and courier objects. Every property is non-null,
 * so each value must be present at construction.
 */
package mm.fanshanjia.cloud.bean

data class AftersaleInfo(
	val id: Int,
	val order_id: Int,
	val order_sn: String,
	val aftersale_sn: String,
	val user_id: Int,
	val type: Int,
	val reason_id: Int,
	val reason: String,
	val refund: String,
	val status: Int,
	val remark: String,
	val images: String,
	val aftersale_desc: String,
	val refund_money: String,
	val desc: String,
	val refund_logistics_number: String,
	val aftersale_images: List<String>,
	val express_name: String,
	val express_no: String,
	val express_phone: String,
	val express_images: String,
	val refuse_reason: String,
	val created_at: String,
	val updated_at: String,
	val goods_info: GoodsInfo,
	val goods: GoodsInfo,
	val platform_info: SnPlatformInfo,
	val order_info: OrderInfo,
	val order: ShOrderInfo,
	val kuaidi: ShKuaiDi
)
