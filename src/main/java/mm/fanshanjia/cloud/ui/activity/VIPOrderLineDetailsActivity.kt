/*
 * Shows one VIP order, loaded by the id passed in the launching intent, and offers the action that
 * fits the order's status. initData reads the id and loads the order through GN.loginService in
 * lifecycleScope. It hands the result to setOrderInfo, which fills the views and wires both
 * buttons, with the loaded order captured in their click handlers. The action button branches on
 * the same status: WeChat payment after a continuePayment request, opening the refund or
 * after-sales screens, or a confirmation dialog before confirmReceipt. Every request shows the
 * loading dialog first and hides it on both success and failure, and a successful payment or
 * receipt closes the screen with RESULT_OK.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.IPaymentParams
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.OrderDetailResponse
import mm.fanshanjia.cloud.databinding.ActivityVipOrderLineDetailsBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt

class VIPOrderLineDetailsActivity : AppActivity() {

    /**
     * Order id from the intent. It stays 0 until initData runs, and confirmReceipt later reuses
     * it.
     */
    var orderId = 0
    /**
     * Lazy, so the binding is inflated at its first use in setBingView and the same instance is
     * used everywhere afterwards.
     */
    private val binding by lazy { ActivityVipOrderLineDetailsBinding.inflate(layoutInflater) }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {}

    override fun initData() {
        // A missing extra gives 0, which fails the check below, so the screen closes with a toast
        // before any request is made.
        orderId = intent.getIntExtra("order_id", 0)
        if (orderId <= 0) {
            toast("订单ID无效")
            finish()
            return
        }

        lifecycleScope.launch {
            // showDialog sits inside runCatching, so an exception from it or from getOrderInfo
            // lands in onFailure, which still hides the dialog.
            kotlin.runCatching {
                showDialog()
                GN.loginService.getOrderInfo(orderId)
            }.onSuccess {
                hideDialog()
                // A response that arrives but is not successful shows the server's message and
                // leaves the views as inflated.
                if (it.isSuccess()) {
                    setOrderInfo(it.responseData)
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

    /**
     * A null body returns early, leaving the layout's default texts and no click handlers on the
     * buttons.
     */
    private fun setOrderInfo(data: OrderDetailResponse?) {
        if (data == null) return

        // 设置订单状态和按钮
        when (data.status) {
            // Each status sets the status text, the icon and the llXqWc row. Buttons are only
            // touched in statuses 1, 2, 3 and 5, so in 4, 6 and unknown statuses they keep their
            // layout state.
            1 -> {
                // 待支付
                binding.tvOrderStatus.text = "待支付"
                binding.llXqWc.visibility = View.VISIBLE
                binding.btnCheckLogistics.visibility = View.GONE
                binding.btnAfterSales.text = "去支付"
                binding.btnAfterSales.visibility = View.VISIBLE
                binding.ivType.setImageResource(R.drawable.ic_dzf)
            }

            2 -> {
                // 待发货
                binding.tvOrderStatus.text = "待发货"
                binding.llXqWc.visibility = View.GONE
                binding.ivType.setImageResource(R.drawable.ic_dfh)
                // An is_after_sale of 0 shows the action button, and any other value hides it.
                if (data.is_after_sale == 0)
                    binding.btnAfterSales.visibility = View.VISIBLE
                else
                    binding.btnAfterSales.visibility = View.GONE
            }

            3 -> {
                // 待收货
                binding.tvOrderStatus.text = "待收货"
                binding.llXqWc.visibility = View.VISIBLE
                binding.btnCheckLogistics.text = "查看物流"
                binding.btnAfterSales.text = "确认收货"
                binding.btnCheckLogistics.visibility = View.VISIBLE
                binding.btnAfterSales.visibility = View.VISIBLE
                binding.ivType.setImageResource(R.drawable.ic_dsh)
            }

            4 -> {
                // 售后
                binding.tvOrderStatus.text = "售后中"
                binding.llXqWc.visibility = View.GONE
                binding.ivType.setImageResource(R.drawable.ic_shz)
            }

            // Statuses 3 and 5 both show the logistics button and differ only in the action label,
            // which the click handler below maps to confirming receipt or applying for
            // after-sales.
            5 -> {
                // 已完成
                binding.tvOrderStatus.text = "已完成"
                binding.llXqWc.visibility = View.VISIBLE
                binding.btnCheckLogistics.text = "查看物流"
                binding.btnAfterSales.text = "申请售后"
                binding.btnCheckLogistics.visibility = View.VISIBLE
                binding.btnAfterSales.visibility = View.VISIBLE
                binding.ivType.setImageResource(R.drawable.ic_ywc)
            }

            6 -> {
                // 取消订单
                binding.tvOrderStatus.text = "已取消"
                binding.llXqWc.visibility = View.GONE
                binding.ivType.setImageResource(R.drawable.ic_offline_pickup_type)
            }

            else -> {
                // 未知状态
                binding.tvOrderStatus.text = "未知状态"
                binding.llXqWc.visibility = View.GONE
                binding.ivType.setImageResource(R.drawable.ic_offline_pickup_type)
            }
        }

        // 设置订单状态描述
        binding.tvOrderStatusDesc.text = when (data.status) {
            1 -> "请尽快完成支付"
            2 -> "商家正在备货中"
            3 -> "商品已发货,请注意查收"
            4 -> "订单售后中，平台快马加鞭的进行处理"
            5 -> "订单已完成,欢迎再次光临"
            6 -> "订单已取消,欢迎再次光临"
            else -> ""
        }

        // 设置 address 信息
        binding.tvReceiverName.text = "${data.address?.name} ${data.address?.phone}"
        binding.tvReceiverAddress.text = "${data.address?.detail_address}"


        // 设置商品信息
        binding.tvProductName.text = data.goods?.goods_title
        binding.tvProductSpec.text = "规格: ${data.goods?.goods_sku_name}"
        // The price is the goods_sku_bean value followed by the unit label, so 120 shows as
        // "120银豆".
        binding.tvProductPrice.text = "${data.goods?.goods_sku_bean}银豆"
        binding.tvProductCount.text = "x${data.goods?.num}"

        // 设置订单信息
        binding.tvOrderNumber.text = "订单编号: ${data.order_sn}"
        binding.tvOrderTime.text = "下单时间: ${data.created_at}"


        // Glide ties this load to the activity's lifecycle, and the corners are rounded with a
        // 16-pixel radius.
        Glide.with(this)
            .load(data.goods?.goods_thumb)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
            .into(binding.ivProduct)



        // The handlers capture this data object, so they act on the order as it was loaded, not on
        // later server state.
        binding.btnCheckLogistics.click {
            // TextUtils.isEmpty treats null and "" alike, so either one stops before
            // LogisticsDetailsActivity is opened.
            if (TextUtils.isEmpty(data.logistics_number)){
                toast("服务返回物流编号异常")
                return@click
            }

            startActivity(Intent(this@VIPOrderLineDetailsActivity,LogisticsDetailsActivity::class.java).apply {
                putExtra("logistics_number",data.logistics_number)
            })

        }

        binding.btnAfterSales.click {
            // Dispatches on the status captured at load. Statuses 4, 6 and any others have no
            // branch, so a click does nothing.
            when (data.status) {
                1 -> {
                    lifecycleScope.launch {
                        kotlin.runCatching {
                            showDialog()
                            // Payment sends the order's own id from the response as a string,
                            // while confirmReceipt sends the intent's orderId.
                            GN.loginService.continuePayment(data.id.toString())
                        }.onSuccess {
                            hideDialog()
                            if (it.isSuccess()) {
                                val mData = it.responseData
                                if (mData==null){
                                    showWarnDialogExt("支付信息为空")
                                    // return@launch leaves the whole coroutine, so WeChatClient is
                                    // never called without payment data.
                                    return@launch
                                }
                                WeChatClient.payment(
                                    object : IPaymentParams{
                                        override fun onAppId(): String? {
                                            return mData.appId
                                        }

                                        override fun onNonceStr(): String? {
                                            return mData.nonceStr
                                        }

                                        override fun onPackageValue(): String? {
                                            return mData.packageValue
                                        }

                                        override fun onPartnerId(): String? {
                                            return mData.partnerId

                                        }

                                        override fun onPrepayId(): String? {
                                            return mData.prepayId

                                        }

                                        override fun onSign(): String? {
                                            return mData.sign

                                        }

                                        override fun onTimeStamp(): String? {
                                            return mData.timeStamp

                                        }

                                    },
                                    object : OnWeChatPaymentListener{
                                        override fun onNotInstall() {
                                            toast("未安装微信")

                                        }

                                        override fun onWeChatPaymentAuthDenied() {
                                            toast("授权失败")

                                        }

                                        override fun onWeChatPaymentCancel() {
                                            toast("取消支付")

                                        }

                                        override fun onWeChatPaymentError(errorCode: Int?, errorMessage: String?) {
                                            toast("支付失败")

                                        }

                                        override fun onWeChatPaymentStart() {
                                            //开始支付
                                        }

                                        override fun onWeChatPaymentSuccess() {
                                            toast("支付成功")
                                            // RESULT_OK tells a caller that started this screen
                                            // for a result that the order changed, before the
                                            // screen closes.
                                            setResult(RESULT_OK)
                                            finish()
                                        }

                                    }
                                )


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

                2 -> {
                    // Status 2 opens UnsubscribeActivity with the order id and a type passed as
                    // the string "1", then finishes this screen.
                    val intent = Intent(
                        this@VIPOrderLineDetailsActivity,
                        UnsubscribeActivity::class.java
                    )
                    intent.putExtra("order_id", data.id)
                    intent.putExtra("type", "1")
                    startActivity(intent)
                    finish()
                }

                3 -> {
                    // Receipt is confirmed only after the user accepts the dialog.
                    showConfirmDialog()

                }

                5 -> {
                    // Status 5 passes the same two extras to VipApplicationAfterSalesActivity and
                    // likewise finishes this screen.
                    startActivity(
                        Intent(
                            this@VIPOrderLineDetailsActivity,
                            VipApplicationAfterSalesActivity::class.java
                        ).apply {
                            putExtra("order_id", data.id)
                            putExtra("type", "1")
                        })
                    finish()
                }
            }
        }

    }

    /**
     * Builds a two-button dialog. Cancel only runs the default onCancel, and confirm starts
     * confirmReceipt.
     */
    fun showConfirmDialog() {
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("确认收货后,订单交易完成,请确保已收到货物!")
            .setConfirm("确认收货")
            .setCancel("再想想")
            .setListener(object : MessageDialog.OnListener {
                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)

                }

                override fun onConfirm(dialog: BaseDialog?) {
                    confirmReceipt()
                }

            })
            .show()
    }

    /**
     * Follows the same request pattern as initData. On success it reports RESULT_OK and closes,
     * and on a rejected response it shows the server message and stays open.
     */
    private fun confirmReceipt() {
        lifecycleScope.launch {
            kotlin.runCatching {
                showDialog()
                GN.loginService.confirmReceipt(orderId)
            }.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    toast("确认收货成功")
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
