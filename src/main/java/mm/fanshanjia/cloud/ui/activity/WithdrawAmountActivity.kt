/*
 * Screen where the user enters a number of golden beans to withdraw, sees their money value as
 * they type, and submits the request. start() passes a WithdrawInfoBean under the "data" extra,
 * and initView reads it, fills the labels and keeps it in the data field, which the text watcher
 * and onClick use later. On confirm, the screen either calls withDraw directly or first shows a
 * confirmation dialog, and the "isShowDialog" preference remembers that it was accepted. withDraw
 * sends the request in lifecycleScope; a 201 error can lead to WeChat authorization and binding of
 * the openid.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.base.BaseDialog
import com.hjq.base.utils.fromHtml
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.bean.WithdrawInfoBean
import mm.fanshanjia.cloud.databinding.ActivityWithdrawAmountBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt

class WithdrawAmountActivity : AppActivity() {

    private val binding by lazy { ActivityWithdrawAmountBinding.inflate(layoutInflater) }
    /**
     * Set only in initView; it stays null when no extra was passed, so the "all" button writes 0
     * and the value preview stays hidden.
     */
    var data: WithdrawInfoBean? = null


    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            // 全部提现
            R.id.tvWithdrawAll -> {
                // Setting the text fires afterTextChanged, so the money preview updates for the
                // full balance as well.
                binding.etAmount.setText((data?.user_bean ?: 0).toString())
            }
            // 确认提现
            R.id.btnConfirmWithdraw -> {
                // The text is trimmed, so input that is only spaces counts as empty and is
                // rejected.
                val amount = binding.etAmount.text.trim().toString()
                if (amount.isEmpty()) {
                    toast("请输入要提现的金豆数量")
                    return
                }

                // The flag defaults to false, so the dialog shows the first time; it is stored
                // only in onConfirm, so dismissing the dialog any other way shows it again on the
                // next attempt.
                if (!SPUtils.getInstance().getBoolean("isShowDialog", false)){
                    MessageDialog.Builder(this)
                        .setTitle("如果提现将不支持VIP退订，是否继续提现?")
                        .setVisibility(R.id.tv_message_message, View.GONE)
                        .setListener(object : MessageDialog.OnListener {

                            override fun onConfirm(dialog: BaseDialog?) {
                                withDraw(amount)
                                // The flag is saved as soon as the request starts, whatever the
                                // request's outcome.
                                SPUtils.getInstance().put("isShowDialog", true)
                                dialog?.dismiss()
                            }

                        })
                        .show()
                }else{
                    withDraw(amount)
                }
            }
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.etAmount.requestFocus()
        postDelayed({ showKeyboard(binding.etAmount) }, 500)
        // This local shadows the field; the field is assigned from it after the labels are filled.
        val data = getParcelable<WithdrawInfoBean>("data")
        data?.let {
            binding.tvAvailableAmount.text = "可提现金豆${it.user_bean}"
            binding.tvFrozenAmount.text = "冻结中金豆${it.freeze_golden_bean}"
            binding.tvRuleDesc.text = it.withdraw_content.fromHtml()
        }
        this.data = data
        setOnClickListener(R.id.tvWithdrawAll, R.id.btnConfirmWithdraw)
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Unlike the confirm button, this reads the untrimmed text.
                val inputCount = inputCount
                if (TextUtils.isEmpty(inputCount)){
                    binding.tvApplyAmount.visibility = View.GONE
                    return
                }
                // Value is golden_bean_money times the typed count, e.g. a rate of 0.01 and input
                // 250 gives 2.5; it is null when data or its rate is null, which hides the
                // preview.
                val count = this@WithdrawAmountActivity.data?.golden_bean_money?.times(inputCount.toDouble())
                if (count == null) {
                    binding.tvApplyAmount.visibility = View.GONE
                    return
                }
                binding.tvApplyAmount.visibility = View.VISIBLE
                binding.tvApplyAmount.text = "申请提现价值${count}元"
            }

        })
    }

    /**
     * Read fresh from the field on every access.
     */
    private val inputCount: String
        get() = binding.etAmount.text.toString()

    private fun withDraw(count: String) {

        // Acts only when responseData is non-null, so a successful response with no data leaves
        // the screen open without feedback.
        val onSuccessAction:(Any?) ->Unit = {
            if (it != null) {
                toast("提现成功")
                startActivity(WithdrawRecordActivity::class.java)
                CacheDataManager.userInfo?.apply {
                    // Updates the cached user in place by subtracting the entered amount, e.g.
                    // 1000 minus 250 leaves 750, without fetching from the server.
                    golden_bean = golden_bean.minus(count.toInt())
                }
                // Finishing after opening the record screen means going back skips this form.
                finish()
            }
        }

        // Handles responses the server marked as failed; the message goes into a warning dialog,
        // and the block passed with it handles code 201.
        val onErrorAction:(AdapterResponse<*>?) ->Unit = {

            showWarnDialogExt(it?.responseMessage ?: "") {
                // 201 means WeChat is not bound yet: authorize and bind it
                if (it?.responseCode == 201) {
                    WeChatClient.authLogin(object : OnWeChatAuthLoginListener {
                        override fun onWeChatAuthLoginStart() {
                        }

                        override fun onWeChatAuthLoginSuccess(
                            accessTokenInfo: AccessTokenInfo?,
                            weChatUserInfo: WeChatUserInfo?
                        ) {
                            // Falls back to an empty openid when no user info came back, and that
                            // value is still sent.
                            val openid = weChatUserInfo?.openid ?: ""

                            val successCallback: (Any?) -> Unit = {
                                CacheDataManager.userInfo?.apply {
                                    wx_openid = openid
                                }
                                toast("绑定的成功")
                            }
                            // Follows the same pattern as the withdraw request: loading dialog,
                            // result check, then a generic network toast and an okhttp log on
                            // exceptions.
                            lifecycleScope.launch {
                                runCatching {
                                    showDialog()
                                    GN.loginService.updateUserInfo(wx_openid = openid)
                                }.onSuccess {
                                    hideDialog()
                                    if (it.isSuccess) {
                                        successCallback(it.responseData)
                                    } else {
                                        toast(it.responseMessage)
                                    }
                                }.onFailure { e ->
                                    hideDialog()
                                    toast("网络不给力，请检查后再试")
                                    LogUtils.e("okhttp", "请求失败: ${e.message}", e)
                                }
                            }
                        }

                        // Error, cancel, denial and missing-app callbacks do nothing, so the
                        // screen stays as it was.
                        override fun onWeChatAuthLoginError(
                            errorCode: Int?,
                            errorMessage: String?
                        ) {
                        }

                        override fun onWeChatAuthLoginCancel() {
                        }

                        override fun onWeChatAuthLoginAuthDenied() {
                        }

                        override fun onNotInstall() {
                        }
                    })
                }
            }
        }

        // runCatching routes any exception from showDialog or the call into onFailure, and each
        // branch hides the loading dialog first.
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.withdraw(count)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    onSuccessAction(it.responseData)
                } else {
                    onErrorAction(it)
                }

            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }


    }

    companion object {
        /**
         * The extra key must stay "data" to match the getParcelable call in initView.
         */
        fun start(context: Context, data: WithdrawInfoBean?) {
            val intent = Intent(context, WithdrawAmountActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * Nothing to load here, because all the data comes from the intent in initView.
     */
    override fun initData() {
    }


}
