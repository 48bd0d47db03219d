/*
 * Holds a user's profile and bean balances; every field has a default, so UserInfo() needs no
 * arguments.
 */
package mm.fanshanjia.cloud.bean

data class UserInfo (
    val id: String = "",
    var nickname: String = "",
    var tel: String = "",
    var user_level: Int = 1,
    var avatar_url: String? = null,
    val silver_beans: String = "0",
    var golden_bean: Int = 0,
    val created_at: String = "",
    var wx_openid: String = "",
    val days: Int = 0,
    var info: Info? = null
)
