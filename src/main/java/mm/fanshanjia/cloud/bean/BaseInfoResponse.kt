/*
 * Holds app settings as mutable fields; each field except playlet_kq is nullable and defaults to
 * null, so partial data still constructs.
 */
package mm.fanshanjia.cloud.bean

/**
 * playlet_kq alone has no default and is non-null, so every construction must supply it.
 */
data class BaseInfoResponse(
    var app_name: String? = null,
    var app_logo: String? = null,
    var home_image: String? = null,
    var home_image_url: String? = null,
    var qy_kf_image: String? = null,
    var platform_phone: String? = null,
    var platform_address: String? = null,
    var free_episode: Int? = null,
    var one_episode: Int? = null,
    var privacy: PrivacyUrl? = null,
    var share_title: String? = null,
    var share_desc: String? = null,
    var playlet_kq: Int
)
