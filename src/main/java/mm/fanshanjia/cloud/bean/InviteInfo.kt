package mm.fanshanjia.cloud.bean

/**
 * 邀请信息类
 * - 用于存储邀请相关的信息
 */
data class InviteInfo(
    val invite_bean: Int,  // 邀请奖励数量
    val invite_sum: Int,   // 邀请总人数
    val invite_user: List<String> // 邀请用户列表
)
