package mm.fanshanjia.cloud.bean

// sn 对应的平台信息数据类
data class SnPlatformInfo(
    val platform_name: String, // 平台名称
    val platform_jh_phone: String, // 平台电话
    val platform_address: String // 平台地址
)
