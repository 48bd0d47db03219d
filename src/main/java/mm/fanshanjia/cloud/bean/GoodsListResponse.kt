/*
 * One page of GoodsItem results, with page numbers, counts and URLs.
 */
package mm.fanshanjia.cloud.bean

/**
 * next_page_url and prev_page_url are the only nullable fields.
 */
data class GoodsListResponse(
    val current_page: Int,
    val data: List<GoodsItem>,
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
