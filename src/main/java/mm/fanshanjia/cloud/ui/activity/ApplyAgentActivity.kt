/*
 * Collects seven text fields from the agent application form, checks the phone number and then
 * that every field is filled, and submits them through GN.loginService.applyAgent in a coroutine
 * tied to the activity's lifecycle. A loading dialog covers the request. A successful response
 * opens a confirmation dialog whose button moves on to ApplyAgentSuccessActivity and closes this
 * screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.base.utils.click
import com.hjq.base.utils.validateChinaPhone
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityApplyAgentBinding
import mm.fanshanjia.cloud.dialog.ApplyAgentSuccessDialog
import mm.fanshanjia.cloud.http.GN

class ApplyAgentActivity : AppActivity() {
    private val binding by lazy { ActivityApplyAgentBinding.inflate(layoutInflater) }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        initListeners()
    }

    override fun initData() {}
    private fun initListeners() {
        binding.btnSubmit.click { // 获取输入值
            val companyName = binding.etCompanyName.text.toString()
            val city = binding.etCity.text.toString()
            val contact = binding.etContact.text.toString()
            val phone = binding.etPhone.text.toString()
            val reason = binding.etReason.text.toString()
            val intro = binding.etIntroduction.text.toString()
            val target = binding.etTarget.text.toString()
            // 验证手机号
            if (!phone.validateChinaPhone()) {
                ToastUtils.showLong("请输入正确手机号")
                return@click
            }
            // 简单验证
            if (companyName.isNotEmpty() && city.isNotEmpty() && contact.isNotEmpty()&& phone.isNotEmpty()&&
                reason.isNotEmpty() &&intro.isNotEmpty()&&target.isNotEmpty()
            ) {
                lifecycleScope.launch {
                    // showDialog sits inside runCatching, so a throw from it also lands in
                    // onFailure, which hides the dialog again.
                    runCatching {
                        showDialog()
                        GN.loginService.applyAgent(companyName, city, contact, phone, reason,intro,target)
                    }.onSuccess {
                        hideDialog()
                        // A response that arrives but is not isSuccess shows the server's message
                        // and leaves the form open for another try.
                        if (it.isSuccess) {
                            showSuccessDialog()

                        } else {
                            toast(it.responseMessage)
                        }
                    }.onFailure {
                        hideDialog()
                        toast("网络不给力，请检查后再试")
                        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                    }
                }
            } else {
                Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show()
            }
        }
    }
    fun showSuccessDialog() {
        val dialog = ApplyAgentSuccessDialog(this)
        // The success screen is started first, and finish then removes this form from the back
        // stack, so pressing back there does not return to the filled form.
        dialog.setOnConfirmListener {
            startActivity(Intent(this, ApplyAgentSuccessActivity::class.java))
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }
}
