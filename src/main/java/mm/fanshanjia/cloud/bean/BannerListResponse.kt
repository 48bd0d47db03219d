/*
 * Wraps a code, text and banner list; the text field is message, not msg.
 */
package mm.fanshanjia.cloud.bean

data class BannerListResponse(
    val code: Int,
    val message: String,
    val data: List<BannerItem>
)
