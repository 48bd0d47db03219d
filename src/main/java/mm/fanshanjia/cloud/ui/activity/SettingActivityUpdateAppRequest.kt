/*
 * Suspending extension that asks the login service about the app version for the installed version
 * name. It shows a loading dialog around the call if asked, then passes the response data to the
 * success callback, or reports the failure.
 */
package mm.fanshanjia.cloud.ui.activity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.cancellation.CancellationException

import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse

/**
 * SettingActivity 更新操作请求扩展函数
 */
suspend fun SettingActivity.requestAppVersion(
    showLoading: Boolean,
    success: ((Any?) -> Unit)?,
    error: ((AdapterResponse<*>) -> Unit)?
) {
    runCatching {
        if (showLoading) {
            showDialog()
        }
        GN.loginService.getAppVersion(AppUtils.getAppVersionName())
    }.onSuccess { resp ->
        if (showLoading) {
            hideDialog()
        }
        // A failed response goes to the error callback if one is given; otherwise its message is
        // shown as a toast.
        if (resp.isSuccess) {
            success?.invoke(resp.responseData)
        } else {
            if (error != null) {
                error.invoke(resp)
            } else {
                toast(resp.responseMessage)
            }
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        // Cancellation is rethrown first, so it is not shown as a network error.
        hideDialog()
        toast("网络不给力，请检查后再试")
        LogUtils.e("okhttp", "请求失败: ${e.message}", e)
    }
}
