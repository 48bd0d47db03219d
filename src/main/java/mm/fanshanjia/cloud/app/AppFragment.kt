/*
 * Base fragment that runs a suspend request in the fragment's lifecycle scope, shows and hides the
 * host activity's loading dialog, and sends the result to success, error or a toast.
 */
package mm.fanshanjia.cloud.app

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.BaseFragment
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.action.ToastAction
import mm.fanshanjia.cloud.aop.CheckNet
import mm.fanshanjia.cloud.http.model.AdapterResponse

abstract class AppFragment<A : AppActivity, V : ViewBinding> : BaseFragment<A, V>(), ToastAction {
    @CheckNet
    fun <T> launchRequest(
        requestBlock: suspend () -> AdapterResponse<T?>,
        success: ((T?) -> Unit)? = null,
        error: ((AdapterResponse<T?>?) -> Unit)? = null,
        showLoading: Boolean = true
    ) {
        lifecycleScope.launch {
            // showDialog sits inside runCatching, so an exception from it is handled like a failed
            // request.
            val result = runCatching {
                if (showLoading) showDialog()
                requestBlock()
            }
            val response = result.getOrNull()
            // A returned response is judged by its own isSuccess flag; hideDialog runs even when
            // showLoading was false.
            response?.let {
                hideDialog()
                // Success may receive null data.
                if (it.isSuccess()) success?.invoke(it.getResponseData())
                else {
                    if (error != null) error.invoke(it)
                    else toast(it.getResponseMessage() ?: "请稍后重试")
                }
            }
            result.exceptionOrNull()?.let {
                hideDialog()
                // Error gets null when the request threw, so callers can tell a thrown failure
                // from an unsuccessful response.
                if (error != null) error.invoke(null)
                else {
                    toast("网络不给力，请检查后再试")
                    LogUtils.e("okhttp", it.message)
                }
            }
        }
    }

    /**
     * Returns false when the host is not an AppActivity.
     */
    open fun isShowDialog() = (attachActivity as? AppActivity?)?.isShowDialog() ?: false

    open fun showDialog() {
        (attachActivity as? AppActivity?)?.showDialog()
    }

    open fun hideDialog() {
        (attachActivity as? AppActivity?)?.hideDialog()
    }
}
