/*
 * One page of favorites; defaults give page 1, an empty list and total 0.
 */
package mm.fanshanjia.cloud.bean

data class FavoriteListResponse(
    val current_page: Int = 1,
    val data: List<FavoriteInfo> = mutableListOf(),
    val total: Int = 0
)
