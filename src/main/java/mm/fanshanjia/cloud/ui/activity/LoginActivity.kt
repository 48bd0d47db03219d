/*
 * Runs the login screen, where a user signs in with a phone number and an SMS code or through
 * WeChat authorization. Clicks on the countdown, commit and WeChat views all go to onClick. The
 * commit path checks the number, the code length and the policy checkbox, then calls fetchLogin to
 * check the code and doLogin to log in. The WeChat path goes through authLogin to checkWxLogin.
 * Each request runs in lifecycleScope with the same steps: show the dialog inside runCatching,
 * hide it on either outcome, then toast or navigate and save the user through CacheDataManager.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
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
import android.widget.TextView.OnEditorActionListener
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.base.BaseDialog
import com.hjq.shape.view.ShapeButton
import com.hjq.widget.view.CountdownView
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.Log
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.LoginActivityBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.manager.InputTextManager
import mm.fanshanjia.cloud.ui.dialog.MessageDialog

/**
 *
 * desc   : 登录页
 */
class LoginActivity : AppActivity(), OnEditorActionListener {

    /**
     * Inflated once on first access, so setBingView and every view accessor below share this one
     * instance.
     */
    private val binding by lazy { LoginActivityBinding.inflate(layoutInflater) }
    override fun setBingView() {
        setContentView(binding.root)
    }

    /**
     * These lazies wrap binding fields as nullable types, so the code below reaches them with safe
     * calls.
     */
    private val countdownView: CountdownView? by lazy { binding.countdownView }
    private val codeView: EditText? by lazy { binding.etLoginCode }
    private val commitView: ShapeButton? by lazy { binding.btnLoginCommit }

