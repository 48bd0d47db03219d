/*
 * Enables a main view, typically a submit button, only while every watched text field holds at
 * least one character. The Builder collects the fields and the main view. The constructor
 * registers this one watcher on each field and runs a first check, so the state is right before
 * any typing.
 */
package mm.fanshanjia.cloud.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 *    desc   : 文本输入监听：所有输入框都有内容时主 View 才可用
 */
class InputTextManager private constructor(private val mainView: View, private val views: List<TextView>) : TextWatcher {

    companion object {

        fun with(activity: Activity): Builder {
            return Builder(activity)
        }
    }

    init {
        // The same watcher goes on every field, so an edit anywhere rechecks all fields, not just
        // the edited one.
        views.forEach { it.addTextChangedListener(this) }
        notifyChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        notifyChanged()
    }

    /**
     * 按输入框的内容刷新主 View 的可用状态
     */
    fun notifyChanged() {
        // all on an empty list is true, so a manager with no fields leaves the main view enabled.
        // Whitespace counts as content, so a single space already satisfies a field.
        mainView.isEnabled = views.all { it.text.isNotEmpty() }
    }

    class Builder internal constructor(@Suppress("UNUSED_PARAMETER") activity: Activity) {

        private val views = ArrayList<TextView>()
        private var mainView: View? = null

        /**
         * 添加要监听的输入框（null 跳过）
         */
        fun addView(view: TextView?): Builder {
            view?.let { views.add(it) }
            return this
        }

        /**
         * 设置主 View（一般是提交按钮）
         */
        fun setMain(view: View): Builder {
            mainView = view
            return this
        }

        fun build(): InputTextManager {
            // checkNotNull throws IllegalStateException with this message if setMain was never
            // called.
            return InputTextManager(checkNotNull(mainView) { "setMain must be called first" }, views)
        }
    }
}
