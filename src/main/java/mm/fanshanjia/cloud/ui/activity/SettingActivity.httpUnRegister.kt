/*
 * Calls the loginService logout endpoint to cancel the account, showing a loading dialog if asked,
 * then sends response data to success, a rejected response to error or a toast, and thrown errors
 * to a toast and log.
 */
package mm.fanshanjia.cloud.ui.activity

import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.cancellation.CancellationException
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.http.GN

/**
 * 注销账号
 * @param showLoading 显示Loading
 */
suspend fun AppActivity.httpUnRegister(showLoading: Boolean, success: ((Any?) -> Unit)?, error: ((Any?) -> Unit)?) {
    kotlin.runCatching {
        if (showLoading) showDialog()
        GN.loginService.logout()
    }.onSuccess {
        if (showLoading) hideDialog()
        if (it.isSuccess()) {
            // A successful response with no success callback is ignored.
            success?.invoke(it.responseData)
        } else if (error != null) {
            error.invoke(it)
        } else {
            toast(it.responseMessage)
        }
    }.onFailure {
        // Rethrowing keeps coroutine cancellation propagating instead of reporting it as a network
        // failure.
        if (it is CancellationException) throw it
        // On this path the dialog is hidden even when showLoading was false.
        hideDialog()
        toast("网络不给力，请检查后再试")
        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
    }
}
