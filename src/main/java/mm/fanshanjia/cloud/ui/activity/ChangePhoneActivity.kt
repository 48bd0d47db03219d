/*
 * Lets the user replace their phone number in three server steps: send a code to the new number,
 * check that code, then update the profile. Tapping the get-code view runs getVerifyCode, and
 * tapping save runs checkVerifyCode, which calls updatePhone only after the server accepts the
 * code. Each request runs in lifecycleScope inside runCatching, showing the dialog first and
 * hiding it on both the success and failure paths. A successful update writes the new number into
 * CacheDataManager.userInfo and finishes with RESULT_OK.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.ActivityChangePhoneBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.manager.InputTextManager

/**
 * 修改手机号页面
 */
class ChangePhoneActivity : AppActivity() {

    private val binding by lazy { ActivityChangePhoneBinding.inflate(layoutInflater) }
    private var verifyCode = ""

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        setOnClickListener(binding.btnSave, binding.tvGetCode)

        // The current number is shown from the cached user info, which updatePhone keeps current.
        binding.etOldPhone.setText(CacheDataManager.userInfo?.tel)

        InputTextManager.with(this)
            .addView(binding.etOldPhone)
            .addView(binding.etNewPhone)
            .addView(binding.etVerifyCode)
            .setMain(binding.btnSave)
            .build()
    }

    override fun initData() {}

    @SingleClick
    override fun onClick(view: View) {
        if (view === binding.btnSave) {
            val newPhone = binding.etNewPhone.text.toString().trim()
            val code = binding.etVerifyCode.text.toString().trim()
            when {
                // Saving checks only for blank fields, not the number format, so the server
                // decides whether the code matches this number.
                newPhone.isBlank() -> toast("请输入新手机号")
                code.isBlank() -> toast("请输入验证码")
                else -> checkVerifyCode(newPhone, code)
            }
        } else if (view === binding.tvGetCode) {
            val phone = binding.etNewPhone.text.toString().trim()
            when {
                // The new number must be 11 digits, start with 1, and have 3 to 9 as its second
                // digit: 13812345678 passes, but 12812345678 fails on its second digit.
                !Regex("^1[3-9]\\d{9}$").matches(phone) -> toast("请输入正确的手机号")
                // If the cached user info is null, this comparison is false and a code is
                // requested anyway.
                phone == CacheDataManager.userInfo?.tel -> toast("新手机号不能与当前手机号相同")
                else -> getVerifyCode(phone)
            }
        }
    }

    // 获取验证码
    private fun getVerifyCode(phone: String) {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                // Thrown exceptions, such as network errors, end up in onFailure; a response with
                // isSuccess false goes to onSuccess and shows the server's message.
                GN.loginService.getTelCode(phone)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    toast("验证码已发送")
                    binding.tvGetCode.start()
                } else {
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    // 验证验证码
    private fun checkVerifyCode(newPhone: String, code: String) {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.checkCode(newPhone, code)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    // This starts another coroutine, so the profile is updated only after
                    // checkCode has succeeded.
                    updatePhone(newPhone)
                } else {
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    // 提交新手机号，成功后更新本地缓存并关闭页面
    private fun updatePhone(phone: String) {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.updateUserInfo(tel = phone)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    // The cached object is changed in place, so later reads of userInfo see the
                    // new number.
                    CacheDataManager.userInfo?.tel = phone
                    toast("修改成功")
                    setResult(RESULT_OK)
                    finish()
                } else {
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }
}
