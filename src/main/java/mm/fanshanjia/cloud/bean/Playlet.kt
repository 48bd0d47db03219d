/*
 * Every field has a default, and only title may be null.
 */
package mm.fanshanjia.cloud.bean

data class Playlet(
    var shortplay_id: Long = 0,
    var title: String? = "",
    var desc: String = "",
    var cover_image: String = "",
    var total: Int = 0,
)
