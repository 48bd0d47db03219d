/*
 * Pairs an integer id with a name, used as KuaidiListResponse's elements.
 */
package mm.fanshanjia.cloud.bean

data class KuaidiInfo(
    val id: Int,              // 快递ID
    val name: String          // 快递名称
)
