/*
 * Builds a scale-animated message dialog 300 dp wide and passes clicks on its confirm and cancel
 * views to an OnListener. The Builder sets animation, width and layout in init, and setMessage
 * writes text straight into the lazily found message TextView. onClick calls autoDismiss first and
 * then hands the dialog to the listener.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick

/**
 *    desc   : 消息对话框
 */
class MessageDialog {

    class Builder(context: Context) : CommonDialog.Builder<Builder>(context) {

        /**
         * Found on first access, which comes after init has set the custom view; the safe call in
         * setMessage turns a null result into a no-op.
         */
        private val messageView by lazy { findViewById<TextView>(R.id.tv_message_message) }

        private var listener: OnListener? = null

        init {
            setAnimStyle(AnimAction.ANIM_SCALE)
            setWidth(SizeUtils.dp2px(300f))
            setCustomView(R.layout.message_dialog)
        }

        /**
         * 设置消息
         */
        fun setMessage(id: Int): Builder {
            return setMessage(getString(id))
        }

        fun setMessage(text: CharSequence?): Builder {
            messageView?.text = text
            return this
        }

        /**
         * 设置点击监听
         */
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

        override fun create(): BaseDialog {
            return super.create()
        }
    }

    /**
     * onCancel has an empty default body, so callers need only implement onConfirm.
     */
    interface OnListener {

        /**
         * 点击确定时回调
         */
        fun onConfirm(dialog: BaseDialog?)

        /**
         * 点击取消时回调
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
