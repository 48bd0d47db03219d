/*
 * Confirmation screen after a VIP payment that sets the cached user's level to 2 and offers one
 * button leading to VIPOrderActivity.
 */
package mm.fanshanjia.cloud.ui.activity

import android.view.View

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.ActivityPayVipSuccessBinding

class PayVipSuccessActivity : AppActivity() {

    /**
     * Inflated lazily on first access, which setBingView triggers before the views are used.
     */
    private val binding: ActivityPayVipSuccessBinding by lazy { ActivityPayVipSuccessBinding.inflate(layoutInflater) }
    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        setOnClickListener(binding.btnMemberCenter)
    }

    override fun initData() {
        // If no user is cached, the safe call skips the update.
        CacheDataManager.userInfo?.user_level = 2

    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnMemberCenter -> {
                // 跳转至会员中心
                startActivity(VIPOrderActivity::class.java)
                // Closing this screen keeps back navigation from returning to the success page.
                finish()
            }
        }
    }
}
