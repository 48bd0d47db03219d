/*
 * Holds one search hit for a short play; episodes defaults to 1 and progress to 0 when omitted.
 */
package mm.fanshanjia.cloud.bean

data class SearchResult(
    var id: Int,
    var shortplay_id: Long,
    var title: String,
    var desc: String,
    var cover_image: String,
    var category_id: Int,
    var category_name: String,
    var total: Int,
    var status: Int,
    var episodes: Int = 1,
    var progress: Int = 0 ,
    var is_collect:Int
)
