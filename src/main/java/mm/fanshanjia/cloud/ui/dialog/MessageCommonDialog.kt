/*
 * Builds a message dialog on CommonDialog.Builder with a scale animation, a 300dp width and the
 * message_dialog layout; setContent fills its message text, and the confirm and cancel buttons
 * both just dismiss it.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick

/**
 *    desc   : 通用消息对话框（标题 + 内容，按钮只关闭对话框）
 */
class MessageCommonDialog {

    class Builder(context: Context) : CommonDialog.Builder<Builder>(context) {

        private val contentView by lazy { findViewById<TextView>(R.id.tv_message_message) }

        init {
            setAnimStyle(AnimAction.ANIM_SCALE)
            setWidth(SizeUtils.dp2px(300f))
            setCustomView(R.layout.message_dialog)
        }

        fun setContent(text: CharSequence?): Builder {
            // The view is looked up on first use, after init has set the layout; if it is not
            // found, the text is dropped.
            contentView?.text = text
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm, R.id.tv_ui_cancel -> dismiss()
            }
        }
    }
}
