/*
 * User details nested in PromotionBenefitItem; only tel is a var and can be reassigned.
 */
package mm.fanshanjia.cloud.bean

data class PromotionUser(
    val id: String,
    val nickname: String,
    val avatar_url: String,
    var tel: String
)
