/*
 * Wraps a list of PromotionBenefitItem records under a single data property.
 */
package mm.fanshanjia.cloud.bean

data class PromotionBenefitListResponse(
    val data: List<PromotionBenefitItem>
)
