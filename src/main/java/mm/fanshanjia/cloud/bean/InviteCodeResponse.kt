package mm.fanshanjia.cloud.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 邀请码信息模型
 *
 * @param userInfo 用户信息
 * @param invite_url 链接
 * @param invite_bean 赏金
 * @param qr_code 二维码图片
 */
@Parcelize
data class InviteCodeResponse(
    val userInfo: InviteUserInfo?,
    val invite_url: String,
    val invite_bean: String,
    val qr_code: String
) : Parcelable
