/*
 * Carries a user's VIP status; every field has a default, so it can be built with no arguments.
 */
package mm.fanshanjia.cloud.bean

data class VipCenterResponse(
    val is_vip: Int = 0,
    val expire_time: String = "",
    val vip_level: Int = 0,
    val vip_name: String = "",
    val vip_benefits: List<String> = emptyList()
)
