/*
 * Describes one SKU value tied to an attribute and goods; isSelected is mutable and starts false.
 */
package mm.fanshanjia.cloud.bean

data class Sku(
    val id: Int,
    var isSelected: Boolean = false,
    val attr_id: Int,
    val goods_id: Int,
    val value: String // sku值
)
