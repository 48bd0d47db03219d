/*
 * A FrameLayout that inflates a password field with a clear icon and manages that icon. The icon
 * is shown or hidden both by a text watcher and by a focus listener. Tapping the icon empties the
 * field, which fires the watcher and hides the icon again. Callers use validatePassword to check
 * the entry: it reports only the first rule that fails, with a shake animation and a toast.
 */
package mm.fanshanjia.cloud.widget

import com.hjq.base.utils.validatePassword
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.blankj.utilcode.util.ClickUtils
import com.hjq.base.utils.click
import com.hjq.toast.Toaster
import com.hjq.widget.view.RegexEditText

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.databinding.WidgetPwdEdClearBinding

/**
 * 支持清除输入内容的密码输入框
 * 1. 输入内容时，出现一个"叉叉"
 * 2. 点击叉叉输入框内容被清除
 */
class PwdEditTextWithClear @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
):
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Lazy, but init reads it at once, so the layout is inflated and attached to this view during
     * construction.
     */
    private val binding: WidgetPwdEdClearBinding by lazy {
        WidgetPwdEdClearBinding.inflate(LayoutInflater.from(context), this, true)
    }
    init {
        binding.etPwd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including the setText("") made by the clear icon, so clearing
            // hides the icon.
            override fun afterTextChanged(s: Editable) {
                // 根据输入内容显示或隐藏清除按钮
                if(!TextUtils.isEmpty(s.toString())){
                    binding.pwdClearIv.visibility = View.VISIBLE
                }else{
                    binding.pwdClearIv.visibility = View.GONE
                }
            }

        })
        // Enlarges the small icon's touch area by 20 without changing its drawn size.
        ClickUtils.expandClickArea(binding.pwdClearIv, 20)
        binding.pwdClearIv.click {
            //清空密码
            binding.etPwd.setText("")
        }

        binding.etPwd.run {
            // Losing focus hides the icon even when text remains. It shows again on regaining
            // focus or on the next edit.
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if(hasFocus && !TextUtils.isEmpty(text)){
                    binding.pwdClearIv.visibility = View.VISIBLE
                }else{
                    binding.pwdClearIv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 检验密码是否为不少于6位、同时包含字母和数字且不含特殊符号的组合
     */
    fun validatePassword(): Boolean {
        // Trimmed first, so input made only of spaces counts as empty and gets the hint-text
        // toast.
        val password = binding.etPwd.text.toString().trim()
        if (password.isEmpty()) {
            binding.etPwd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
            // Uses the field's hint as the message.
            Toaster.show(binding.etPwd.hint)
            return false
        } else if (password.length < 6) {
            binding.etPwd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
            Toaster.show("密码不能少于6位")
            return false
        } else if (!".*[a-zA-Z]+.*".toRegex().matches(password)) {
            binding.etPwd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
            Toaster.show("密码需要包含字母")
            return false
        } else if (!".*[0-9]+.*".toRegex().matches(password)) {
            binding.etPwd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
            Toaster.show("密码需要包含数字")
            return false
        } else if (!binding.etPwd.text.toString().trim().validatePassword()) {
            binding.etPwd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
            Toaster.show("密码不能包含特殊符号")
            return false
        }
        return true
    }

    /**
     * Exposes the inner field for callers that need RegexEditText features.
     */
    fun getEditView() = binding.etPwd as RegexEditText
}
