/*
 * Reports the current short-play progress to the server from the drama detail screen, optionally
 * inside a loading dialog. The top-level function reads the id, progress and episode from the
 * activity and runs the request. A successful response goes to success, a rejected one to error or
 * else a toast, and any thrown exception to a generic network toast.
 */
package mm.fanshanjia.cloud.ui.activity

import com.blankj.utilcode.util.LogUtils

import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse

suspend fun reportProgressRequest(
    isShow: Boolean,
    context: AppActivity,
    success: ((Any?) -> Unit)?,
    error: ((AdapterResponse<*>) -> Unit)?,
    activity: DramaDetailActivity
) {
    runCatching {
        if (isShow) {
            context.showDialog()
        }
        ReportProgressRequest(activity.shortplayId, activity.playProgress, activity.dpWidget?.currentDramaIndex).request()
    }.onSuccess {
        if (isShow) {
            context.hideDialog()
        }
        if (it.isSuccess) {
            success?.invoke(it.responseData)
        } else {
            error?.invoke(it) ?: run {
                context.toast(it.responseMessage)
            }
        }
    }.onFailure {
        context.apply {
            hideDialog()
            toast("网络不给力，请检查后再试")
            LogUtils.e("okhttp", "请求失败: ${it.message}", it)
        }
    }
}

class ReportProgressRequest(private val shortplayId: String?, private val playProgress: Long, private val episode: Int?) {
    /**
     * A null shortplayId is sent as an empty string, and a null episode becomes the text "null".
     */
    suspend fun request() = GN.loginService.reportDramaProgress(shortplayId ?: "", episode.toString(), playProgress.toString())
}
