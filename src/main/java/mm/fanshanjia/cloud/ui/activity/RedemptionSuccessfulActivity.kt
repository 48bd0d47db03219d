/*
 * Confirms a finished redemption and offers a button that opens the order. initData stores the
 * "order_id" value in orderId, and "0" stands for a missing id. The button stops with a toast
 * while the id is "0". Otherwise it opens OrderDetailsActivity with the id as an Int and closes
 * this screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.utils.click
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityRedemptionSuccessfulBinding

class RedemptionSuccessfulActivity : AppActivity() {

    private val binding by lazy { ActivityRedemptionSuccessfulBinding.inflate(layoutInflater) }

    var orderId:String = "0"

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.btnCheckOrder.apply {
            click {
                if(TextUtils.equals("0",orderId)){
                    toast("订单id异常 检查")
                    return@click
                }
                val intent = Intent(this@RedemptionSuccessfulActivity, OrderDetailsActivity::class.java)
                intent.putExtra("order_id",orderId.toInt())
                startActivity(intent)
                finish()
            }
        }

    }

    override fun initData() {
        // When getString gives null, the "0" sentinel is kept, so the button shows its toast
        // instead of opening details.
        orderId = getString("order_id")?:"0"
        LogUtils.d("RedemptionSuccessfulActivity==订单id",  "initData: ")
    }

    /**
     * Back only closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }
}
