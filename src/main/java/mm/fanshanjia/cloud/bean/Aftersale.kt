package mm.fanshanjia.cloud.bean

// 订单上的售后记录
data class Aftersale(
    val status: Int     // 售后状态，6 = 已拒收
)
