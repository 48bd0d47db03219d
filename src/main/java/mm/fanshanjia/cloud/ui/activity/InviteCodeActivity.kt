/*
 * Collects an invite code from one input field, binds it through the login service and then opens
 * the home screen. initView shows the keyboard after 500 ms, sends both buttons to onClick and
 * links the input to the commit button through InputTextManager. Commit runs doBind, which either
 * rejects a blank code or shows a dialog and calls bindInvite in lifecycleScope. The skip button
 * opens home without binding.
 */
package mm.fanshanjia.cloud.ui.activity

import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityInviteCodeBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.manager.InputTextManager

/**
 * Description:邀请码页面
 */
class InviteCodeActivity : AppActivity() {
    private val binding by lazy { ActivityInviteCodeBinding.inflate(layoutInflater) }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initData() {
    }

    override fun initView() {
        postDelayed({ showKeyboard(binding.inviteCodeView) }, 500)
        setOnClickListener(*intArrayOf(R.id.btn_commit, R.id.btnJump))
        //输入控制处理
        InputTextManager
            .with(this)
            .addView(binding.inviteCodeView)
            .setMain(binding.btnCommit)
            .build()
    }


    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_commit -> {
                doBind()
            }

            R.id.btnJump -> {
                // Finishing here removes this screen, so going back from home does not return to
                // it.
                HomeActivity.start(this)
                finish()
            }
        }
    }

    private fun doBind(){
        // Trimming makes a code of only spaces count as empty, so it is rejected below.
        val yaoqingma = binding.inviteCodeView.text.toString().trim()
        if (TextUtils.isEmpty(yaoqingma)) {
            toast("请输入正确的验证码")
            //抖动
            val shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake_anim)
            binding.inviteCodeView.startAnimation(shakeAnim)
            return
        }
        hideKeyboard(currentFocus)
        lifecycleScope.launch {
            // runCatching turns an exception thrown by bindInvite into onFailure, and the dialog
            // is hidden on both paths.
            runCatching {
                showDialog()
                GN.loginService.bindInvite(yaoqingma)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess){
                    // A successful response whose responseData is null leaves the user on this
                    // page with no message.
                    it.responseData?.let {
                        HomeActivity.start(this@InviteCodeActivity)
                        finish()
                    }

                }else{
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                // The exception is logged under the okhttp tag, while the user sees only a generic
                // toast.
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }
}
