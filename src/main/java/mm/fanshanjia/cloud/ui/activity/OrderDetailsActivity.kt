/*
 * Shows the detail screen for one order. It reads an order id from the launching intent, loads the
 * order through GN.loginService and fills in the status header, address, goods line and order
 * number. The integer status decides the header text, the icon, which buttons are shown and what
 * the main action button does: continue a WeChat payment, cancel the order, confirm receipt or
 * start after-sales. Each action that changes the order ends with RESULT_OK and finish(), so the
 * calling screen can tell the order changed. The click handlers keep the loaded response, so they
 * act on the status as it was when the screen rendered.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.IPaymentParams
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.OrderDetailResponse
import mm.fanshanjia.cloud.databinding.ActivityOrderDetailsBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt

class OrderDetailsActivity : AppActivity() {
    /**
     * Inflated on first access, which happens in setBingView when the root is set as content.
     */
    private val binding by lazy { ActivityOrderDetailsBinding.inflate(layoutInflater) }
    /**
     * Stays 0 until initData reads the extra. Cancel and confirm-receipt send this value, while
     * payment and after-sales send data.id.
     */
    internal var orderId = 0

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {}

    override fun initData() {
        // An intent without "order_id" yields the default 0, which the guard below rejects.
        orderId = intent.getIntExtra("order_id",0)
        // For any id of 0 or below, the screen shows a toast and closes. The return is needed
        // because finish() alone does not stop this method, and the detail request would still be
        // sent.
        if (orderId<=0){
            toast("订单ID无效")
            finish()
            return
        }
        // The success block may receive null, which setOrderInfo treats as nothing to show.
        launchRequest(showLoading = true, success = {
            setOrderInfo(it)
        }) {
            GN.loginService.getOrderInfo(orderId)
        }
    }

    /**
     * Called only from the detail request's success block. A null response leaves the layout as
     * inflated.
     */
    private fun setOrderInfo(data: OrderDetailResponse?) {
        if (data!=null){
            // The codes 1 to 6 follow the inline labels: awaiting payment, awaiting shipment,
            // awaiting receipt, in after-sales, completed and cancelled. Any other value gets the
            // unknown-status branch.
            when (data.status){
                1 ->{//待支付
                    binding.apply {
                        tvOrderStatus.text = "待支付"
                        llXqWc.visibility = View.VISIBLE
                        // For status 1 the logistics button is hidden. btnAfterSales is relabelled
                        // and serves as the pay button.
                        btnCheckLogistics.visibility = View.GONE
                        btnAfterSales.text = "去支付"
                        btnAfterSales.visibility = View.VISIBLE
                        ivType.setImageResource(R.drawable.ic_dzf)
                    }
                }
                2 ->{//待发货
                    binding.apply {
                        tvOrderStatus.text = "待发货"
                        llXqWc.visibility = View.VISIBLE
                        btnCheckLogistics.visibility = View.GONE
                        btnAfterSales.text = "取消订单"
                        btnAfterSales.visibility = View.VISIBLE
                        ivType.setImageResource(R.drawable.ic_dfh)
                        // Overrides the VISIBLE set just above. The cancel button stays only when
                        // is_after_sale is 0, so for example is_after_sale = 1 hides it.
                        if (data.is_after_sale == 0){
                            btnAfterSales.visibility = View.VISIBLE
                        }else{
                            btnAfterSales.visibility = View.GONE
                        }
                    }
                }
                3 ->{//待收货
                    binding.apply {
                        tvOrderStatus.text = "待收货"
                        llXqWc.visibility = View.VISIBLE
                        btnCheckLogistics.text = "查看物流"
                        btnAfterSales.text = "确认收货"
                        btnCheckLogistics.visibility = View.VISIBLE
                        btnAfterSales.visibility = View.VISIBLE
                        ivType.setImageResource(R.drawable.ic_dsh)
                    }
                }
                4 ->{//售后中
                    binding.apply {
                        tvOrderStatus.text = "售后中"
                        // Statuses 4 and 6 and the unknown branch hide llXqWc and set no button
                        // text or visibility of their own.
                        llXqWc.visibility = View.GONE
                        ivType.setImageResource(R.drawable.ic_shz)
                    }
                }
                5 ->{//已完成
                    binding.apply {
                        tvOrderStatus.text = "已完成"
                        llXqWc.visibility = View.VISIBLE
                        btnCheckLogistics.text = "查看物流"
                        btnAfterSales.text = "申请售后"
                        btnCheckLogistics.visibility = View.VISIBLE
                        btnAfterSales.visibility = View.VISIBLE
                        ivType.setImageResource(R.drawable.ic_ywc)
                    }
                }
                6 ->{//已取消
                    binding.apply {
                        tvOrderStatus.text = "已取消"
                        llXqWc.visibility = View.GONE
                        ivType.setImageResource(R.drawable.ic_offline_pickup_type)
                    }
                }
                else ->{
                    binding.apply {
                        tvOrderStatus.text = "未知状态"
                        llXqWc.visibility = View.GONE
                        ivType.setImageResource(R.drawable.ic_offline_pickup_type)
                    }

                }

            }
            binding.apply {
                // Uses the same codes as the branch above. An unknown status gets an empty
                // description.
                tvOrderStatusDesc.text = when(data.status){
                    1 -> "请尽快完成支付"
                    2 -> "商家正在备货中"
                    3 -> "商品已发货,请注意查收"
                    4 -> "订单售后中，平台快马加鞭的进行处理"
                    5 -> "订单已完成,欢迎再次光临"
                    6 -> "订单已取消,欢迎再次光临"
                    else -> ""
                }
                tvReceiverName.text = "${data.address?.name} ${data.address?.phone}"
                tvReceiverAddress.text = "${data.address?.detail_address}"
                tvProductName.text = data.goods?.goods_title
                tvProductSpec.text = "规格: " + data.goods?.goods_sku_name
                // Shows goods_sku_bean followed by the unit label, with no conversion applied.
                tvProductPrice.text = "" + data.goods?.goods_sku_bean + "银豆"
                tvProductCount.text = "x" + data.goods?.num
                tvOrderNumber.text = "订单编号: " + data.order_sn
                tvOrderTime.text = "下单时间: " + data.created_at

                // The image request is tied to this activity. The thumbnail is loaded with a
                // 16-pixel rounded-corner transform.
                Glide.with(this@OrderDetailsActivity)
                    .load(data.goods?.goods_thumb)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                    .into(ivProduct)
                btnCheckLogistics.click {
                    // A null or empty logistics_number stops the click with a toast, so the
                    // logistics screen never opens without a number.
                    if (TextUtils.isEmpty(data.logistics_number)){
                        toast("服务返回物流编号异常")
                        return@click
                    }
                    val logisticsIntent = Intent(this@OrderDetailsActivity, LogisticsDetailsActivity::class.java)
                    logisticsIntent.putExtra("logistics_number",data.logistics_number)
                    startActivity(logisticsIntent)
                }
                // Dispatches on the status captured at render time. Statuses 4, 6 and unknown
                // codes fall into the empty else, so a tap does nothing.
                btnAfterSales.click {
                    when(data.status){
                        1 -> {
                            // Status 1 first asks the server for fresh payment parameters for this
                            // order. A null response shows a warning dialog instead of starting a
                            // payment.
                            launchRequest(showLoading = true, success = {
                                if (it==null){
                                    showWarnDialogExt("支付信息为空")
                                }else{
                                    // The payment call pulls each parameter through these getters,
                                    // and each getter returns the matching field of the
                                    // continuePayment response.
                                    WeChatClient.payment(object : IPaymentParams {
                                        override fun onAppId(): String {
                                            return it.appId
                                        }

                                        override fun onNonceStr(): String {
                                            return it.nonceStr
                                        }

                                        override fun onPackageValue(): String {
                                            return it.packageValue
                                        }

                                        override fun onPartnerId(): String {
                                            return it.partnerId
                                        }

                                        override fun onPrepayId(): String {
                                            return it.prepayId
                                        }

                                        override fun onSign(): String {
                                            return it.sign
                                        }

                                        override fun onTimeStamp(): String {
                                            return it.timeStamp
                                        }
                                    }, object : OnWeChatPaymentListener {

                                        override fun onWeChatPaymentStart() {
                                        }

                                        // Only success sets RESULT_OK and closes the screen.
                                        // Cancel, error, denied authorization and a missing app
                                        // only show a toast, so the user can tap pay again.
                                        override fun onWeChatPaymentSuccess() {
                                            toast("支付成功")
                                            setResult(RESULT_OK)
                                            finish()
                                        }

                                        override fun onWeChatPaymentCancel() {
                                            toast("取消支付")
                                        }

                                        override fun onWeChatPaymentError(errorCode: Int?, errorMessage: String?) {
                                            toast("支付失败")
                                        }

                                        override fun onWeChatPaymentAuthDenied() {
                                            toast("授权失败")
                                        }

                                        override fun onNotInstall() {
                                            toast("未安装微信")
                                        }

                                    })
                                }
                            }) {
                                // Sends the order's own id as a string, not the intent's orderId.
                                GN.loginService.continuePayment(data.id.toString())
                            }
                        }
                        2 -> {
                            // Status 2 asks for confirmation first. Only onConfirm sends the
                            // cancel request, and dismissing the dialog leaves the order
                            // untouched.
                            MessageDialog.Builder(this@OrderDetailsActivity)
                                .setTitle("提示")
                                .setMessage("确认取消订单吗？")
                                // 确定按钮文本
                                .setConfirm("确认")
                                .setCancel("再想想")
                                .setListener(object : MessageDialog.OnListener {

                                    override fun onConfirm(dialog: BaseDialog?) {
                                        launchRequest(showLoading = true, success = {
                                            toast("取消成功")
                                            setResult(RESULT_OK)
                                            finish()
                                        }) {
                                            // Sends the id from the intent. On success, the toast,
                                            // RESULT_OK and finish follow in the success block
                                            // above.
                                            GN.loginService.cancleOrder(orderId)
                                        }
                                    }
                                })
                                .show()
                        }
                        3 -> {
                            // Status 3 shows a confirmation dialog, which calls confirmReceipt
                            // only when the user accepts.
                            showConfirmDialog()
                        }
                        5 -> {
                            // Status 5 opens after-sales type selection with data.id as order_id.
                            // This screen stays open and sets no result.
                            val intent = Intent(this@OrderDetailsActivity, SelectAfterSalesTypeActivity::class.java)
                            intent.putExtra("order_id",data.id)
                            startActivity(intent)
                        }
                        else -> {}
                    }
                }
            }

        }
    }

    /**
     * Only the confirm button leads to confirmReceipt. The cancel button just closes the dialog
     * with no request.
     */
    internal fun showConfirmDialog() {
        MessageDialog.Builder(this@OrderDetailsActivity)
            .setTitle("提示")
            .setMessage("确认收货后,订单交易完成,请确保已收到货物!")
            // 确定按钮文本
            .setConfirm("确认收货")
            .setCancel("再想想")
            .setListener(object : MessageDialog.OnListener {

                override fun onConfirm(dialog: BaseDialog?) {
                    confirmReceipt()
                }
            })
            .show()
    }

    /**
     * Sends orderId from the intent. On success it shows a toast, sets RESULT_OK and closes,
     * matching the cancel and payment flows.
     */
    private fun confirmReceipt() {
        launchRequest(showLoading = true, success = {
            toast("确认收货成功")
            setResult(RESULT_OK)
            finish()
        }) {
            GN.loginService.confirmReceipt(orderId)
        }
    }
}
