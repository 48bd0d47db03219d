/*
 * Shows a confirmation page after an agent application; the back-home button and the back key both
 * just call finish, and neither opens another screen.
 */
package mm.fanshanjia.cloud.ui.activity

import com.hjq.base.utils.click
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityApplyAgentSuccessBinding

class ApplyAgentSuccessActivity : AppActivity() {
    private val binding by lazy { ActivityApplyAgentSuccessBinding.inflate(layoutInflater) }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.btnBackHome.click { finish() }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initData() {}
}
