/*
 * One page of invite records, with page number, page size and overall total.
 */
package mm.fanshanjia.cloud.bean

data class InviteLogList(
    val current_page: Int,
    val data: List<InviteLogItem>,
    val total: Int,
    val per_page: Int
)
