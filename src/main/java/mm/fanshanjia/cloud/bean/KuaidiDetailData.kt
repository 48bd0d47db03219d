/*
 * Groups a name and express number with a list of KuaidiDetailItem entries.
 */
package mm.fanshanjia.cloud.bean

data class KuaidiDetailData(
    val name: String,
    val express_no: String,
    val list: List<KuaidiDetailItem>
)
