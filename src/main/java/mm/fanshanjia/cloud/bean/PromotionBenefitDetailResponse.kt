/*
 * Immutable data class of five integers: success and frozen bean values plus three counts.
 */
package mm.fanshanjia.cloud.bean

data class PromotionBenefitDetailResponse(
    val successBean: Int,
    val frozenBean: Int,
    val jihuo_num: Int,
    val dj_num: Int,
    val no_kt_num: Int
)
