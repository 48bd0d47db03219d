/*
 * One invitation record linking a user to an invited user, with a nullable reward.
 */
package mm.fanshanjia.cloud.bean

data class InviteLogItem(
    val id: Int,
    val user_id: Int,
    val invite_user_id: Int,
    val invite_bean: Int?,
    val invite_time: String,
    val is_jh: Int,
    val user: InviteUser
)
