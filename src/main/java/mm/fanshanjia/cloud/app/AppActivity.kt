/*
 * Base activity that connects the first title bar under the content view to itself and applies an
 * ImmersionBar status bar setup. It also manages one shared loading dialog through a show/hide
 * counter. launchRequest runs a suspend request in lifecycleScope with the dialog around it, and
 * routes the result to success, error or a toast. The activity registers with ActivityManager in
 * onCreate and unregisters at the end of onDestroy.
 */
package mm.fanshanjia.cloud.app

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.BaseActivity
import com.hjq.base.BaseDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.action.TitleBarAction
import mm.fanshanjia.cloud.action.ToastAction
import mm.fanshanjia.cloud.aop.CheckNet
import mm.fanshanjia.cloud.databinding.WaitDialogBinding
import mm.fanshanjia.cloud.http.model.AdapterResponse
import mm.fanshanjia.cloud.manager.ActivityManager

/**
 *    desc   : 业务 Activity 基类：标题栏、沉浸式状态栏、加载对话框、吐司、网络请求
 */
abstract class AppActivity : BaseActivity(), ToastAction, TitleBarAction {

    /** 加载对话框 */
    private var waitDialog: BaseDialog? = null

    /** 对话框显示次数（每次 showDialog 加一，hideDialog 减一，到 0 时关闭） */
    private var dialogCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so the manager already holds the activity while the
        // base class's creation steps run.
        ActivityManager.getInstance().onCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun initLayout() {
        super.initLayout()
        // Null when the layout has no TitleBar; then no listener or status bar offset is set.
        val titleBar = obtainTitleBar(findViewById(android.R.id.content))
        titleBar?.setOnTitleBarListener(this)
        createStatusBarConfig().init()
        // 标题栏放在状态栏下面
        titleBar?.let { ImmersionBar.setTitleBar(this, it) }
    }

    /**
     * 状态栏沉浸的配置（子类可在此基础上修改）
     */
    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(true)
    }

    /**
     * 标题栏左项：返回
     */
    @Suppress("DEPRECATION")
    override fun onLeftClick(view: View) {
        onBackPressed()
    }

    override fun onRightClick(view: View) {}

    /**
     * 当前加载对话框是否在显示中
     */
    open fun isShowDialog(): Boolean {
        return waitDialog?.isShowing == true
    }

    /**
     * 显示加载对话框
     */
    open fun showDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        // Counted before showing, so two overlapping requests need two hideDialog calls: the count
        // goes 2, then 1 with the dialog kept open, then 0 and it closes. The dialog is built
        // once, cannot be cancelled by the user, and is reused.
        dialogCount++
        val dialog = waitDialog ?: BaseDialog.Builder<BaseDialog.Builder<*>>(this)
            .setContentView(WaitDialogBinding.inflate(layoutInflater).root)
            .setCancelable(false)
            .create()
            .also { waitDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * 隐藏加载对话框（每个 showDialog 对应一次）
     */
    open fun hideDialog() {
        if (dialogCount > 0) {
            dialogCount--
        }
        // The count never drops below zero, and dismissal of a finishing activity's dialog is left
        // to onDestroy.
        if (dialogCount == 0 && !isFinishing && isShowDialog()) {
            waitDialog?.dismiss()
        }
    }

    /**
     * 发起请求：成功时把数据交给 success；失败的响应交给 error（没有时吐司服务端的消息），
     * 异常时 error 收到 null（没有时吐司网络提示），协程取消时什么也不做。请求放在第一个参数，或作为末尾的 lambda（request）
     */
    @CheckNet
    fun <T> launchRequest(
        requestBlock: (suspend () -> AdapterResponse<T?>)? = null,
        success: ((T?) -> Unit)? = null,
        error: ((AdapterResponse<T?>?) -> Unit)? = null,
        showLoading: Boolean = true,
        request: (suspend () -> AdapterResponse<T?>)? = null
    ) {
        // Because of CheckNet, with no network this coroutine is never launched and the aspect's
        // toast shows instead.
        lifecycleScope.launch {
            val result = runCatching {
                // showDialog runs inside runCatching, so its failure is handled like a request
                // failure; requestBlock takes precedence over request.
                if (showLoading) showDialog()
                (requestBlock ?: request!!)()
            }
            val response = result.getOrNull()
            response?.let {
                if (showLoading) hideDialog()
                if (it.isSuccess()) success?.invoke(it.getResponseData())
                else if (error != null) error.invoke(it)
                else toast(it.getResponseMessage() ?: "请稍后重试")
            }
            // A cancellation, as when the lifecycle scope ends, skips hideDialog and error;
            // onDestroy then resets the count.
            result.exceptionOrNull()?.takeIf { it !is CancellationException }?.let {
                if (showLoading) hideDialog()
                if (error != null) error.invoke(null)
                else {
                    toast("网络不给力，请检查后再试")
                    LogUtils.e("okhttp", it.message)
                }
            }
        }
    }

    override fun onDestroy() {
        // The count is reset and the dialog dismissed and dropped before super.onDestroy, so a
        // later hideDialog finds nothing to close.
        dialogCount = 0
        if (isShowDialog()) {
            waitDialog?.dismiss()
        }
        waitDialog = null
        super.onDestroy()
        ActivityManager.getInstance().onDestroy(this)
    }
}
