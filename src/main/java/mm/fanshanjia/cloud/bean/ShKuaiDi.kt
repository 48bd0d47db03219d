package mm.fanshanjia.cloud.bean

// 售后寄回的快递公司
data class ShKuaiDi(
    val name: String?   // 快递名称
)
