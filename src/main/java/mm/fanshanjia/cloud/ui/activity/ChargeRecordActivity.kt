/*
 * Shows the user's charge records as a list fetched ten at a time. initData requests page 1, and
 * each load-more event from the adapter increments currentPage before requesting again, so the
 * listener and the request share that field. A page-1 result replaces the list while later pages
 * append; a short page ends loading, and a failed request steps the page back so the next attempt
 * asks for it again.
 */
package mm.fanshanjia.cloud.ui.activity

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.formatTimeByLanguage
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.PayRecordBean
import mm.fanshanjia.cloud.bean.PayRecordItem
import mm.fanshanjia.cloud.databinding.ActivityChargeRecordBinding
import mm.fanshanjia.cloud.http.GN

class ChargeRecordActivity: AppActivity() {
    private val binding by lazy { ActivityChargeRecordBinding.inflate(layoutInflater) }
    
    private val historyAdapter by lazy { HistoryAdapter() }

    override fun setBingView() {
        setContentView(binding.root)
    }


    override fun initView() {
        // With this off, load-more does not fire while the first page is too short to fill the
        // list.
        historyAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        historyAdapter.loadMoreModule.isEnableLoadMore = true
        historyAdapter.loadMoreModule.isAutoLoadMore = true
        // The increment happens before the request; getGuardHistory undoes it when the request
        // fails.
        historyAdapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            getGuardHistory()
        }
        binding.guardHistoryRv.hasFixedSize()
        binding.guardHistoryRv.adapter = historyAdapter
    }

    override fun initData() {
        getGuardHistory()
    }

    /**
     * Page index starting at 1; the value 1 makes a result replace the adapter data instead of
     * appending to it.
     */
    var currentPage = 1



    private fun getGuardHistory() {
        lifecycleScope.launch {
            runCatching {
                GN.loginService.getPayList(currentPage, 10)
            }.onSuccess {
                if (it.isSuccess) {
                    val data: PayRecordBean? = it.getResponseData()
                    if (currentPage == 1) {
                        historyAdapter.setNewInstance(data?.list?.toMutableList())
                    } else {
                        data?.list?.let { list -> historyAdapter.addData(list) }
                    }
                    // Fewer than a full page (10) means there is nothing more to load
                    if (data?.list?.size?:0<10){
                        // A null body or list counts as size 0 here, so it also ends loading; for
                        // example 7 items end it, 10 items allow another page.
                        historyAdapter.loadMoreModule.loadMoreEnd(false)
                    }else{
                        historyAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // Only page 1 can leave the data empty, since later pages append to rows
                    // already shown.
                    if (historyAdapter.data.size==0){
                        historyAdapter.setEmptyView(R.layout.charge_list_empty)
                    }
                }else{
                    // Stepping back means the retry after loadMoreFail requests the same page, and
                    // page 1 is never lowered.
                    if (currentPage > 1) currentPage--
                    historyAdapter.loadMoreModule.loadMoreFail()
                }
            }.onFailure {
                if (currentPage > 1) currentPage--
                historyAdapter.loadMoreModule.loadMoreFail()
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }

    }


    class HistoryAdapter :
        BaseQuickAdapter<PayRecordItem, BaseViewHolder>(R.layout.layout_charge_item), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: PayRecordItem) {
            helper.setText(R.id.charge_item_title, item.product_name)
            helper.setText(R.id.charge_item_money, "-${item.pay_amount}")
            // create_time is multiplied by 1000, scaling seconds to milliseconds before
            // formatting.
            helper.setText(R.id.charge_item_time, (item.create_time * 1000).formatTimeByLanguage())
            helper.setText(R.id.charge_item_type, item.pay_type)
        }
    }
}
