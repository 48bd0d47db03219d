/*
 * Shows the signed-in user's VIP orders as a paged list and sends each row's buttons to
 * unsubscribe, after-sales, logistics or detail screens, or to in-place actions: resuming a WeChat
 * payment and confirming receipt. onResume resets currentPage to 1 and calls loadOrderList, which
 * asks GN.loginService.getOrderList for pages of 10. Page 1 replaces the adapter data and later
 * pages are appended. Pull-to-refresh, load-more and the payment and receipt callbacks all share
 * currentPage and all call loadOrderList. VIPOrderAdapter picks each row's labels and button
 * visibility from type and status, and the click handlers branch on those same fields, so the two
 * must be changed together.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BaseDialog
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.IPaymentParams
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.action.StatusAction
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.OrderInfo
import mm.fanshanjia.cloud.databinding.ActivityVipOrderBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt
import mm.fanshanjia.cloud.widget.StatusLayout

class VIPOrderActivity : AppActivity(), StatusAction {

    /**
     * Inflated on first access; setBingView installs this same instance as the content view, so
     * every later binding access reaches the views on screen.
     */
    private val binding by lazy { ActivityVipOrderBinding.inflate(layoutInflater) }
    /**
     * Returns null, so this activity gives StatusAction no StatusLayout of its own.
     */
    override fun getStatusLayout(): StatusLayout? = null

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // Load-more is not fired when the first page does not fill the screen, but with auto-load
        // on it fires as the list nears its end.
        exchangeOrderAllAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        exchangeOrderAllAdapter.loadMoreModule.isEnableLoadMore = true
        // The page is advanced before the request; loadOrderList rolls it back on failure, so a
        // retry asks for the same page again.
        exchangeOrderAllAdapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            loadOrderList()
        }
        exchangeOrderAllAdapter.loadMoreModule.isAutoLoadMore = true
        binding.rvVipOrders.apply {
            hasFixedSize()
            adapter = exchangeOrderAllAdapter
            layoutManager = LinearLayoutManager(this@VIPOrderActivity)
        }
        // Pull-to-refresh restarts at page 1; the page == 1 branch in loadOrderList then calls
        // finishRefresh to stop the indicator.
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            loadOrderList()
        }

        // 在VIPOrderActivity的onItemClick中
        exchangeOrderAllAdapter.setOnItemClickListener { _, _, position ->
            val item = exchangeOrderAllAdapter.data[position]
            // 跳转到VIP商品订单详情页面

            val it = if (item.status==4){
                // Status 4 takes precedence over type, so a type 2 order in status 4 still opens
                // VipAfterSalesDetailsActivity; only after that does type 2 versus any other type
                // choose between the two detail screens.
                Intent(this, VipAfterSalesDetailsActivity::class.java)
            }else{
                if (item.type==2){
                    Intent(this, VIPOrderDetailsActivity::class.java)
                }else{
                    Intent(this, VIPOrderLineDetailsActivity::class.java)
                }
            }
            // Both detail screens receive the order id and its type under these keys.
            it.putExtra("order_id", item.id)
            it.putExtra("sx_type", item.type)
            // Coming back from the detail screen runs onResume, which reloads from page 1.
            startActivityForResult(it,1000)
        }

        // 在VIPOrderActivity的onItemChildClick中
        exchangeOrderAllAdapter.setOnItemChildClickListener { _, view, position ->
            val item = exchangeOrderAllAdapter.data[position]
            // Only the two ids that the adapter registers in its init block reach this listener.
            when (view.id) {
                // For type 2 this button is the unsubscribe button. For other types, an order
                // whose aftersale has status 6 opens the after-sales type picker, which matches
                // the row labelled for reapplying. An order with an aftersale in any other status
                // does nothing. An order with no aftersale opens logistics tracking with its
                // logistics_number.
                R.id.btn_check_logistics -> {
                    if (item.type==2){
                        tdVip(item)
                    }else{
                        if (item.aftersale != null){
                            if (item.aftersale?.status == 6){
                                val it = Intent(this, SelectAfterSalesTypeActivity::class.java)
                                it.putExtra("order_id", item.id)
                                startActivity(it)
                            }
                        }else{
                            val it = Intent(this, LogisticsDetailsActivity::class.java)
                            it.putExtra("logistics_number", item.logistics_number)
                            startActivity(it)
                        }
                    }

                }

                // For type 2 this opens the after-sales application. For other types the status
                // decides: 1 resumes payment, 2 unsubscribes, 3 confirms receipt and 5 applies for
                // after-sales. Any other status does nothing.
                R.id.btn_application_after_sales -> {
                    if (item.type==2){
                        sqsh(item)
                    }else{
                        when (item.status){
                            1->{
                                // showDialog sits inside runCatching, so an exception thrown
                                // during the request still reaches onFailure, which hides the
                                // dialog.
                                lifecycleScope.launch {
                                    runCatching {
                                        showDialog()
                                        // The order id is sent as a string here, while
                                        // confirmReceipt below takes item.id directly.
                                        GN.loginService.continuePayment(item.id.toString())
                                    }.onSuccess { response ->
                                        hideDialog()
                                        if (response.isSuccess) {
                                            // A successful response with no payment data shows a
                                            // warning and returns from the onSuccess lambda
                                            // without starting WeChat.
                                            val payment = response.responseData ?: run {
                                                this@VIPOrderActivity.showWarnDialogExt("支付信息为空")
                                                return@onSuccess
                                            }
                                            // Each payment parameter is copied field for field
                                            // from the server response into the form
                                            // WeChatClient.payment asks for.
                                            WeChatClient.payment(
                                                object : IPaymentParams {
                                                    override fun onAppId() = payment.appId
                                                    override fun onNonceStr() = payment.nonceStr
                                                    override fun onPackageValue() = payment.packageValue
                                                    override fun onPartnerId() = payment.partnerId
                                                    override fun onPrepayId() = payment.prepayId
                                                    override fun onSign() = payment.sign
                                                    override fun onTimeStamp() = payment.timeStamp
                                                },
                                                object : OnWeChatPaymentListener {
                                                    override fun onWeChatPaymentStart() {}
                                                    // After a successful payment the list reloads from
                                                    // page 1, so the paid order shows its new status.
                                                    override fun onWeChatPaymentSuccess() {
                                                        toast("支付成功")
                                                        currentPage = 1
                                                        loadOrderList()
                                                    }
                                                    override fun onWeChatPaymentError(errorCode: Int?, errorMessage: String?) {
                                                        toast("支付失败")
                                                    }
                                                    override fun onWeChatPaymentCancel() {
                                                        toast("取消支付")
                                                    }
                                                    override fun onWeChatPaymentAuthDenied() {
                                                        toast("授权失败")
                                                    }
                                                    override fun onNotInstall() {
                                                        toast("未安装微信")
                                                    }
                                                }
                                            )
                                        } else {
                                            toast(response.responseMessage)
                                        }
                                    }.onFailure {
                                        hideDialog()
                                        toast("网络不给力，请检查后再试")
                                        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                                    }
                                }
                            }
                            2->{
                                tdVip(item)
                            }
                            3->{
                                // Receipt is confirmed only from the dialog's onConfirm; closing
                                // the dialog any other way sends no request.
                                MessageDialog.Builder(this)
                                    .setTitle("提示")
                                    .setMessage("确认收货后,订单交易完成,请确保已收到货物!")
                                    .setConfirm("确认收货")
                                    .setCancel("再想想")
                                    .setListener(
                                        object : MessageDialog.OnListener {
                                            override fun onConfirm(dialog: BaseDialog?) {
                                                lifecycleScope.launch {
                                                    runCatching {
                                                        showDialog()
                                                        GN.loginService.confirmReceipt(item.id)
                                                    }.onSuccess { response ->
                                                        hideDialog()
                                                        if (response.isSuccess) {
                                                            toast("确认收货成功")
                                                            // Reloading from page 1 moves the order out of the
                                                            // awaiting-receipt state in the list.
                                                            currentPage = 1
                                                            loadOrderList()
                                                        } else {
                                                            toast(response.responseMessage)
                                                        }
                                                    }.onFailure {
                                                        hideDialog()
                                                        toast("网络不给力，请检查后再试")
                                                        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                                                    }
                                                }
                                            }
                                        }
                                    )
                                    .show()
                            }
                            5->{
                                sqsh(item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens UnsubscribeActivity with the order id and type "1". It is reached from the type 2 row
     * button and from the status 2 after-sales button.
     */
    private fun tdVip(item: OrderInfo) {
        val it = Intent(this, UnsubscribeActivity::class.java)
        it.putExtra("order_id", item.id)
        it.putExtra("type", "1")
        startActivity(it)
    }

    /**
     * Opens the after-sales application with the same extras as tdVip. It is used for type 2
     * orders and for status 5.
     */
    private fun sqsh(item: OrderInfo) {
        val it = Intent(this, VipApplicationAfterSalesActivity::class.java)
        it.putExtra("order_id", item.id)
        it.putExtra("type", "1")
        startActivity(it)
    }


    /**
     * Created lazily on first use in initView and kept for the life of the activity, so appended
     * pages build up in a single data list.
     */
    private val exchangeOrderAllAdapter by lazy { VIPOrderAdapter() }
    /**
     * Nothing in this class changes it, so every request filters with "0".
     */
    private var orderStatus = 0
    /**
     * A 1-based page number shared by refresh, load-more, onResume and the payment and receipt
     * reloads; loadOrderList reads it both when a request starts and when it returns.
     */
    private var currentPage = 1
    /**
     * Defaults to "1" and is replaced in initData when the launching intent carries
     * KEY_ORDER_TYPE.
     */
    private var orderType = "1"

    override fun initData() {
        // If the extra is missing, the default "1" is kept.
        orderType = intent.getStringExtra(KEY_ORDER_TYPE) ?: orderType
    }

    private fun loadOrderList() {
        // The page is captured now so the response is handled as the page it asked for, even if
        // currentPage changes before the response comes back.
        val page = currentPage
        lifecycleScope.launch {
            runCatching {
                // orderStatus 0 is sent as the string "0", and orderType as a string.
                GN.loginService.getOrderList(page,10,orderStatus.toString(),orderType)
            }.onSuccess { response ->
                // A later page overtaken by a reload from page 1 no longer belongs to the list.
                if (page > 1 && page != currentPage) return@launch
                if (response.isSuccess) {
                    val orderList = response.responseData
                    // Page 1 replaces the whole data set and ends the refresh; later pages are
                    // appended only when the response holds data.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                        exchangeOrderAllAdapter.setNewInstance(orderList?.data?.toMutableList())
                    } else {
                        if (orderList != null) {
                            orderList.data?.let { exchangeOrderAllAdapter.addData(it) }
                        }
                    }

                    // A page with fewer than 10 items ends loading. For example, page 2 returning
                    // 7 orders calls loadMoreEnd and nothing more is fetched. Exactly 10 calls
                    // loadMoreComplete, so one more page is requested even if it turns out empty.
                    // Null data counts as 0 items.
                    if ((orderList?.data?.size ?: 0) < 10) {
                        exchangeOrderAllAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        exchangeOrderAllAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // The empty layout is set only when the adapter holds no orders after this
                    // response is applied.
                    if (exchangeOrderAllAdapter.data.isEmpty()){
                        exchangeOrderAllAdapter.setEmptyView(R.layout.layout_empty_order)
                    }
                } else {
                    // An error response shows no toast. On a later page, currentPage is stepped
                    // back so the next load-more asks for the same page. For example, a failed
                    // page 3 sets currentPage back to 2, and the next scroll raises it to 3 again.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        currentPage--
                        exchangeOrderAllAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }.onFailure {
                // A later page's failure that a newer reload has overtaken is dropped, just as the
                // success path drops its result.
                if (page > 1 && page != currentPage) return@launch
                hideDialog()
                if (page == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    // The rollback mirrors the increment in the load-more listener.
                    currentPage--
                    exchangeOrderAllAdapter.loadMoreModule.loadMoreFail()
                }
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    /**
     * Every return to this screen, including from the detail, payment and after-sales screens
     * started below, resets to page 1 and reloads. This is also where the first load happens,
     * since initData only reads the order type.
     */
    override fun onResume() {
        // Because onResume reloads, onActivityResult and the reloads inside the click handlers
        // only repeat work that returning to the screen already triggers.
        super.onResume()
        // 重置页码
        currentPage = 1
        // 加载订单列表
        loadOrderList()
    }

    /**
     * LoadMoreModule gives the adapter the loadMoreModule used for paging in initView and
     * loadOrderList.
     */
    private class VIPOrderAdapter : BaseQuickAdapter<OrderInfo, BaseViewHolder>(R.layout.item_vip_order),
        LoadMoreModule {

        init {
            // Without these ids, taps on the two buttons would not reach
            // setOnItemChildClickListener.
            addChildClickViewIds(R.id.btn_application_after_sales, R.id.btn_check_logistics)
        }

        /**
         * View holders are reused, so any view a branch does not set keeps what the holder last
         * showed. Status 4 without a refusal, status 6 and unknown statuses set fewer views than
         * the other branches. Labels set here must match the actions the click handlers take for
         * the same type and status.
         */
        override fun convert(helper: BaseViewHolder, item: OrderInfo) {
            // Type 2 rows branch on is_after_sale only; the status does not affect them.
            when(item.type){
                2->{
                    // When is_after_sale is 0, the unsubscribe button is shown in a filled style.
                    // Any other value hides it and greys the note. Either way, the after-sales
                    // button stays visible.
                    if (item.is_after_sale == 0){
                        helper.setText(R.id.tv_order_status, "线下自提")
                        helper.setTextColor(R.id.tv_order_status, Color.RED)
                        helper.setText(R.id.good_ms, "支持7天退订")
                        // 设置物流信息
                        helper.setGone(R.id.ll_wc, false)
                        // 设置按钮
                        helper.setText(R.id.btn_check_logistics, "退订VIP")
                        // The filled background and white text are set only in this branch; other
                        // branches leave the button style as the reused holder last had it.
                        helper.setBackgroundResource(R.id.btn_check_logistics,R.drawable.bg_button_filled)
                        helper.setTextColor(R.id.btn_check_logistics,Color.WHITE)
                        helper.setGone(R.id.btn_check_logistics, false)
                        helper.setText(R.id.btn_application_after_sales, "申请售后")
                        helper.setGone(R.id.btn_application_after_sales, false)
                    }else{
                        helper.setText(R.id.tv_order_status, "线下自提")
                        helper.setTextColor(R.id.tv_order_status, Color.RED)
                        helper.setText(R.id.good_ms, "已过7天不能退订")
                        helper.setTextColor(R.id.good_ms, Color.GRAY)
                        // 设置物流信息
                        helper.setGone(R.id.ll_wc, false)
                        // 设置按钮
                        helper.setText(R.id.btn_check_logistics, "退订VIP")
                        helper.setGone(R.id.btn_check_logistics, true)
                        helper.setText(R.id.btn_application_after_sales, "申请售后")
                        helper.setGone(R.id.btn_application_after_sales, false)
                    }
                }
                else->{
                    // 设置订单状态
                    when (item.status) {
                        // A pending-payment row hides the logistics button and relabels the second
                        // button, which the click handler treats as resume payment for status 1.
                        1->{
                            helper.setText(R.id.tv_order_status, "待付款")
                            helper.setTextColor(R.id.tv_order_status, Color.RED)
                            helper.setText(R.id.good_ms, "未支付订单会在15分钟后自动取消")
                            // 设置物流信息
                            helper.setGone(R.id.ll_wc, false)
                            // 设置按钮
                            helper.setGone(R.id.btn_check_logistics, true)
                            helper.setText(R.id.btn_application_after_sales, "继续支付")
                            helper.setGone(R.id.btn_application_after_sales, false)
                        }
                        2->{
                            helper.setText(R.id.tv_order_status, "待发货")
                            helper.setTextColor(R.id.tv_order_status, Color.RED)
                            helper.setText(R.id.good_ms, "支持7天退订")
                            // 设置物流信息
                            helper.setGone(R.id.ll_wc, false)
                            // 设置按钮
                            helper.setGone(R.id.btn_check_logistics, true)
                            helper.setText(R.id.btn_application_after_sales, "退订VIP")
                            // The unsubscribe button for status 2 is hidden when is_after_sale is
                            // 1.
                            helper.setGone(R.id.btn_application_after_sales, item.is_after_sale == 1)
                        }
                        3->{
                            helper.setText(R.id.tv_order_status, "待收货")
                            helper.setTextColor(R.id.tv_order_status, Color.RED)
                            helper.setText(R.id.good_ms, "支持7天退订")
                            // 设置物流信息
                            helper.setGone(R.id.ll_wc, false)
                            // 设置按钮
                            helper.setText(R.id.btn_check_logistics, "查看物流")
                            helper.setText(R.id.btn_application_after_sales, "确认收货")
                            // Status 3 shows both buttons: logistics tracking, and the receipt
                            // confirmation handled by the status 3 branch of the click handler.
                            helper.setGone(R.id.btn_check_logistics, false)
                            helper.setGone(R.id.btn_application_after_sales, false)
                        }
                        4->{
                            helper.setText(R.id.tv_order_status, "售后中")
                            helper.setTextColor(R.id.tv_order_status, Color.RED)
                            // 设置物流信息
                            helper.setGone(R.id.ll_wc, true)
                            // A status 4 row keeps ll_wc hidden unless its aftersale has status 6.
                            // It then shows ll_wc, relabels the logistics button for reapplying
                            // and hides the other button, matching the click handler's route to
                            // SelectAfterSalesTypeActivity.
                            if (item.aftersale != null){
                                if (item.aftersale?.status == 6){
                                    helper.setText(R.id.tv_exchange_order_status, "已拒收")
                                    // 设置物流信息
                                    helper.setGone(R.id.ll_wc, false)
                                    // 设置按钮
                                    helper.setText(R.id.btn_check_logistics, "重新申请")
                                    helper.setGone(R.id.btn_check_logistics, false)
                                    helper.setGone(R.id.btn_application_after_sales, true)
                                }
                            }
                        }
                        5 -> {
                            helper.setText(R.id.tv_order_status, "已完成")
                            helper.setText(R.id.good_ms, "支持7天退订")
                            helper.setTextColor(R.id.tv_order_status, Color.GRAY)
                            // 设置物流信息
                            helper.setGone(R.id.ll_wc, false)
                            // 设置按钮
                            helper.setText(R.id.btn_check_logistics, "查看物流")
                            // Status 5 shows logistics and after-sales; the click handler sends
                            // the second button to sqsh.
                            helper.setText(R.id.btn_application_after_sales, "申请售后")
                            helper.setGone(R.id.btn_check_logistics, false)
                            helper.setGone(R.id.btn_application_after_sales, false)
                        }
                        // A status 6 row only sets its status text and hides ll_wc; the click
                        // handler has no action for this status.
                        6->{
                            helper.setText(R.id.tv_order_status, "已退订")
                            helper.setTextColor(R.id.tv_order_status, Color.GRAY)
                            // 设置物流信息
                            helper.setGone(R.id.ll_wc, true)
                        }
                        else -> {
                            helper.setText(R.id.tv_order_status, "未知状态")
                            // 设置物流信息
                            helper.setGone(R.id.ll_wc, true)
                            helper.setTextColor(R.id.tv_order_status, Color.GRAY)
                        }
                    }
                }
            }


            // 设置商品信息
            item.goods?.let {
                // The thumbnail loads with 16-pixel rounded corners into the row's image view,
                // replacing any earlier request on that view.
                Glide.with(context)
                    .load(it.goods_thumb)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                    .into(helper.getView<ImageView>(R.id.iv_product))
                helper.setText(R.id.tv_product_name, it.goods_title)
                helper.setText(R.id.tv_product_desc, "规格：${it.goods_sku_name}")
            } ?: run {
                // Clearing the Glide request as well as the drawable keeps a reused row from
                // showing the previous order's image or receiving its late load.
                Glide.with(context).clear(helper.getView<ImageView>(R.id.iv_product))
                helper.setImageDrawable(R.id.iv_product, null)
                helper.setText(R.id.tv_product_name, "")
                helper.setText(R.id.tv_product_desc, "")
            }
            // Order time is set for every order, with or without goods.
            helper.setText(R.id.tv_order_time, item.created_at)


        }
    }

    companion object {
        /**
         * This key is written by start and read back in initData.
         */
        private const val KEY_ORDER_TYPE = "ORDER_TYPE"
        @JvmStatic
        fun start(context: Context, orderType: String) {
            context.startActivity(Intent(context, VIPOrderActivity::class.java).putExtra(KEY_ORDER_TYPE, orderType))
        }
    }
}
