/*
 * Sends an avatar change through GN.loginService and routes the outcome. A successful response
 * goes to the success callback, a failed one to the error callback or a toast, and a thrown
 * exception to a toast and log.
 */
package mm.fanshanjia.cloud.ui.activity

import com.blankj.utilcode.util.LogUtils
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * 修改用户头像
 */
suspend fun updateAvatarRequest(showLoading: Boolean,
                                activity: AppActivity,
                                success: ((Any?) -> Unit)?,
                                error: ((AdapterResponse<*>) -> Unit)?,
                                avatarUrl: String) {
    // Showing the dialog also sits inside runCatching, so an exception from it lands in onFailure
    // too.
    runCatching {
        if (showLoading)
            activity.showDialog()
        GN.loginService.updateUserInfo(avatar_url = avatarUrl)
    }.onSuccess {
        if (showLoading)
            activity.hideDialog()
        if (it.isSuccess()) {
            success?.invoke(it.responseData)
        } else {
            // With no error callback, the server's message is shown as a toast.
            if (error == null) activity.toast(it.responseMessage)
            else error(it)
        }
    }.onFailure {
        activity.hideDialog()
        // Rethrowing keeps coroutine cancellation from being swallowed by runCatching.
        if (it is CancellationException) throw it
        activity.toast("网络不给力，请检查后再试")
        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
    }

}
