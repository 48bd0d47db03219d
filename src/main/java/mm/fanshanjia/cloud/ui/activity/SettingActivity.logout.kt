/*
 * Signs the user out through loginService.loginOut, using the same loading, callback and
 * error-toast flow as the other settings requests.
 */
package mm.fanshanjia.cloud.ui.activity

import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.cancellation.CancellationException
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.http.GN

/**
 * 退出登录
 * @param showLoading 显示Loading
 */
suspend fun AppActivity.logout(showLoading: Boolean, success: ((Any?) -> Unit)?, error: ((Any?) -> Unit)?) {
    kotlin.runCatching {
        if (showLoading) showDialog()
        GN.loginService.loginOut()
    }.onSuccess {
        if (showLoading) hideDialog()
        // Only isSuccess() responses reach success, and they pass responseData rather than the
        // whole response.
        if (it.isSuccess()) {
            success?.invoke(it.responseData)
        } else if (error != null) {
            // The error callback gets the full response, and it replaces the default toast.
            error.invoke(it)
        } else {
            toast(it.responseMessage)
        }
    }.onFailure {
        // Cancellation must escape so the enclosing scope can stop.
        if (it is CancellationException) throw it
        hideDialog()
        toast("网络不给力，请检查后再试")
        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
    }
}
