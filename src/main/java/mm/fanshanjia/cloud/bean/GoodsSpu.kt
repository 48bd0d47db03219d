/*
 * Attribute entry grouping Sku values with a selection flag that starts false.
 */
package mm.fanshanjia.cloud.bean

/**
 * Toggling isSelected changes equals and hashCode, because it is a constructor property.
 */
data class GoodsSpu(
    val id: Int,
    val attr_name: String,
    val created_at: String,
    val goods_id: Int,
    val sku: List<Sku>,
    var isSelected: Boolean = false
)
