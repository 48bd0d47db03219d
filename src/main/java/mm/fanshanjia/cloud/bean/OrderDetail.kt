package mm.fanshanjia.cloud.bean

/**
 * One line of an order; prices stay as String, so parse goods_price and total_price before any
 * arithmetic or comparison.
 */
data class OrderDetail (

    val id:Int,
    //Order ID
    val order_id:Int,
    //商品 ID
    val goods_id:Int,
    //商品规格 ID
    val goods_sku_bean:Int,
    //商品标题
    val goods_title:String,
    //商品封面图
    val goods_cover:String,
    //商品缩略图
    val goods_thumb:String,
    //规格名称
    val goods_sku_name:String,
    //商品数量
    val goods_num:Int,
    //购买数量
    val num:Int,
    //商品价格
    val goods_price:String,
    //小计价格
    val total_price:String,
    //创建时间
    val created_at:String,
    //修改时间
    val updated_at:String,
    //售后 ID
    val after_sale_id:Int,
    //售后状态
    val after_sale_status:Int,


)
