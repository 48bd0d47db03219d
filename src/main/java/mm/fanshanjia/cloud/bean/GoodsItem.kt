/*
 * Immutable goods record with a thumbnail, image list and description.
 */
package mm.fanshanjia.cloud.bean

data class GoodsItem(
    val id: Int,
    val goods_title: String,
    val goods_thumb: String,
    val goods_images: List<String>,
    val goods_desc: String,
    val goods_bean: Int
)
