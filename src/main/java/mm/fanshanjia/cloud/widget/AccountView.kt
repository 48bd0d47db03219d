/*
 * Wraps a phone-number field with a country-code label, and checks the number against the cached
 * country code. The layout is inflated into this LinearLayout on first use of the binding. The
 * constructor can focus the field and open the keyboard, sets the "+code" label, and sets the
 * hint. Callers read the trimmed text through editView, input or accountResult, and call verify()
 * before they use it.
 */
package mm.fanshanjia.cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.hjq.base.utils.validatePhone
import com.hjq.widget.view.ClearEditText
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.WidgetCountryCodePhoneBinding

/**
 * 手机号账号输入的 View
 */
class AccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding by lazy { WidgetCountryCodePhoneBinding.inflate(LayoutInflater.from(context), this, true) }
    val chinaPhonePatterns: List<String> = listOf("1", "1[3-9]", "1[3-9][0-9]{0,9}")
    /**
     * The host context must be an AppActivity, or the first use of this property fails with a cast
     * error.
     */
    private val activity by lazy { context as AppActivity }

    private var phone = ""
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AccountViewAttr)
        // Attribute index 0 defaults to true, so the field takes focus unless the layout sets it
        // to false.
        if (array.getBoolean(0, true)) {
            // 请求输入框焦点并显示软键盘
            requestFocusEt()
        }
        array.recycle()
        // The code is read only once, here, so the label keeps the value it had when the view was
        // built.
        binding.countryCodeTv.text = "+${CacheDataManager.countryCode}"
        displayUI()
    }

    private fun requestFocusEt() {
        binding.etLoginAccount.requestFocus()
        // Focus is taken at once, but the keyboard is requested 500 ms later through the view's
        // message queue.
        postDelayed({ activity.showKeyboard(binding.etLoginAccount) }, 500)
    }

    fun updateCurrentType(currentType: String) {
        phone = binding.etLoginAccount.text.toString().trim()
        // 更新视图
        displayUI()
    }

    val editView: ClearEditText get() = binding.etLoginAccount
    val input: String
        get() = binding.etLoginAccount.text.toString().trim()

    private fun displayUI() {
        binding.etLoginAccount.hint = "手机号"
    }

    fun cleanBackground() {
        this.binding.llLoginPhone.background = null
    }

    val accountResult: String get() = binding.etLoginAccount.text.toString().trim()

    /**
     * Returns true only when the trimmed text is non-empty and passes validatePhone for the
     * current country code. For example, "   " trims to "" and gets the "请输入手机号" toast, while a
     * non-empty invalid number gets "手机号错误". Both failures also shake the field.
     */
    fun verify(): Boolean {
        val inputString = binding.etLoginAccount.text.toString().trim()
        if (inputString.isEmpty()) {
            AnimationUtils.loadAnimation(context, R.anim.shake_anim).apply {
                binding.etLoginAccount.startAnimation(this)
            }
            activity.toast("请输入手机号")
            return false
        } else if (!inputString.validatePhone(CacheDataManager.countryCode)) {
            activity.toast("手机号错误")
            binding.etLoginAccount.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
            return false
        }
        return true
    }
}
