/*
 * Marks a short play as collected for the given shortplayId, following the same flow as the task
 * check. It optionally shows the loading dialog, passes response data to success, passes a
 * rejected response to error or shows its message as a toast, and turns any thrown exception into
 * a toast and a log entry.
 */
package mm.fanshanjia.cloud.ui.activity

import com.blankj.utilcode.util.LogUtils

import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse

suspend fun collectPlayletRequest(
    showLoading: Boolean, activity: AppActivity, success: ((Any?) -> Unit)?, error: ((AdapterResponse<*>) -> Unit)?, shortplayId: String
) {
    runCatching {
        if (showLoading) activity.showDialog()
        // The id is stored in a new request object on each call, then sent to the service.
        CollectPlayletRequest(shortplayId).request()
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

class CollectPlayletRequest(private val shortplayId: String) {
    /**
     * Returns the service response unchanged for the caller to check through isSuccess.
     */
    suspend fun request() = GN.loginService.collectPlaylet(shortplayId)
}
