/*
 * Shows one VIP order loaded by id and offers three actions: cancelling the VIP subscription,
 * dialling the agent and opening the after-sales flow. initData reads the id, fetches the order
 * and passes it to setOrderInfo, which stores it in data and fills the views. The cancel action
 * reads its id from data, so it depends on that load having finished. A successful cancel returns
 * RESULT_OK and closes the screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import com.hjq.base.utils.loadNetImageRound
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.OrderDetailResponse
import mm.fanshanjia.cloud.databinding.ActivityVipOrderDetailsBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog

class VIPOrderDetailsActivity: AppActivity() {

    /**
     * Lazy, so the layout is inflated on first access in setBingView, when layoutInflater is
     * available.
     */
    private val binding by lazy { ActivityVipOrderDetailsBinding.inflate(layoutInflater) }

    /**
     * Stays 0 until initData reads the extra, and is passed on to the after-sales screen.
     */
    var orderId:Int = 0
    /**
     * Holds the last loaded order, or null if the response had no data.
     */
    var data : OrderDetailResponse? = null

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.btnRefundVip.click {

            MessageDialog.Builder(this)
                .setTitle("退订规则说明")
                .setMessage("退订规则")
                .setConfirm("继续退订")
                .setCancel("再想想")
                .setListener(object: MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // Runs in lifecycleScope, so the request is cancelled with the activity.
                        // Both the success and failure branches hide the loading dialog.
                        lifecycleScope.launch {
                            runCatching {
                                showDialog()
                                // Sends 0 when the order has not loaded yet.
                                GN.loginService.unsubscribe(data?.id?:0)
                            }.onSuccess {
                                hideDialog()
                                // isSuccess separates a server-side refusal, whose message is
                                // toasted, from a completed cancel.
                                if(it.isSuccess){
                                    toast("退订成功")
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }else{
                                    toast(it.responseMessage)
                                }
                            }.onFailure {
                                hideDialog()
                                toast("网络不给力，请检查后再试")
                                LogUtils.e("okhttp", "请求失败: " + it.message, it)
                            }
                        }

                    }

                })
                .show()



        }
        binding.tvCallAgent.click {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only pre-fills the dialer and needs no call permission. The number is
            // whatever setOrderInfo last wrote into tvAgentPhone.
            intent.data = Uri.parse("tel:" + binding.tvAgentPhone.text)
            startActivity(intent)
        }
        // Hidden on every load. Nothing in this screen shows it again.
        binding.llTd.isVisible = false
        binding.ivCallAgent.click {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + binding.tvAgentPhone.text)
            startActivity(intent)
        }
        binding.btnAfterSales.click {
            val intent = Intent(this, SelectAfterSalesTypeActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("is_vip", 1)
            startActivity(intent)
        }

    }

    override fun initData() {
        orderId = intent.getIntExtra("order_id", 0)

        // A missing extra defaults to 0, so any non-positive id closes the screen before a request
        // is made.
        if(orderId <= 0){
            toast("订单ID无效")
            finish()
            return
        }


        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.getOrderInfo(orderId)
            }.onSuccess {
                hideDialog()
                if(it.isSuccess){
                    setOrderInfo(it.responseData)
                }else{
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: " + it.message, it)
            }
        }
    }

    private fun setOrderInfo(resp: OrderDetailResponse?) {

        data = resp
        // data is assigned before this check, so a null response also clears it.
        if(resp == null) return
        // The cancel button is visible only when is_after_sale is 0. Any other value hides it.
        if(resp.is_after_sale == 0){
            binding.btnRefundVip.visibility = View.VISIBLE
        }else{
            binding.btnRefundVip.visibility = View.GONE
        }
        binding.tvOrderStatus.text = "线下自提"
        binding.tvOrderStatusDesc.text = "如有问题请联系代理商咨询"

        // toString() on a null agent field sets the text to "null".
        binding.tvAgentName.text = resp.agent?.nickname.toString()
        binding.tvAgentPhone.text = resp.agent?.tel.toString()


        binding.tvProductName.text = resp.goods?.goods_title.toString()
        binding.tvProductDesc.text = resp.goods?.goods_sku_name.toString()

        binding.tvOrderTime.text = resp.updated_at
        binding.tvOrderNumber.text = resp.order_sn
        binding.tvMemberName.text = "后端缺少字段"
        binding.tvRefundReason.text = ""
        // City and area are joined with no separator. A missing address gives "nullnull".
        binding.tvArea.text = "${resp?.address?.city}${resp?.address?.area}"
        binding.tvAddress.text = resp?.address?.detail_address
        binding.tvAgentNumber.text = resp.agent_number
        binding.tvReceiveTime.text = resp.updated_at

        // Loads the thumbnail with corner rounding 16.
        binding.ivProduct.loadNetImageRound(resp.goods.goods_thumb, 16)
    }
}
