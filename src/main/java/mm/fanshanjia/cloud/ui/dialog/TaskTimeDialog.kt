/*
 * Builds a centred dialog that cannot be cancelled, shows a TimeCountDownView that setTime starts,
 * and closes only through its btnKnow button.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.base.utils.click
import com.hjq.shape.view.ShapeButton
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.widget.TimeCountDownView

class TaskTimeDialog {
    open class Builder : BaseDialog.Builder<Builder> {
        private var countDownView: TimeCountDownView? = null
        private var confirmButton: ShapeButton? = null

        // 构造函数
        constructor(context: Context) : super(context) {
            setContentView(R.layout.dialog_task_time)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Back presses and outside taps do not close it, so the confirm button's dismiss is
            // the only exit defined here.
            setCancelable(false)

            // 初始化控件
            countDownView = findViewById(R.id.countdown_view)
            confirmButton = findViewById(R.id.btnKnow)
            // 手动触发设置enable属性
            if (confirmButton != null) {
                // Forces the button enabled, whatever state the layout gives it.
                confirmButton?.setEnabled(true)
            }

            // 点击事件监听
            confirmButton?.click {
                dismiss()
            }
        }

        // 设置倒计时时间的方法
        fun setTime(hours:Int,minutes:Int,seconds:Int):Builder {
            // Returns the builder for chaining; if countdown_view is absent from the layout, the
            // call starts nothing.
            countDownView?.startCountDown(hours, minutes, seconds)  // 开始倒计时
            return this
        }
    }

}
