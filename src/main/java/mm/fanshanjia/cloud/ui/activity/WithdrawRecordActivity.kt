/*
 * Shows a paged list of withdrawal records and lets the user confirm an approved withdrawal
 * through WeChat's open business view. initData loads the first page. Pull-to-refresh resets
 * currentPage to 1, and load-more increments it; both then call loadWithdrawList, which requests
 * ten records and either replaces or appends the adapter's rows. currentPage is shared between the
 * listeners and the request coroutine: failed later pages roll it back, and each request captures
 * its starting page so that stale later-page results are dropped.
 */
package mm.fanshanjia.cloud.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.WithdrawRecordResponse
import mm.fanshanjia.cloud.databinding.ActivityWithdrawRecordBinding
import mm.fanshanjia.cloud.http.GN

class WithdrawRecordActivity: AppActivity() {

    private val binding by lazy { ActivityWithdrawRecordBinding.inflate(layoutInflater) }

    private val withdrawAdapter by lazy { WithdrawRecordAdapter() }

    /**
     * Page number the next request asks for. It starts at 1, and only refresh sets it back to 1.
     */
    var currentPage: Int = 1

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        withdrawAdapter.loadMoreModule

            .run {
                // Keeps load-more from triggering when the first page does not fill the screen.
                isEnableLoadMoreIfNotFullPage = false
                isEnableLoadMore = true
                isAutoLoadMore = true

                setOnLoadMoreListener {
                    // The page is incremented before the request. The failure paths decrement it
                    // again so that the next load-more retries the same page.
                    currentPage += 1
                    loadWithdrawList()
                }
            }

        withdrawAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            when(view.id){
                R.id.tvConfirmTheWithdrawal -> {
                    var item = baseQuickAdapter.getItem(i) as WithdrawRecordResponse.Data
                    // Only rows with status 2, which show the confirm label, and with bill info
                    // open WeChat. Taps on other rows do nothing.
                    if(item.status == 2 && item.bill_info != null) {

                        val app = WXAPIFactory.createWXAPI(this@WithdrawRecordActivity, "WECHAT_APP_ID", false)
                        // Compares the installed WeChat's supported API level with the SDK
                        // constant for the business view. Older clients get a toast asking the
                        // user to upgrade.
                        if (app.wxAppSupportAPI >= Build.OPEN_BUSINESS_VIEW_SDK_INT) {
                            val req: WXOpenBusinessView.Req = WXOpenBusinessView.Req()
                            req.businessType = item.bill_info!!.businessType
                            req.query = item.bill_info!!.query
                            // The success toast depends only on sendReq returning true, before any
                            // reply from WeChat reaches this code.
                            if (app.sendReq(req)) {
                                toast("提现成功")
                            }
                        } else {
                            toast("微信版本过低，请升级到8.0.45以上")
                        }
                    }
                }
            }
        }

        binding.rvWithdrawRecord.apply {
            hasFixedSize()
            adapter = withdrawAdapter
            layoutManager = LinearLayoutManager(this@WithdrawRecordActivity)
        }

        binding.refreshLayout.apply {
            //下拉刷新
            setOnRefreshListener {
                currentPage = 1
                loadWithdrawList()
            }
        }

    }

    override fun initData() {
        loadWithdrawList()
    }

    private fun loadWithdrawList(){
        // Because this is fixed at false, the dialog calls in the request and success paths are
        // skipped. The failure path still calls hideDialog.
        val showLoading = false
        // The page number is captured at launch so the handlers can tell whether currentPage has
        // moved on since this request started.
        val page = currentPage
        lifecycleScope.launch {
            runCatching {
                if (showLoading) {
                    showDialog()
                }
                GN.loginService.withdrawList(currentPage,10)
            }
                .onSuccess { response ->
                    // A later page overtaken by a refresh no longer belongs to the list.
                    if (page > 1 && page != currentPage) return@launch
                    if (showLoading) {
                        hideDialog()
                    }
                    if (response.isSuccess()) {
                        val it = response.responseData
                        // Page 1 stops the refresh spinner and replaces all rows. Later pages
                        // append their rows.
                        if(currentPage == 1){
                            binding.refreshLayout.finishRefresh()
                            withdrawAdapter.setNewInstance(it?.data?.toMutableList())

                        }else{
                            it?.data?.run {
                                withdrawAdapter.addData(this)
                            }
                        }

                        val listSize = it?.data?.size ?: 0
                        // A page with fewer than ten items, including an empty or null list, ends
                        // load-more. A page of exactly ten keeps it open, so a final full page is
                        // followed by one more request that returns fewer items.
                        if(listSize < 10){
                            withdrawAdapter.loadMoreModule.loadMoreEnd()
                        }else{
                            withdrawAdapter.loadMoreModule.loadMoreComplete()
                        }

                        // The empty view is set only when no rows remain after this page is
                        // applied.
                        if (withdrawAdapter.data.isEmpty()){
                            withdrawAdapter.setEmptyView(R.layout.layout_empty_withdraw_record)
                        }
                    } else {
                        if(currentPage == 1) {
                            binding.refreshLayout.finishRefresh()

                        }else {
                            // Undoes the load-more increment so that the failed page is requested
                            // again.
                            currentPage--
                            withdrawAdapter.loadMoreModule.loadMoreFail()
                        }
                    }
                }
                .onFailure { e ->
                    if (page > 1 && page != currentPage) return@launch
                    hideDialog()
                    toast("网络不给力，请检查后再试")
                    LogUtils.e("okhttp", "请求失败: " + e.message, e)
                    if(currentPage == 1) {
                        binding.refreshLayout.finishRefresh()
                    }else {
                        currentPage--
                        withdrawAdapter.loadMoreModule.loadMoreFail()
                    }
                }
        }
    }

    /**
     * Binds each record to item_withdraw_record and provides the load-more module used by the
     * activity.
     */
    class WithdrawRecordAdapter : BaseQuickAdapter<WithdrawRecordResponse.Data, BaseViewHolder>(R.layout.item_withdraw_record), LoadMoreModule{

        init {
            // Registering this id is what lets setOnItemChildClickListener in initView receive
            // taps on the button.
            addChildClickViewIds(R.id.tvConfirmTheWithdrawal)
        }

        override fun convert(holder: BaseViewHolder, item: WithdrawRecordResponse.Data) {
            holder.setText(R.id.tvTitle,"金豆提现")
                .setText(R.id.tvTime,item.created_at)
                .setText(R.id.tvAmount,"-" + item.money)

            // Status 1 shows pending review, 2 shows the confirm action handled in initView, and 3
            // shows paid.
            when(item.status){
                1 ->{
                    holder.setText(R.id.tvConfirmTheWithdrawal,"待审核")
                }
                2 ->{
                    holder.setText(R.id.tvConfirmTheWithdrawal,"确认提现")
                }
                3 ->{
                    holder.setText(R.id.tvConfirmTheWithdrawal,"打款成功")
                }
            }
        }
    }

}
