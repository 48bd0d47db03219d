/*
 * Wraps one page of invite records with three summary values carried as strings.
 */
package mm.fanshanjia.cloud.bean

data class InviteLogResponse(
    val list: InviteLogList,
    val invite_num: String,
    val jihuo_num: String,
    val get_bean: String
)
