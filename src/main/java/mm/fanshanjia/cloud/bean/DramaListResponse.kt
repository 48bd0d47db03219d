/*
 * One page of drama results with paging data. The defaults describe an empty first page that is
 * also the last page, with ten items per page.
 */
package mm.fanshanjia.cloud.bean

/**
 * Only next_page_url and prev_page_url may be null, and both default to null.
 */
data class DramaListResponse(
    val current_page: Int = 1,
    val data: List<DramaItem> = ArrayList(),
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
