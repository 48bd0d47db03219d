/*
 * Loads withdrawal info once when data is initialised, keeps the returned bean in data and shows
 * its bean count. The click handlers read that stored bean: the withdraw button hands it to the
 * amount screen, and the FAQ and rule links open HTML pages from its text fields. A tap before
 * loading finishes therefore passes null or empty content. The right toolbar action opens the
 * withdrawal record list.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.WithdrawInfoBean
import mm.fanshanjia.cloud.databinding.ActivityWithdrawBinding
import mm.fanshanjia.cloud.http.GN

/**
 *    desc   : 提现中心
 */
class WithdrawActivity : AppActivity() {

    private val binding by lazy { ActivityWithdrawBinding.inflate(layoutInflater) }

    /**
     * Stays null until a successful response carries non-null responseData.
     */
    var data: WithdrawInfoBean? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnWithdraw -> {
                WithdrawAmountActivity.start(this, data)
                // Closing this screen removes it from the back stack, so backing out of the amount
                // screen skips it.
                finish()
            }
            R.id.tvFaq -> HtmlActivity.start(this,data?.common_problem ?: "","常见问题")
            R.id.tvRule -> HtmlActivity.start(this,data?.withdraw_content ?: "","提现规则")
        }
    }

    override fun onRightClick(view: View) {
        super.onRightClick(view)
        startActivity(WithdrawRecordActivity::class.java)
    }

    override fun initView() {
        setOnClickListener(R.id.btnWithdraw, R.id.tvFaq, R.id.tvRule)
    }

    override fun initData() {
        lifecycleScope.launch {
            // Only the request itself is guarded; failures in handling the response are not caught here
            val responseBean = try {
                showDialog()
                GN.loginService.getWithdrawInfo()
            } catch (e: Throwable) {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
                return@launch
            }
            // The dialog is hidden on both the failure and success paths.
            hideDialog()
            if (responseBean.isSuccess) {
                responseBean.responseData?.let {
                    data = it
                    binding.tvBeanCount.text = "${it.user_bean}个"
                }
            } else {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of failing.
                toast("" + responseBean.responseMessage)
            }
        }
    }

}
