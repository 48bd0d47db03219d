/*
 * One entry of time, status and context strings within KuaidiDetailData's list.
 */
package mm.fanshanjia.cloud.bean

data class KuaidiDetailItem(
    val time: String,
    val status: String,
    val context: String
)
