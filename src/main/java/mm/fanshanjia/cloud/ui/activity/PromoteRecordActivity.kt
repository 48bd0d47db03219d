/*
 * Shows the user's invite record: three summary counts and a paged list of invited users, loaded
 * from GN.loginService.getInviteLog. initData fetches page 1, and each load-more event raises
 * currentPage and fetches again. currentPage is the state shared by the scroll listener, the
 * request and the reply handlers. A reply replaces or appends rows depending on the page, then
 * decides whether more pages remain, and a failure rolls the page number back so the next attempt
 * repeats it.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.loadNetImageCircle
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.InviteLogItem
import mm.fanshanjia.cloud.bean.InviteLogResponse
import mm.fanshanjia.cloud.databinding.ActivityPromoteRecordBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse

class PromoteRecordActivity : AppActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PromoteRecordActivity::class.java))
        }
    }

    private val binding by lazy { ActivityPromoteRecordBinding.inflate(layoutInflater) }
    private val promoteAdapter: PromoteAdapter = PromoteAdapter()

    /**
     * Page of the latest request. It starts at 1, is raised before each load-more fetch and is
     * lowered again on failure, never below 1.
     */
    var currentPage = 1

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.recyclerView.apply {
            hasFixedSize()
            layoutManager = LinearLayoutManager(context)
            adapter = promoteAdapter
        }
        // With this off, load-more does not fire while the first page is too short to fill the
        // list.
        promoteAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        promoteAdapter.loadMoreModule.isEnableLoadMore = true
        promoteAdapter.loadMoreModule.isAutoLoadMore = true
        // The page number is raised before the fetch, so getInviteLog asks for the next page.
        promoteAdapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            getInviteLog()
        }
        setOnClickListener(binding.btnInvite)

    }

    override fun onClick(view: View) {
        if(view == binding.btnInvite){
            InviteEarnActivity.start(this)
        }
    }

    override fun initData() {
        getInviteLog()
    }

    private fun getInviteLog() {
        val successOperation: (mInviteLogResponse: InviteLogResponse?) -> Unit = {
            binding.tvPromoteCount.text = it?.invite_num
            binding.tvActiveCount.text = it?.jihuo_num
            binding.tvGoldCount.text = it?.get_bean
            if (currentPage == 1) {
                // Page 1 replaces the whole list, which also clears rows from any earlier load;
                // later pages are appended.
                promoteAdapter.setNewInstance(it?.list?.data?.toMutableList())
            } else {
                it?.list?.data?.let { it1 -> promoteAdapter.addData(it1) }
            }

            val size = it?.list?.data?.size ?: 0
            if (size < 10) {
                // Fewer than 10 rows is taken as the last page. For example, 7 rows ends
                // load-more, while exactly 10 marks it complete so the next scroll asks for the
                // following page.
                promoteAdapter.loadMoreModule.loadMoreEnd()
            } else {
                promoteAdapter.loadMoreModule.loadMoreComplete()
            }

            if (promoteAdapter.data.size == 0) {
                // This only runs when the adapter holds no rows after the update, for example when
                // page 1 comes back empty.
                promoteAdapter.setEmptyView(R.layout.charge_list_empty)
            }
        }

        // A non-success reply marks load-more as failed. A thrown exception also shows a toast and
        // writes to the log.
        val errorOperation: (AdapterResponse<InviteLogResponse>) -> Unit = {
            if (currentPage > 1) currentPage--
            promoteAdapter.loadMoreModule.loadMoreFail()
        }

        // The request runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            runCatching {
                GN.loginService.getInviteLog(currentPage)
            }.onSuccess {
                if (it.isSuccess) {
                    successOperation(it.getResponseData())
                } else {
                    errorOperation(it)
                }
            }.onFailure { e ->
                if (currentPage > 1) currentPage--
                promoteAdapter.loadMoreModule.loadMoreFail()
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }

    }

    class PromoteAdapter : BaseQuickAdapter<InviteLogItem, BaseViewHolder>(R.layout.item_promote_record), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: InviteLogItem) {
            // The activated label stays hidden when is_jh is 0.
            holder.setText(R.id.tv_name, item.user.nickname)
                .setText(R.id.tv_time, item.invite_time)
                .setGone(R.id.tv_status, item.is_jh == 0)
                .setText(R.id.tv_status,"已激活")
                .setGone(R.id.tv_gold, item.invite_bean?:0 <=0)

            // A null bean counts as 0, and only a positive amount gets text; for example, 5 shows
            // "+5".
            if((item.invite_bean?:0) >0){
                holder.setText(R.id.tv_gold, "+" + item.invite_bean)
            }
            holder.getView<ImageView>(R.id.iv_avatar).loadNetImageCircle(item.user.avatar_url)
        }
    }

}
