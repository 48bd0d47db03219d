/*
 * Shows one tab of exchange orders as a paged list, filtered by an order status and an order type
 * that come from the fragment arguments, and fetched ten at a time through
 * GN.loginService.getOrderList. initView reads the arguments and wires the adapter's load-more,
 * pull-to-refresh, row clicks and per-row buttons. All list loading goes through loadOrderList,
 * which uses the shared currentPage: page 1 replaces the list and later pages append to it.
 * Resuming, refreshing, a successful order action and an OK result for request 1000 all reset to
 * page 1 first. The row buttons pick their action from the order's status: continue a WeChat
 * payment, cancel, confirm receipt, or start after-sales.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.BaseDialog
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.IPaymentParams
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.action.StatusAction
import mm.fanshanjia.cloud.app.TitleBarFragment
import mm.fanshanjia.cloud.bean.OrderListResponse
import mm.fanshanjia.cloud.databinding.ExchangeOrderAllFragmentBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse
import mm.fanshanjia.cloud.ui.activity.AfterSalesDetailsActivity
import mm.fanshanjia.cloud.ui.activity.ExchangeOrderActivity
import mm.fanshanjia.cloud.ui.activity.LogisticsDetailsActivity
import mm.fanshanjia.cloud.ui.activity.OrderDetailsActivity
import mm.fanshanjia.cloud.ui.activity.SelectAfterSalesTypeActivity
import mm.fanshanjia.cloud.ui.adapter.ExchangeOrderAllAdapter
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt
import mm.fanshanjia.cloud.widget.StatusLayout

/**
 * Supplies no status layout through StatusAction, so loading and empty states are shown only by
 * the refresh layout and the adapter's empty view.
 */
