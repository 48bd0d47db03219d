/*
 * Shows the daily feedback summary. initData requests the return-task data from GN.loginService
 * inside lifecycleScope. The response fills a progress ring and four styled text lines. A loading
 * dialog is shown before the request and hidden on both success and failure, and a failed call or
 * an unsuccessful result is reported by toast. Three clickable rows open the task calendar dialog
 * or open TaskRecordActivity with an argument of 0 or 1.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityTaskReturnBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.TaskCalendarDialog

/**
 *    desc   : 每日回馈
 */
class TaskReturnActivity : AppActivity() {

    /**
     * Inflated on first access, then setBingView passes its root to setContentView, so every later
     * binding read touches that same view tree.
     */
    private val binding by lazy { ActivityTaskReturnBinding.inflate(layoutInflater) }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            //任务日历
            R.id.llTaskCalendar -> {
                TaskCalendarDialog.Builder(this).show()
            }
            //完成任务数
            R.id.llTaskComplete -> {
                // The completed-count row and the bean-reward row open the same record screen,
                // told apart only by this 0 or 1 argument.
                TaskRecordActivity.start(this, 0)
            }
            //获得金豆奖励
            R.id.llBeanReward -> {
                TaskRecordActivity.start(this, 1)
            }
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // Routes clicks on these three rows to onClick; ids not registered here never reach its
        // when branches.
        setOnClickListener(
            R.id.llTaskComplete,
            R.id.llBeanReward,
            R.id.llTaskCalendar
        )
    }

    override fun initData() {
        loadTasks()
    }

    private fun loadTasks() {
        lifecycleScope.launch {
            // showDialog runs inside runCatching, so an exception thrown by the request lands in
            // onFailure, which still hides the dialog.
            runCatching {
                showDialog()
                GN.loginService.getReturnTasks()
            }.onSuccess { result ->
                hideDialog()
                if (result.isSuccess()) {
                    // A successful result with null responseData leaves every view unchanged.
                    // SpanUtils applies each setForegroundColor to the segment appended just
                    // before it, so only the numbers are tinted. In tvTaskCount, the completed
                    // count plus its slash take the dark color instead.
                    result.responseData?.let { data ->
                        //进度
                        binding.progressRing.progress = data.progress
                        //翻山甲第几天
                        SpanUtils.with(binding.tvTaskDays)
                            .append("来到翻山甲第")
                            .append("${data.days}")
                            .setForegroundColor(getColor(R.color.main))
                            .append("天")
                            .create()
                        //完成任务数
                        SpanUtils.with(binding.tvTaskCount)
                            .append("${data.qf_completed_num}/")
                            .setForegroundColor(Color.parseColor("#363646"))
                            .append("${data.qf_task_all_num}")
                            .create()
                        //累计完成任务
                        SpanUtils.with(binding.tvTaskComplete)
                            .append("累计完成任务")
                            .append("${data.accumulate_num}")
                            .setForegroundColor(getColor(R.color.main))
                            .append("次")
                            .create()
                        //获得金豆奖励
                        SpanUtils.with(binding.tvBeanReward)
                            .append("获得金豆奖励")
                            .append("${data.beans_num}")
                            .setForegroundColor(getColor(R.color.main))
                            .append("个")
                            .create()

                        // Label is the integer percent of the maximum, with fractions truncated;
                        // for example, value 37 of 100 gives 37%.
                        binding.progressRing.setQMUIProgressBarTextGenerator { _, value, maxValue ->
                            "${value * 100 / maxValue}%"
                        }
                    }
                } else {
                    toast(result.responseMessage)
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }
    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TaskReturnActivity::class.java))
        }
    }
}
