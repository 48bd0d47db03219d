/*
 * Wraps one page of search hits with its current page number.
 */
package mm.fanshanjia.cloud.bean

data class SearchResultResponse(
    var current_page: Int,
    var data: List<SearchResult>
)
