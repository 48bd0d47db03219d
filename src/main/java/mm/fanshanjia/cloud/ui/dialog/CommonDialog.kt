/*
 * A base builder for dialogs on the ui_dialog layout, with a title, a replaceable content area,
 * and confirm and cancel buttons. The self-typed parameter B lets subclasses chain these setters
 * and still get their own builder type back. This is why each setter casts this to B.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.databinding.UiDialogBinding

/**
 *    desc   : 项目通用对话框：标题、自定义内容、确定与取消按钮（ui_dialog 布局）
 */
class CommonDialog {

    /**
     * The casts of this to B are unchecked; they hold as long as each subclass passes its own type
     * as B.
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B : Builder<B>>(context: Context) : BaseDialog.Builder<B>(context) {

        init {
            setContentView(UiDialogBinding.inflate(LayoutInflater.from(context)).root)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
        }

        /**
         * 把自定义布局放进内容容器（替换原来的内容）
         */
        fun setCustomView(@LayoutRes id: Int): B {
            // If the layout has no container, the call changes nothing and still returns the
            // builder for chaining.
            val container = findViewById<ViewGroup>(R.id.ll_ui_container) ?: return this as B
            // Clearing first means a second call replaces the earlier custom view instead of
            // adding below it.
            container.removeAllViews()
            LayoutInflater.from(context).inflate(id, container, true)
            return this as B
        }

        fun setTitle(@StringRes id: Int): B {
            return setTitle(getString(id))
        }

        fun setTitle(text: CharSequence?): B {
            return setText(R.id.tv_ui_title, text)
        }

        fun setCancel(@StringRes id: Int): B {
            return setCancel(getString(id))
        }

        fun setCancel(text: CharSequence?): B {
            return setText(R.id.tv_ui_cancel, text)
        }

        fun setConfirm(@StringRes id: Int): B {
            return setConfirm(getString(id))
        }

        fun setConfirm(text: CharSequence?): B {
            return setText(R.id.tv_ui_confirm, text)
        }

        /**
         * 按钮被点击后关闭对话框
         */
        fun autoDismiss() {
            // Dismisses as soon as it is called and returns nothing, so it cannot be part of a
            // setter chain.
            dismiss()
        }
    }
}
