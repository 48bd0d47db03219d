/*
 * One benefit record of ids, invite bean and time, an is_jh integer, and an optional nested
 * PromotionUser.
 */
package mm.fanshanjia.cloud.bean

data class PromotionBenefitItem(
    val id: Int,
    val user_id: Int,
    val invite_user_id: Int,
    val invite_bean: String?,
    val invite_time: String,
    val is_jh: Int,
    val user: PromotionUser?
)
