/*
 * Holds the single integer field is_tk of a popup check response.
 */
package mm.fanshanjia.cloud.bean

data class PopupCheckResponse(
    val is_tk: Int
)
