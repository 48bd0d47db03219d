/*
 * Holds one banner's name, image, optional banner_url, sort value and timestamps.
 */
package mm.fanshanjia.cloud.bean

data class BannerItem(
    val id: Int,
    val name: String,
    val banner_image: String,
    val banner_url: String?,
    val sort: Int,
    val created_at: String,
    val updated_at: String
)
