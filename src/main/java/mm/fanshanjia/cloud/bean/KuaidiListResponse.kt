/*
 * Wraps a KuaidiInfo list with a code; the text field is msg, unlike KuaidiDetailResponse's
 * message.
 */
package mm.fanshanjia.cloud.bean

data class KuaidiListResponse(
    val code: Int,
    val msg: String,
    val data: List<KuaidiInfo>
)
