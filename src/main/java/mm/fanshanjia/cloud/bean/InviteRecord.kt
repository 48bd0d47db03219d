package mm.fanshanjia.cloud.bean

/**
 * Every field has a default, so a blank record can be built; amount starts at 0.
 */
data class InviteRecord(
    val nickname: String = "", // 好友昵称
    val avatar: String = "",   // 好友头像URL
    val time: String = "",     // 邀请时间
    val amount: Int = 0        // 赏金金额
)
