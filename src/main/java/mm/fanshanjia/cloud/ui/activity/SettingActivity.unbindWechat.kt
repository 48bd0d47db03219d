/*
 * Unbinds WeChat through loginService, optionally showing a loading dialog, and sends success
 * data, a rejected response or a thrown error to its matching handler.
 */
package mm.fanshanjia.cloud.ui.activity

import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.cancellation.CancellationException
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.http.GN

/**
 * 解除微信绑定
 * @param showLoading 显示Loading
 */
suspend fun AppActivity.unbindWechat(showLoading: Boolean, success: ((Any?) -> Unit)?, error: ((Any?) -> Unit)?) {
    kotlin.runCatching {
        if (showLoading) showDialog()
        GN.loginService.unbindWechat()
    }.onSuccess {
        if (showLoading) hideDialog()
        if (it.isSuccess()) {
            // Success passes responseData, and it is dropped if no callback was given.
            success?.invoke(it.responseData)
        } else if (error != null) {
            // With no error callback, a rejected response falls back to a toast of its
            // responseMessage.
            error.invoke(it)
        } else {
            toast(it.responseMessage)
        }
    }.onFailure {
        // Cancellation is rethrown so it is not shown as a network failure.
        if (it is CancellationException) throw it
        hideDialog()
        toast("网络不给力，请检查后再试")
        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
    }
}
