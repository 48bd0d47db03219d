/*
 * Holds one page of a paged list: its items, page numbers, item range, totals and page links,
 * where the next and previous links are nullable.
 */
package mm.fanshanjia.cloud.bean

data class WithdrawListResponse(
    val current_page: Int = 1,
    val data: List<WithdrawInfo> = arrayListOf(),
    val first_page_url: String = "",
    val from: Int = 0,
    val last_page: Int = 1,
    val last_page_url: String = "",
    val next_page_url: String? = null,
    val path: String = "",
    val per_page: Int = 10,
    val prev_page_url: String? = null,
    val to: Int = 0,
    val total: Int = 0
)
