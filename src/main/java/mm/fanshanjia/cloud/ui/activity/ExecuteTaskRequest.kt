/*
 * Executes the current task through the login service, under the same flow as the other task
 * requests. It optionally shows the loading dialog, passes response data to success, routes a
 * rejected response to error or shows it as a toast, and turns a thrown exception into a toast and
 * a log entry.
 */
package mm.fanshanjia.cloud.ui.activity

import com.blankj.utilcode.util.LogUtils

import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse

suspend fun executeTaskRequest(
    showLoading: Boolean, activity: AppActivity, success: ((Any?) -> Unit)?, error: ((AdapterResponse<*>) -> Unit)?
) {
    runCatching {
        if (showLoading) activity.showDialog()
        // No parameters are sent, so the server decides which task is executed.
        ExecuteTaskRequest().request()
    }.onSuccess {
        if (showLoading) activity.hideDialog()
        if (it.isSuccess) {//请求成功
            success?.invoke(it.responseData)
        } else {
            if (null == error) {
                activity.toast(it.responseMessage)
            } else {
                error.invoke(it)
            }
        }
    }.onFailure {
        activity.hideDialog()
        activity.toast("网络不给力，请检查后再试")
        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
    }
}

class ExecuteTaskRequest {
    /**
     * Any exception propagates to executeTaskRequest's runCatching.
     */
    suspend fun request() = GN.loginService.executeTask()
}
