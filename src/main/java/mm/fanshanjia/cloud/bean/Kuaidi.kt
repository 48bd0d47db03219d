package mm.fanshanjia.cloud.bean

// 订单详情里的快递公司
data class Kuaidi(
    val name: String?   // 快递名称
)
