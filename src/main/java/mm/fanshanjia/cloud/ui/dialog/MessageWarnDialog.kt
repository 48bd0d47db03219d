/*
 * Builds a scale-animated warning dialog from a fixed layout and passes confirm and cancel clicks
 * to an OnListener, calling autoDismiss before each callback.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick

class MessageWarnDialog {

    class Builder(context: Context) : CommonDialog.Builder<Builder>(context) {

        private var listener: OnListener? = null

        init {
            setContentView(R.layout.ui_warn_dialog)
            setAnimStyle(AnimAction.ANIM_SCALE)
            // Width is about 70% of the screen, with integer division done first: 1080 px gives
            // 1080 / 10 * 7 = 756, and 1085 px also gives 756.
            setWidth(ScreenUtils.getScreenWidth() / 10 * 7)
            // Registers the two ids that onClick handles.
            setOnClickListener(R.id.tv_ui_confirm,R.id.tv_ui_cancel)
        }
        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }
        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                    listener?.onConfirm(dialog)
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    listener?.onCancel(dialog)
                }
            }
        }
    }
    interface OnListener {

        fun onConfirm(dialog: BaseDialog?)
        /**
         * Empty default, so only onConfirm must be implemented.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
