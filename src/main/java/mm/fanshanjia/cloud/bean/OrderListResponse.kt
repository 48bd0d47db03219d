/*
 * Holds one page of OrderInfo rows together with its paging counters and URLs.
 */
package mm.fanshanjia.cloud.bean

/**
 * next_page_url and prev_page_url are nullable, so either may be null.
 */
data class OrderListResponse(
    val current_page: Int,
    val data: List<OrderInfo>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: String?,
    val path: String,
    val per_page: Int,
    val prev_page_url: String?,
    val to: Int,
    val total: Int
)