    companion object {

        @Log
        fun start(context: Context, account: String = "") {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun initView() {
        // Only these three ids are wired to onClick; any other id falls through to its empty else
        // branch.
        setOnClickListener(R.id.countdownView, R.id.wxLogin, R.id.btn_login_commit)
        // Pressing the IME Done key in the code field goes to onEditorAction, which acts like
        // tapping commit.
        codeView?.setOnEditorActionListener(this)
        // 给这个 View 设置状态改变监听，监听手机号和验证码输入框内容的变化
        commitView?.let {
            // The commit button is registered as the main view over the account and code fields;
            // onEditorAction later checks this same button's isEnabled.
            InputTextManager.with(this).addView(binding.accountView.editView).addView(codeView)
                .setMain(it).build()
        }
        // SpanUtils applies each setForegroundColor and setClickSpan to the text appended just
        // before it, so only the two link labels are coloured and clickable.
        SpanUtils.with(binding.tvPolicy).append("我已阅读并同意签署").append("用户协议")
            .setForegroundColor(Color.parseColor("#424E75")).setClickSpan(object : ClickableSpan() {
                // Opens the browser with the cached URL, or with an empty string when
                // baseInfoResponse or privacy has not been cached.
                override fun onClick(widget: View) {
                    // 点击后的逻辑
                    BrowserActivity.start(
                        this@LoginActivity,
                        CacheDataManager.baseInfoResponse?.privacy?.user_privacy ?: ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Clears the underline that ClickableSpan draws by default, so each link shows
                    // only its colour.
                    ds.isUnderlineText = false
                }
            }).append("和").append("隐私政策")
            .setForegroundColor(Color.parseColor("#424E75")).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(
                        this@LoginActivity,
                        CacheDataManager.baseInfoResponse?.privacy?.user_agreement ?: ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }).create()
    }

    override fun initData() {
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.countdownView -> {
                // verify() gates the request, so no code is requested for a number it rejects.
                if (!binding.accountView.verify()) {
                    // 输入不符合要求
                    return
                }
                lifecycleScope.launch {
                    // runCatching covers both showDialog and the suspend call; success here only
                    // means a response came back, not that the server accepted it.
                    val result = runCatching {
                        showDialog()
                        binding.accountView.accountResult.let { GN.loginService.getTelCode(it) }
                    }
                    // The outer isSuccess reports whether the call threw, and the inner one is the
                    // server's own status flag; the inner result shadows the outer name.
                    if (result.isSuccess) {
                        val result = result.getOrThrow()
                        hideDialog()
                        if (result.isSuccess) {
                            toast(R.string.common_code_send_hint)
                            // The countdown starts only after the server confirms the send, and
                            // focus then moves to the code field.
                            countdownView?.start()
                            codeView?.requestFocus()
                        } else {
                            toast(result.responseMessage)
                        }
                    }
                    // exceptionOrNull is non-null only when the isSuccess branch was skipped, so
                    // each request takes exactly one of the two paths.
                    result.exceptionOrNull()?.let { exception ->
                        hideDialog()
                        toast("网络不给力，请检查后再试")
                        LogUtils.e("okhttp", "请求失败: ${exception.message}", exception)
                    }
                }
            }

            R.id.btn_login_commit -> {
                if (!binding.accountView.verify()) {
                    // 手机号不合法
                    return
                }
                // For example, "12345" has length 5, so it gets the toast and the shake, and no
                // request is sent.
                val code = codeView?.text.toString().trim()
                if (code.length < 6) {
                    toast("请输入正确的验证码")
                    codeView?.startAnimation(
                        AnimationUtils.loadAnimation(
                            context, R.anim.shake_anim
                        )
                    )
                    return
                }
                //如果没有勾选阅读说明，弹出提示
                if (!binding.cbPolicy.isChecked) {
                    // A visibility of 0 equals View.VISIBLE, so the title is shown. Only onConfirm
                    // is overridden, so confirming is the one way to reach fetchLogin with the
                    // code already read, and the checkbox stays unchecked.
                    MessageDialog.Builder(this).setTitle("欢迎使用").setVisibility(R.id.tv_ui_title, 0)
                        .setMessage("请阅读并同意《隐私政策》《用户服务协议》")
                        .setConfirm("同意").setCancel("我在再想想")
                        .setListener(object : MessageDialog.OnListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                fetchLogin(code)
                            }
                        }).show()
                } else {
                    fetchLogin(code)
                }
            }

            R.id.wxLogin -> {
                //微信登录
                WeChatClient.authLogin(object : OnWeChatAuthLoginListener {
                    override fun onWeChatAuthLoginStart() {
                    }

                    override fun onNotInstall() {

                    }

                    override fun onWeChatAuthLoginSuccess(
                        accessTokenInfo: AccessTokenInfo?,
                        weChatUserInfo: WeChatUserInfo?
                    ) {
                        //保存微信的open_id
                        CacheDataManager.wx_openid = weChatUserInfo?.openid ?: ""
                        // The openid is cached before the check request, so it stays stored after
                        // this screen starts another activity.
                        checkWxLogin(weChatUserInfo?.openid ?: "")
                    }

                    override fun onWeChatAuthLoginCancel() {
                    }

                    override fun onWeChatAuthLoginError(
                        errorCode: Int?,
                        errorMessage: String?
                    ) {
                    }

                    override fun onWeChatAuthLoginAuthDenied() {
                    }
                })
            }

            else -> {}
        }
    }

    /** 发起登录 */
    fun fetchLogin(code: String) {
        hideKeyboard(currentFocus)
        // The number is read before launching, and this same value goes to doLogin, so edits made
        // during the request do not change which phone logs in.
        val account = binding.accountView.accountResult
        lifecycleScope.launch {
            val result = runCatching {
                showDialog()
                // This request only checks the code; the actual login is the second request, sent
                // by doLogin.
                account.let { GN.loginService.checkCode(it, code) }
            }
            if (result.isSuccess) {
                val result = result.getOrThrow()
                hideDialog()
                if (result.isSuccess) {
                    doLogin(account)
                } else {
                    toast(result.responseMessage)
                }
            }
            result.exceptionOrNull()?.let { exception ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${exception.message}", exception)
            }
        }
    }

    private fun doLogin(account: String) {
        hideKeyboard(currentFocus)
        lifecycleScope.launch {
            val result = runCatching {
                showDialog()
                // The login body pairs the phone with the OS, brand, model, a fixed type value and
                // DeviceUtils' unique device id.
                val map = HashMap<String, String>()
                map["phone"] = account
                map["operating_system"] = "android"
                map["device_brand"] = Build.BRAND
                map["device_model"] = Build.MODEL
                map["type"] = "1"
                map["IMEI"] = DeviceUtils.getUniqueDeviceId()
                GN.loginService.login(map)
            }
            if (result.isSuccess) {
                val result = result.getOrThrow()
                hideDialog()
                if (result.isSuccess) {
                    // When responseData is null nothing further happens; the dialog is already
                    // hidden and the screen stays open.
                    result.responseData?.let { it ->
                        if (it.is_bind == 0) {
                            //需要填写邀请码
                            startActivity(InviteCodeActivity::class.java)
                        } else {
                            HomeActivity.start(this@LoginActivity)
                        }

                        //保存用户信息
                        CacheDataManager.saveUserInfo(it)
                        // finish() takes the login screen off the back stack, so Back from the
                        // next screen does not return here.
                        finish()
                    }
                } else {
                    toast(result.responseMessage)
                }
            }
            result.exceptionOrNull()?.let { exception ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${exception.message}", exception)
            }
        }
    }

    fun checkWxLogin(wxOpenId: String) {
        //检查微信登录
        lifecycleScope.launch {
            val result = runCatching {
                showDialog()
                GN.loginService.wxCheck(wxOpenId)
            }
            if (result.isSuccess) {
                val result = result.getOrThrow()
                hideDialog()
                if (result.isSuccess) {
                    //需要去绑定手机号
                    result.responseData?.let {
                        // A non-empty tel means the WeChat account already has a phone, so the
                        // user is saved and the app goes home; otherwise the bind-phone screen
                        // opens and this one stays open.
                        if (!it.tel.isNullOrEmpty()) {
                            //保存用户信息
                            CacheDataManager.saveUserInfo(it)
                            HomeActivity.start(this@LoginActivity)
                            finish()
                        } else {
                            startActivity(WxBindPhoneActivity::class.java)
                        }

                    }
                } else {
                    toast(result.responseMessage)
                }
            }

            result.exceptionOrNull()?.let { exception ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${exception.message}", exception)
            }
        }
    }

    /**
     * [OnEditorActionListener]
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done starts a login only while the commit button exists and is enabled; returning false
        // in the other cases leaves the key to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (commitView != null && commitView!!.isEnabled) {
                onClick(commitView!!)
                return true
            }
        }
        return false
    }
}
