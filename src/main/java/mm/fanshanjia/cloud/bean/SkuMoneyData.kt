package mm.fanshanjia.cloud.bean

// 定义数据类
data class SkuMoneyData(
    val stock: Int, // 库存
    val goods_bean: Int, // 商品价格
    val sku_image: String? // sku 图片
)
