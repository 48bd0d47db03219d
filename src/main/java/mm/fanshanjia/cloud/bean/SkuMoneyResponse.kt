package mm.fanshanjia.cloud.bean

// 定义响应数据类
data class SkuMoneyResponse(
    val code: Int, // 状态码
    val message: String, // 响应消息
    val data: SkuMoneyData // 服务器返回的商品信息
)
