/*
 * Handles the WeChat authorization result on the settings screen. On success it sends the user's
 * openid to the server to bind the account. When the server confirms, it updates the cached user
 * info, the activity's bind flag and the WeChat row label. All other callbacks do nothing.
 */
package mm.fanshanjia.cloud.ui.activity

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.cancellation.CancellationException
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN

/**
 * SettingActivity 微信登录监听器
 */
class SettingActivityWeChatLoginListener(
    private val settingActivity: SettingActivity
) : OnWeChatAuthLoginListener {
    override fun onNotInstall() { }

    override fun onWeChatAuthLoginStart() { }

    override fun onWeChatAuthLoginSuccess(
        accessTokenInfo: AccessTokenInfo?,
        weChatUserInfo: WeChatUserInfo?
    ) {
        // If the user info or its openid is missing, an empty openid is still submitted.
        val wxOpenid = weChatUserInfo?.openid ?: ""
        val activity: AppActivity = settingActivity
        // Runs only after the server confirms the bind, and ignores the response data.
        val success: (Any?) -> Unit = {
            val userInfo = CacheDataManager.userInfo
            userInfo?.wx_openid = wxOpenid
            settingActivity.isBindWx = true
            settingActivity.binding.sbSettingWechat.rightText = "已绑定"
            settingActivity.toast("绑定的成功")
        }
        // 绑定微信：只提交 openid，其余用户信息字段使用默认值
        activity.lifecycleScope.launch {
            // Runs in the activity's lifecycle scope, so the request is cancelled with the
            // activity. Cancellation is rethrown below, not reported as a network error.
            runCatching {
                activity.showDialog()
                GN.loginService.updateUserInfo(wx_openid = wxOpenid)
            }.onSuccess { resp ->
                activity.hideDialog()
                if (resp.isSuccess) {
                    success(resp.responseData)
                } else {
                    activity.toast(resp.responseMessage)
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                activity.hideDialog()
                activity.toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }
    }

    override fun onWeChatAuthLoginAuthDenied() { }

    override fun onWeChatAuthLoginCancel() { }

    override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) { }
}
