/*
 * Builds a share dialog that slides up from the bottom with two share options and a cancel button,
 * and reports the chosen option through an optional listener. Each click closes the dialog first,
 * then notifies the listener.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick

/**
 *    desc   : 分享弹窗
 */
class ShareDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Null until setListener is called; until then, clicks on the share options only dismiss
         * the dialog.
         */
        private var listener: OnShareListener? = null

        init {
            setContentView(R.layout.dialog_share)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)

            setOnClickListener(R.id.llWechat, R.id.llPoster, R.id.tvCancel)
        }

        fun setListener(listener: OnShareListener): Builder {
            this.listener = listener
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            // Both share options dismiss before the callback, so the dialog is already closing
            // when the listener runs.
            when (view.id) {
                R.id.llWechat -> {
                    dismiss()
                    listener?.onWechatShare()
                }
                R.id.llPoster -> {
                    dismiss()
                    listener?.onPosterShare()
                }
                R.id.tvCancel -> {
                    dismiss()
                }
            }
        }

    }

    interface OnShareListener {
        fun onWechatShare()

        fun onPosterShare()
    }
}
