/*
 * Mutable holder of six nullable strings, each reassignable after construction.
 */
package mm.fanshanjia.cloud.bean

data class JewUpdateBean(
    var firmware_version: String?,
    var version: String?,
    var url: String?,
    var cn_text: String?,
    var en_text: String?,
    var firmware: String?
)
