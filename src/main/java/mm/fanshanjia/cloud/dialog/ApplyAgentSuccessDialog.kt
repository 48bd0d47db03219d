/*
 * Shows a centered agreement dialog whose text comes from cached HTML. Its confirm button stays
 * locked during a ten-second countdown. The timer is created once in the constructor, started by
 * show and cancelled by dismiss, so it runs only while the dialog is visible. A confirm click runs
 * the optional listener and then dismisses, which also stops the timer.
 */
package mm.fanshanjia.cloud.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import com.hjq.base.utils.click
import com.hjq.base.utils.fromHtml
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.DialogApplyAgentSuccessBinding

class ApplyAgentSuccessDialog(context: Context) : AppCompatDialog(context, R.style.TransparentDialog) {

    private val binding: DialogApplyAgentSuccessBinding = DialogApplyAgentSuccessBinding.inflate(layoutInflater)
    private var onConfirmListener: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null

    init {
        // 设置对话框的内容视图
        setContentView(binding.root)

        // 设置对话框的宽度和样式
        window?.let {
            // Width is converted from dp to pixels so it matches the screen density.
            setWidth(SizeUtils.dp2px(300f))
            it.setGravity(Gravity.CENTER)
            it.setDimAmount(0.5f)  // 设置背景遮罩透明度
        }

        // 设置倒计时
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so with 9,400 ms left the label shows 9s.
                val secondsLeft = millisUntilFinished / 1000
                binding.btnConfirm.text = "阅读并同意 (${secondsLeft}s)"
                binding.btnConfirm.isEnabled = false
            }

            override fun onFinish() {
                binding.btnConfirm.text = "阅读并同意"
                binding.btnConfirm.isEnabled = true
            }
        }
        // If the cached info or any nested field is null, fromHtml receives null.
        binding.tvContent.text = CacheDataManager.baseInfoResponse?.privacy?.agent_content.fromHtml()
        // 点击确认按钮
        binding.btnConfirm.click {
            onConfirmListener?.invoke()  // 执行确认回调
            dismiss()  // 关闭对话框
        }
    }

    // 设置对话框宽度
    fun setWidth(width: Int) {
        window?.let {
            val params = it.attributes
            params?.width = width
            it.attributes = params
        }
    }

    // 显示对话框时启动倒计时
    override fun show() {
        super.show()
        countDownTimer?.start()
    }

    // 关闭对话框时取消倒计时
    override fun dismiss() {
        super.dismiss()
        // Cancelling keeps a pending onFinish from re-enabling the button after close.
        countDownTimer?.cancel()
    }

    // 设置确认按钮的点击监听
    fun setOnConfirmListener(listener: () -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        onConfirmListener = listener
    }
}