class ExchangeOrderAllFragment : TitleBarFragment<ExchangeOrderActivity, ExchangeOrderAllFragmentBinding>(),
    StatusAction {

    companion object {
        private const val ARG_STATUS = "status"
        private const val ARG_ORDER_TYPE = "order_type"

        /**
         * Puts the status and order type into the arguments, which initView reads back. For
         * example, newInstance(3) stores status 3 with type "2", and initView turns that status
         * into 4.
         */
        fun newInstance(status: Int, argOrderType: String = "2"): ExchangeOrderAllFragment {
            val allFragment = ExchangeOrderAllFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_STATUS, status)
            bundle.putString(ARG_ORDER_TYPE, argOrderType)
            allFragment.arguments = bundle
            return allFragment
        }
    }

    /**
     * Holds the status after initView's adjustment. It is sent as a string on every getOrderList
     * call.
     */
    var orderStatus: Int = 0  // 订单状态

    /**
     * Created lazily on first use, which is the configuration at the start of initView.
     */
    private val exchangeOrderAllAdapter: ExchangeOrderAllAdapter by lazy {
        ExchangeOrderAllAdapter()
    }

    /**
     * Holds the 1-based page to request next. Load-more, refresh, resume and order actions all
     * write to it, and onError steps it back when a later page fails.
     */
    var currentPage = 1

    /**
     * Sent with every list request. It also decides whether initView shifts orderStatus.
     */
    var orderType = "2"

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ExchangeOrderAllFragmentBinding {
        // Inflated with attachToRoot set to false, so the returned root is not added to container
        // here.
        return ExchangeOrderAllFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        orderType = arguments?.getString(ARG_ORDER_TYPE) ?: "2"
        // getInt gives 0 when the key is missing, so the fallback only matters when there are no
        // arguments at all.
        orderStatus = arguments?.getInt(ARG_STATUS) ?: 0
        // order type "2": non-zero status values are shifted up by one
        if (TextUtils.equals("2", orderType) && orderStatus > 0)
            // With type "2", status 2 becomes 3. Status 0 stays 0 because the check needs a value
            // above zero.
            orderStatus += 1
        // 适配器配置
        exchangeOrderAllAdapter.run {
            // Load-more does not fire when the first page is too short to fill the list. Once it
            // is enabled, it starts automatically as the user scrolls near the end.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isAutoLoadMore = true
            // The page is increased before the request. If that request fails, onError lowers it
            // again, so the next load-more asks for the same page.
            loadMoreModule.setOnLoadMoreListener {
                currentPage += 1
                loadOrderList()
            }
        }
        val exchangeRv: RecyclerView = binding.exchangeRv
        with(exchangeRv) {
            hasFixedSize()
            adapter = exchangeOrderAllAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // A pull-to-refresh always starts over at page 1. onSuccess then replaces the whole list
        // and stops the refresh indicator.
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            loadOrderList()
        }

        // Orders with status 4 open the after-sales details screen, and all other orders open the
        // order details screen. Request code 1000 lets onActivityResult reload the list when that
        // screen returns RESULT_OK.
        exchangeOrderAllAdapter.setOnItemClickListener { _, _, position ->
            val orderItem = exchangeOrderAllAdapter.data[position]
            startActivityForResult(Intent(
                requireActivity(),
                if (orderItem.status == 4)
                    AfterSalesDetailsActivity::class.java
                else
                    OrderDetailsActivity::class.java
            ).run {
                // putExtra returns the same Intent, so run yields the Intent that is passed to
                // startActivityForResult.
                putExtra("order_id", orderItem.id)
            }, 1000)
        }

        // Handles the two buttons inside a row. The same after-sales button does a different thing
        // for each order status. Statuses not listed below do nothing when it is tapped.
        exchangeOrderAllAdapter.setOnItemChildClickListener { _, itemView, position ->
            val orderItem = exchangeOrderAllAdapter.data[position]
            when (itemView.id) {
                R.id.btn_application_after_sales -> {
                    when (orderItem.status) {
                        1 -> { // 待支付，点击继续付款
                            // The loading dialog is shown inside runCatching, so both onSuccess
                            // and onFailure close it.
                            lifecycleScope.launch {
                                runCatching {
                                    showDialog()
                                    // The order id is converted to a string for this call only.
                                    // The cancel and confirm calls pass the id as it is.
                                    GN.loginService.continuePayment(orderItem.id.toString())
                                }.onSuccess {
                                    hideDialog()
                                    // If the server reports failure, its message is shown, or a
                                    // generic retry text when the message is null.
                                    if (it.isSuccess) {
                                        val paymentResponse = it.responseData
                                        // If there are no payment parameters, a warning dialog is
                                        // shown and nothing further happens.
                                        if (paymentResponse == null) {
                                            requireContext().showWarnDialogExt("支付信息为空")
                                            return@onSuccess
                                        }
                                        // WeChatClient.payment reads the seven payment fields
                                        // through these callbacks. Each one returns the matching
                                        // field of the server's continuePayment response
                                        // unchanged.
                                        WeChatClient.payment(object : IPaymentParams {
                                            override fun onAppId(): String {
                                                return paymentResponse.appId
                                            }

                                            override fun onNonceStr(): String {
                                                return paymentResponse.nonceStr
                                            }

                                            override fun onPackageValue(): String {
                                                return paymentResponse.packageValue
                                            }

                                            override fun onPartnerId(): String {
                                                return paymentResponse.partnerId
                                            }

                                            override fun onPrepayId(): String {
                                                return paymentResponse.prepayId
                                            }

                                            override fun onSign(): String {
                                                return paymentResponse.sign
                                            }

                                            override fun onTimeStamp(): String {
                                                return paymentResponse.timeStamp
                                            }
                                        }, object : OnWeChatPaymentListener {
                                            override fun onNotInstall() {
                                                toast("未安装微信")
                                            }

                                            override fun onWeChatPaymentAuthDenied() {
                                                toast("授权失败")
                                            }

                                            override fun onWeChatPaymentCancel() {
                                                toast("取消支付")
                                            }

                                            override fun onWeChatPaymentError(
                                                errorCode: Int?,
                                                errorMessage: String?
                                            ) {
                                                toast("支付失败")
                                            }

                                            // Nothing happens when the payment starts. Only the
                                            // end results show a toast.
                                            override fun onWeChatPaymentStart() {
                                            }

                                            // Reloads from page 1 so the paid order shows its new
                                            // status.
                                            override fun onWeChatPaymentSuccess() {
                                                toast("支付成功")
                                                currentPage = 1
                                                loadOrderList()
                                            }
                                        })
                                    } else {
                                        toast(it.responseMessage ?: "请稍后重试")
                                    }
                                }.onFailure {
                                    hideDialog()
                                    toast("网络不给力，请检查后再试")
                                    LogUtils.e("okhttp", it.message)
                                }
                            }
                        }
                        // Cancelling needs confirmation in a dialog first. Choosing the cancel
                        // button of the dialog does not send any request.
                        2 -> { // 取消订单
                            MessageDialog.Builder(requireActivity())
                                .setTitle("提示")
                                .setMessage("确认取消订单吗？")
                                .setConfirm("确认")
                                .setCancel("再想想")
                                .setListener(object : MessageDialog.OnListener {
                                    override fun onConfirm(dialog: BaseDialog?) {
                                        lifecycleScope.launch {
                                            runCatching {
                                                showDialog()
                                                // On success the list is reloaded from page 1 so the
                                                // cancelled order updates. Otherwise the server
                                                // message is shown.
                                                GN.loginService.cancleOrder(orderItem.id)
                                            }.onSuccess {
                                                hideDialog()
                                                if (it.isSuccess) {
                                                    toast("取消成功")
                                                    currentPage = 1
                                                    loadOrderList()
                                                } else {
                                                    toast(it.responseMessage ?: "请稍后重试")
                                                }
                                            }.onFailure {
                                                hideDialog()
                                                toast("网络不给力，请检查后再试")
                                                LogUtils.e("okhttp", it.message)
                                            }
                                        }
                                    }
                                })
                                .show()
                        }
                        // Confirming receipt also needs a dialog. On success the list reloads from
                        // page 1, just like a cancel.
                        3 -> { // 确认收货
                            MessageDialog.Builder(requireActivity())
                                .setTitle("提示")
                                .setMessage("确认收货后,订单交易完成,请确保已收到货物!")
                                .setConfirm("确认收货")
                                .setCancel("再想想")
                                .setListener(object : MessageDialog.OnListener {
                                    override fun onConfirm(dialog: BaseDialog?) {
                                        lifecycleScope.launch {
                                            runCatching {
                                                showDialog()
                                                GN.loginService.confirmReceipt(orderItem.id)
                                            }.onSuccess {
                                                hideDialog()
                                                if (it.isSuccess) {
                                                    toast("确认收货成功")
                                                    currentPage = 1
                                                    loadOrderList()
                                                } else {
                                                    toast(it.responseMessage ?: "请稍后重试")
                                                }
                                            }.onFailure {
                                                hideDialog()
                                                toast("网络不给力，请检查后再试")
                                                LogUtils.e("okhttp", it.message)
                                            }
                                        }
                                    }
                                })
                                .show()
                        }
                        // Opens the after-sales type selection without a request code. The list
                        // still reloads when the user comes back, because onResume does that.
                        5 -> { // 申请售后
                            startActivity(Intent(requireActivity(), SelectAfterSalesTypeActivity::class.java).run {
                                putExtra("order_id", orderItem.id)
                            })
                        }
                    }
                }
                // If the order has an after-sale record with status 6, this button opens the
                // after-sales type selection. In every other case, with or without an after-sale
                // record, it opens the logistics details for the order's logistics number.
                R.id.btn_check_logistics -> {
                    if (orderItem.aftersale != null) {
                        if (orderItem.aftersale!!.status == 6) {
                            startActivity(Intent(requireActivity(), SelectAfterSalesTypeActivity::class.java).run {
                                putExtra("order_id", orderItem.id)
                            })
                        } else {
                            startActivity(Intent(requireActivity(), LogisticsDetailsActivity::class.java).run {
                                putExtra("logistics_number", orderItem.logistics_number)
                            })
                        }
                    } else {
                        startActivity(Intent(requireActivity(), LogisticsDetailsActivity::class.java).run {
                            putExtra("logistics_number", orderItem.logistics_number)
                        })
                    }
                }
            }
        }
    }

    /**
     * Empty because the first load happens in onResume.
     */
    override fun initData() {}

    /**
     * Runs each time the fragment resumes, including the first time it is shown and every return
     * from a screen it started. Each time the list goes back to page 1.
     */
    override fun onResume() {
        super.onResume()
        currentPage = 1
        loadOrderList()
    }
    /**
     * Saves currentPage in page when the request is made. Both callbacks compare page with
     * currentPage, so they only apply results for the page that is still current.
     */
    fun loadOrderList() {
        val page = currentPage

        /**
         * 关闭刷新
         */
        fun onSuccess(response: OrderListResponse?) {
            // Page 1 replaces the whole list (refresh, resume, or after an action). Later pages
            // append. The check reads the page the request was sent for; a response whose page no
            // longer matches currentPage is dropped.
            if (page != currentPage) return
            if (page == 1) {
                binding.refreshLayout.finishRefresh()//关闭刷新
                exchangeOrderAllAdapter.setNewInstance(response?.data?.toMutableList())
            } else {
                response?.data?.let { exchangeOrderAllAdapter.addData(it) }
            }
            // A page with fewer than 10 items is treated as the last one, and load-more shows its
            // end state. A null response counts as 0 items. For example, 7 items end paging, while
            // 10 items call loadMoreComplete so the next scroll asks for page 2.
            if ((response?.data?.size ?: 0) < 10) {
                exchangeOrderAllAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                exchangeOrderAllAdapter.loadMoreModule.loadMoreComplete()
            }
            // The empty layout is set only when no data is left after this update. This can happen
            // after a page-1 replacement.
            if (exchangeOrderAllAdapter.data.isEmpty()) {
                exchangeOrderAllAdapter.setEmptyView(R.layout.layout_empty_order)
            }
        }

        // Handles both server-reported failures and thrown exceptions. The response parameter is
        // not read.
        fun onError(response: AdapterResponse<OrderListResponse>?) {
            // 错误处理比如网络错误
            if (page != currentPage) return
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                // Steps back so a retry asks for the same page again. For example, if page 3
                // fails, currentPage goes back to 2, and the next load-more raises it to 3 again.
                currentPage--
                exchangeOrderAllAdapter.loadMoreModule.loadMoreFail()
            }
        }

        // 启动协程
        lifecycleScope.launch {
            runCatching {
                // 使用服务进行网络请求
                GN.loginService.getOrderList(page, 10, orderStatus.toString(), orderType)
            }.onSuccess {
                // Closes any loading dialog, even though this list request did not open one
                // itself.
                hideDialog()
                if (it.isSuccess) {
                    onSuccess(it.responseData)
                } else {
                    // A response that is not a success is handled the same way as a network
                    // failure.
                    onError(it)
                }
            }.onFailure {
                hideDialog()
                onError(null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the order or after-sales detail screen opened from a row click, and only
        // when it finishes with RESULT_OK.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            currentPage = 1
            loadOrderList()
        }
    }

    override fun getStatusLayout(): StatusLayout? = null
}
