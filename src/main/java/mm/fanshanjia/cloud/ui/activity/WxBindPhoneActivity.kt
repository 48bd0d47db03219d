/*
 * Binds a phone number to a WeChat login. The user enters a phone number, requests an SMS code
 * through the countdown view, types the code and ticks the policy checkbox before submitting. Both
 * taps go through onClick, which checks the input and then calls the login service in
 * lifecycleScope coroutines wrapped in runCatching, showing a dialog for each request. Submitting
 * first checks the code, then logs in with device details and the cached WeChat openid. On success
 * it saves the user, opens an invite-code or home screen, and closes this screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.graphics.Color
import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.view.ShapeButton
import com.hjq.widget.view.CountdownView

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.LoginUserInfo
import mm.fanshanjia.cloud.databinding.ActivityWxBindPhoneBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.manager.InputTextManager

class WxBindPhoneActivity : AppActivity(), TextView.OnEditorActionListener {


    /**
     * Inflated once on first access and shared by setBingView and every view property below, so
     * the views they hold are the ones shown on screen.
     */
    private val binding by lazy { ActivityWxBindPhoneBinding.inflate(layoutInflater) }
    private val countdownView: CountdownView? by lazy { binding.countdownView }
    private val codeView: EditText? by lazy { binding.etLoginCode }
    private val commitView: ShapeButton? by lazy { binding.btnBindLogin }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // Sends taps on the countdown view and the submit button to onClick.
        setOnClickListener(R.id.countdownView, R.id.btn_bind_login)
        // Lets the keyboard's done action on the code field submit the form; see onEditorAction.
        codeView?.setOnEditorActionListener(this)
        commitView?.let {
            // Registers the submit button as the main view, with the phone field and the code
            // field as its inputs.
            InputTextManager.with(this)
                .addView(binding.accountView.editView)
                .addView(codeView)
                .setMain(it)
                .build()
        }

        // Builds the agreement line with two coloured, clickable spans. Each span opens
        // BrowserActivity with a URL read from the cached base info when it is clicked, not when
        // this screen is built.
        SpanUtils.with(binding.tvPolicy)
            .append("我已阅读并同意签署")
            .append("用户协议")
            .setForegroundColor(Color.parseColor("#596486"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(
                        this@WxBindPhoneActivity,
                        CacheDataManager.baseInfoResponse?.privacy?.user_privacy ?: ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Removes the default link underline and keeps the rest of the span's link
                    // styling.
                    ds.isUnderlineText = false
                }
            }).append("和")
            .append("隐私政策")
            .setForegroundColor(Color.parseColor("#596486"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(
                        this@WxBindPhoneActivity,
                        CacheDataManager.baseInfoResponse?.privacy?.user_agreement ?: ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }).create()
    }


    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_bind_login -> {
                // verify() on the account view gates both actions; when it fails, the method
                // returns without sending a request.
                if (!binding.accountView.verify()) {
                    return
                }
                // A trimmed length under 6 rejects the code: "12345" shakes the field, while
                // "123456" passes. Longer input is not rejected here.
                if (codeView?.text.toString().trim().length < 6) {
                    toast("请输入正确的验证码")
                    codeView?.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.shake_anim
                        )
                    )
                    return
                }
                if (!binding.cbPolicy.isChecked()) {
                    toast("请先勾选隐私协议")
                    return
                }
                hideKeyboard(currentFocus)
                doLogin(binding.accountView.accountResult)
            }

            // Requests an SMS code. The countdown starts and focus moves to the code field only
            // after the server reports success, so a failed send does not start the timer.
            R.id.countdownView -> {
                if (!binding.accountView.verify()) {
                    return
                }
                // The account is read before the coroutine starts, so the request uses the number
                // shown at tap time.
                val account = binding.accountView.accountResult
                lifecycleScope.launch {
                    runCatching {
                        // showDialog runs inside runCatching, so onSuccess and onFailure each call
                        // hideDialog.
                        showDialog()
                        GN.loginService.getTelCode(account)
                    }.onSuccess { response ->
                        hideDialog()
                        if (response.isSuccess) {
                            toast(R.string.common_code_send_hint)
                            countdownView?.start()
                            codeView?.requestFocus()
                        } else {
                            toast(response.responseMessage)
                        }
                    }.onFailure { throwable ->
                        hideDialog()
                        toast("网络不给力，请检查后再试")
                        LogUtils.e("okhttp", "请求失败: ${throwable.message}", throwable)
                    }
                }
            }

            else -> {}
        }
    }

    private fun doLogin(account: String) {
        hideKeyboard(currentFocus)
        // Runs only when data is non-null; null leaves the screen open with no message. is_bind 0
        // opens InviteCodeActivity and any other value opens HomeActivity. In both cases the user
        // is saved and this activity finishes.
        val success = { data: LoginUserInfo? ->
            data?.let {
                if (it.is_bind == 0) {
                    startActivity(InviteCodeActivity::class.java)
                } else {
                    HomeActivity.start(this)
                }

                CacheDataManager.saveUserInfo(it)

                finish()
            }
        }
        lifecycleScope.launch {
            runCatching {
                showDialog()
                // The code is checked before login. A failed check hides the dialog, shows the
                // server message and returns from the launch block, so neither onSuccess nor
                // onFailure runs.
                val check = GN.loginService.checkCode(account, codeView?.text.toString().trim())
                if (!check.isSuccess) {
                    hideDialog()
                    toast(check.responseMessage)
                    return@launch
                }
                // The login form uses a fixed type of "2" and takes wx_openid from
                // CacheDataManager, which ties the phone number to that WeChat identity.
                val map = HashMap<String, String>()
                map["phone"] = account
                map["operating_system"] = "android"
                map["device_brand"] = Build.BRAND
                map["device_model"] = Build.MODEL
                map["type"] = "2"
                map["IMEI"] = DeviceUtils.getUniqueDeviceId()
                map["wx_openid"] = CacheDataManager.wx_openid
                GN.loginService.login(map)
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess) {
                    success(response.responseData)
                } else {
                    toast(response.responseMessage)
                }
            }.onFailure { throwable ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${throwable.message}", throwable)
            }
        }
    }

    /**
     * Returns true for the done action even when the button is disabled, so the editor's default
     * handling is skipped; any other action returns false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            commitView?.let {
                // Submits only when the button is enabled, so the keyboard path follows the same
                // button state as a tap.
                if (it.isEnabled) {
                    onClick(it)
                }
            }
            return true
        }
        return false
    }


    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {

    }


}
