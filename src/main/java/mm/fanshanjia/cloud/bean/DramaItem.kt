/*
 * Immutable drama record in which only coverResId must be given; every other field defaults to
 * zero or empty text.
 */
package mm.fanshanjia.cloud.bean

data class DramaItem(
    val coverResId: Int,
    val id: Int = 0,
    val shortplay_id:Int = 0,
    val title: String = "",
    val desc:String="",
    val cover_image: String = "",
    val category_id:Int=0,
    val category_name: String = "",
    val total:Int=0,
    val status:Int=0,
    val is_collect:Int=0
)
