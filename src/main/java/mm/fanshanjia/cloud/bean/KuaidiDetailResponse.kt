/*
 * Wraps one KuaidiDetailData payload with an integer code and message string.
 */
package mm.fanshanjia.cloud.bean

data class KuaidiDetailResponse(
    val code: Int,
    val message: String,
    val data: KuaidiDetailData
)
