/*
 * A bottom sheet takes one line of text, such as a new nickname. Its views are looked up lazily by
 * id once the layout is set. After the dialog shows, the keyboard opens with a delay. The
 * keyboard's Done action and the save button both go through onClick. Save closes the dialog, then
 * hands the entered text to the listener, or an empty string if there is none.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.widget.view.RegexEditText
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick

/**
 *    desc   : 输入对话框
 */
class InputDialog {

    class Builder(context: Context)
        : BaseDialog.Builder<Builder>(context),
        BaseDialog.OnShowListener,
        TextView.OnEditorActionListener {


        private var listener: OnListener? = null
        private val inputView: RegexEditText? by lazy { findViewById(R.id.name_et) }
        private val titleTv: TextView? by lazy { findViewById(R.id.dialog_bottom_title) }
        private val cancel: ImageView? by lazy { findViewById(R.id.dialog_bottom_cancel) }

        init {
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            setContentView(R.layout.dialog_nick_change)

            // This is the first access to inputView, so the lazy lookup runs here, after
            // setContentView. Reading it earlier would find no view, and the lazy property would
            // cache that null.
            inputView?.setOnEditorActionListener(this)

            // The builder is its own show listener, so onShow runs every time the dialog appears.
            addOnShowListener(this)
            cancel?.setOnClickListener(this)
            findViewById<View>(R.id.name_clear_iv)?.setOnClickListener(this)
            findViewById<View>(R.id.dialog_bottom_save)?.setOnClickListener(this)
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.dialog_bottom_cancel -> dismiss()
                R.id.dialog_bottom_save -> {
                    // The dialog is dismissed before the listener runs, but the text is still read
                    // from the view afterwards.
                    dismiss()

                    listener?.let { it.onConfirm(dialog, this.inputView?.text?.toString() ?: "") }
                }
                // This only empties the field. The dialog stays open.
                R.id.name_clear_iv -> this.inputView?.editableText?.clear()
            }
        }

        fun setTopTitle(resId: Int): Builder {
            titleTv?.text = getString(resId)
            return this
        }

        fun setHint(id: Int): Builder {
            return setHint(getString(id))
        }

        fun setHint(text: CharSequence?): Builder {
            this.inputView?.hint = text
            return this
        }

        fun setContent(id: Int): Builder {
            return setContent(getString(id))
        }

        /**
         * After setting the text, a non-empty value gets focus and puts the cursor at its end. For
         * example, "abc" gives selection 3. Empty text leaves focus unchanged.
         */
        fun setContent(text: CharSequence?): Builder {
            this.inputView?.setText(text)

            val length = this.inputView?.text?.length ?: 0
            if (length > 0) {
                this.inputView?.requestFocus()
                this.inputView?.setSelection(length)
            }
            return this
        }

        /**
         * The regex is handed to RegexEditText, which uses it to filter what can be typed.
         */
        fun setInputRegex(regex: String?): Builder {
            this.inputView?.setInputRegex(regex)
            return this
        }

        /**
         * 设置确认监听器
         */
        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        override fun onShow(dialog: BaseDialog?) {
            // 延迟弹出输入法
            postDelayed({ showKeyboard(this.inputView) }, 500)
        }

        /**
         * Done is treated like tapping save and is reported as consumed. Any other action returns
         * false, so the default handling still applies.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                findViewById<View>(R.id.dialog_bottom_save)?.let { onClick(it) }
                return true
            }
            return false
        }
    }

    interface OnListener {
        fun onConfirm(dialog: BaseDialog?, content: String)
    }
}
