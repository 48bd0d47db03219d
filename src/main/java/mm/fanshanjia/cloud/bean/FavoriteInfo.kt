/*
 * Holds collect state and watch position per playlet, starting at episode 1.
 */
package mm.fanshanjia.cloud.bean

data class FavoriteInfo(
    val playlet_id: Long = 0,
    var is_collect: Int = 0,
    var episodes: Int = 1,
    var progress:Int = 0,
    var playlet: Playlet? = null
)
