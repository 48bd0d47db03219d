/*
 * Wraps one page of VIP orders together with its paging counters.
 */
package mm.fanshanjia.cloud.bean

data class VipOrderListResponse(
    val current_page: Int,
    val data: List<VipOrderInfo>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
