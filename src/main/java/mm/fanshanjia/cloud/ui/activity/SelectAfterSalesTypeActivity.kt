/*
 * Lets the user choose refund or exchange for an order and opens the after-sales application form
 * with that choice. initData reads the order id and VIP flag from the launching intent and closes
 * the screen if the id is not positive. The click handlers read those fields when tapped, send VIP
 * orders to the VIP form, pass type "1" for refund or "2" for exchange, then close this screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.widget.RelativeLayout
import com.hjq.base.utils.click
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivitySelectAfterSalesTypeBinding

/**
 * 申请售后类型选择页面
 * 功能：选择退款或换货类型
 * 退款：跳转到申请售后页面（类型 1）
 * 换货：跳转到申请售后页面（类型 2）
 */
class SelectAfterSalesTypeActivity : AppActivity() {

    private val binding by lazy { ActivitySelectAfterSalesTypeBinding.inflate(layoutInflater) }
    private var orderId: Int = 0
    private var isVip: Int = 0

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // 退款按钮点击事件
        findViewById<RelativeLayout>(R.id.layout_refund)?.click {
            // Only a flag of exactly 1 picks the VIP form, so a missing flag (default 0) picks the
            // regular one.
            val targetActivity = if (isVip == 1) {
                VipApplicationAfterSalesActivity::class.java
            } else {
                ApplicationAfterSalesActivity::class.java
            }
            
            val intent = Intent(this, targetActivity)
            intent.putExtra("order_id", orderId)
            // The type goes out as a String, not an Int, so it is only found when read as a string
            // extra.
            intent.putExtra("type", "1")
            startActivity(intent)
            // Closing this chooser means Back from the form does not return here.
            finish()
        }

        // 换货按钮点击事件
        findViewById<RelativeLayout>(R.id.layout_exchange)?.click {
            val targetActivity = if (isVip == 1) {
                VipApplicationAfterSalesActivity::class.java
            } else {
                ApplicationAfterSalesActivity::class.java
            }
            
            val intent = Intent(this, targetActivity)
            intent.putExtra("order_id", orderId)
            intent.putExtra("type", "2")
            startActivity(intent)
            finish()
        }
    }

    override fun initData() {
        orderId = intent.getIntExtra("order_id", 0)
        isVip = intent.getIntExtra("is_vip", 0)
        
        // A missing extra gives 0, so both an absent and a negative id close the screen.
        if (orderId <= 0) {
            toast("订单ID无效")
            finish()
        }
    }
}
