/*
 * Describes a VIP goods item; only goods_thumb is nullable and only goods_desc is reassignable.
 */
package mm.fanshanjia.cloud.bean

data class VipGoods(
    val id:Int,
    val goods_title:String,
    val goods_thumb:String?,
    val goods_profile:String,
    val goods_price:Double,
    var goods_desc: String
)
