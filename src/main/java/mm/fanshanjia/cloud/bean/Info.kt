package mm.fanshanjia.cloud.bean

/**
 * 资产详情
 *
 * @param asset_desc 说明
 * @param vip_qy 会员信息
 */
data class Info(
    val asset_desc: String = "",
    val vip_qy: String = "",
)
