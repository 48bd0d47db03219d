/*
 * Shows the user's daily task progress and lets them run the task by watching a reward ad. Each
 * resume reloads today's counts, progress and HTML description from the login service. Pressing
 * the task button asks the server for the task state, which starts the ad, shows a countdown
 * dialog, or shows a warning whose confirm starts the ad. A five-second handler message hides the
 * loading dialog if no ad has shown by then, and a valid reward triggers the call that reports the
 * task as done.
 */
package mm.fanshanjia.cloud.ui.activity

import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.BaseDialog
import com.hjq.base.utils.fromHtml
import com.hjq.base.utils.isDeveloperModeEnabled
import com.qmuiteam.qmui.widget.QMUIProgressBar
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.TaskCheckResponse
import mm.fanshanjia.cloud.bean.TodayTaskResponse
import mm.fanshanjia.cloud.databinding.ActivityTaskBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.TaskTimeDialog
import mm.fanshanjia.cloud.util.ads.TTAdManagerHolder
import mm.fanshanjia.cloud.util.ads.impl.RewardAdInteractionListenerImpl
import mm.fanshanjia.cloud.util.showWarnDialogExt

class DoTaskActivity : AppActivity() {

    /**
     * Built on first use, so setBingView's use of binding.root inflates the layout before initView
     * touches its views.
     */
    private val binding by lazy { ActivityTaskBinding.inflate(layoutInflater) }
    /**
     * Holds the countdown dialog now on screen so a later state check or onDestroy can dismiss it;
     * it stays null until a code 2 answer arrives.
     */
    private var taskDialog: BaseDialog? = null

    // Message 1 fires when the reward ad has not been shown in time
    private val mH = Handler(Handler.Callback {
        if (it.what == 1) {
            hideDialog()
            toast("暂无广告")
        }
        true
    })

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // Lets a long task description scroll inside its own view.
        binding.tvTaskDesc.movementMethod = ScrollingMovementMethod()
        setOnClickListener(R.id.btnDoTask)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the counts refresh after returning from the ad
        // or another screen.
        fetchTodayTasks()
    }

    /**
     * The loading dialog is hidden on every outcome; a non-success reply shows the server's
     * message, and a thrown error shows a generic network toast and is logged.
     */
    private fun fetchTodayTasks() = lifecycleScope.launch {
        runCatching {
            showDialog()
            GN.loginService.getTodayTasks()
        }.onSuccess { response ->
            hideDialog()
            if (response.isSuccess()) {
                updateUIWithTodayTasks(response.responseData)
            } else {
                toast(response.responseMessage)
            }
        }.onFailure { e ->
            hideDialog()
            toast("网络不给力，请检查后再试")
            LogUtils.e("okhttp", "请求失败: ${e.message}", e)
        }
    }

    private fun updateUIWithTodayTasks(response: TodayTaskResponse?) {
        // A null payload leaves the views unchanged.
        response?.let {
            binding.apply {
                tvTaskCount.text = it.today_completed_num.toString()
                tvTaskTotal.text = "/" + it.today_task_all_num.toString()
                progressRing.progress = it.progress
                progressRing.setQMUIProgressBarTextGenerator(
                    QMUIProgressBar.QMUIProgressBarTextGenerator { _, value, max ->
                        (value * 100 / max).toString() + "%"
                    })
                tvTaskDesc.text = it.task_desc.fromHtml()
            }
        }
    }

    /**
     * Only the task button is registered in initView, so it is the only id handled here.
     */
    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnDoTask -> checkTaskStatus()
        }
    }

    private fun checkTaskStatus() = lifecycleScope.launch {
        runCatching {
            showDialog()
            GN.loginService.checkTask()
        }.onSuccess { response ->
            hideDialog()
            if (response.isSuccess()) {
                // A success reply without data does nothing.
                response.responseData?.let { handleTaskStatus(it) }
            } else {
                toast(response.responseMessage)
            }
        }.onFailure { e ->
            hideDialog()
            toast("网络不给力，请检查后再试")
            LogUtils.e("okhttp", "请求失败: ${e.message}", e)
        }
    }

    private fun handleTaskStatus(response: TaskCheckResponse) {
        // Codes other than 1, 2 and 3 are ignored.
        when (response.code) {
            1 -> showAds()
            2 -> {
                taskDialog?.dismiss()
                // Splits djs into minutes and seconds, e.g. 125 gives 2 min 5 s; hours are passed
                // as 0.
                val (min, sec) = response.djs / 60 to response.djs % 60
                TaskTimeDialog.Builder(this).apply {
                    setTime(0, min, sec)
                    show()
                    // Read after show() so this dialog can be dismissed by the next state check or
                    // by onDestroy.
                    taskDialog = dialog
                }
            }

            3 -> {
                // Closes any earlier countdown before the warning appears.
                taskDialog?.dismiss()
                showWarnDialogExt(response.message) {
                    showAds()
                }
            }
        }
    }

    private fun showAds() {
        // With developer options on, only a warning is shown, and no ad, loading dialog or timeout
        // is started.
        if (isDeveloperModeEnabled()) {
            showWarnDialogExt("请先关闭开发者选项后再重新进入")
            return
        }
        LogUtils.d("HttpLog", "show ads for daily task")
        // Arms the timeout before loading; if onAdShow does not cancel it within 5 s, the handler
        // hides the loading dialog and shows a no-ad toast.
        mH.sendEmptyMessageDelayed(1, 5 * 1000L)
        showDialog()

        TTAdManagerHolder.getInstance()
            .loadAndShowRewardAds(this, object : RewardAdInteractionListenerImpl() {
                override fun onVideoComplete() {}

                override fun onSkippedVideo() {
                    LogUtils.e("adtrace", "onSkippedVideo")
                }

                override fun onAdClose() {
                    LogUtils.e("adtrace", "onAdClose")
                }

                override fun onVideoError() {
                    LogUtils.e("adtrace", "onVideoError")
                }

                override fun onRewardVerify(
                    verify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    LogUtils.e(
                        "adtrace",
                        "onRewardVerify $verify --- $rewardAmount  --- $rewardName --- $errorCode --- $errorMsg"
                    )
                }

                override fun onAdShow() {
                    LogUtils.e("adtrace", "onAdShow")
                    // The ad is on screen, so the loading dialog from showAds and the pending
                    // timeout are both cleared.
                    hideDialog()
                    mH.removeMessages(1)
                }

                override fun onAdVideoBarClick() {
                    LogUtils.e("adtrace", "onAdVideoBarClick")
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfoBundle: Bundle?
                ) {
                    // The task is only reported once a verified reward arrives. Success shows
                    // nothing, and only a failure is toasted.
                    if (!isRewardValid) return
                    // Same request pattern as the other calls, with executeTask reporting the
                    // completed task.
                    lifecycleScope.launch {
                        runCatching {
                            showDialog()
                            GN.loginService.executeTask()
                        }.onSuccess { response ->
                            hideDialog()
                            if (!response.isSuccess()) {
                                toast(response.responseMessage)
                            }
                        }.onFailure { e ->
                            hideDialog()
                            toast("网络不给力，请检查后再试")
                            LogUtils.e("okhttp", "请求失败: ${e.message}", e)
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout so the handler cannot touch the dialogs after the activity is
        // gone.
        mH.removeCallbacksAndMessages(null)
        // Dismissing and clearing the reference keeps the countdown dialog from outliving the
        // activity.
        taskDialog?.dismiss()
        taskDialog = null
    }

    override fun initData() {

    }
}
