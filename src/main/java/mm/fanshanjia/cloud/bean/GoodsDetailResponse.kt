package mm.fanshanjia.cloud.bean

/**
 * 商品详情响应数据类
 */
data class GoodsDetailResponse(
    val id: Int,
    val goods_title: String,
    val goods_thumb: String,
    val goods_images: List<String>,
    val goods_profile: String?,
    val goods_desc: String,
    val goods_bean: Int,
    val goods_price: String?,
    val created_at: String,
    val updated_at: String,
    val type: Int,
    val is_assert: Int,
    val virtual_sales: String,
    val goods_spu: List<GoodsSpu>
)
