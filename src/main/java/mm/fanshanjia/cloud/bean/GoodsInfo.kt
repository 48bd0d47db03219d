/*
 * Immutable record of a goods entry with SKU name, spec value, price, quantity and images.
 */
package mm.fanshanjia.cloud.bean

data class GoodsInfo(
    val goods_id: Int,
    val goods_price: Int,
    val goods_sku_bean: Int,
    val goods_name: String,
    val goods_image: String,
    val spec_value: String,
    val goods_title: String,
    val goods_sku_name: String,
    val num: Int,
    val goods_thumb: String
)
