/*
 * Shows one page-by-page list of invited users whose kind is picked by the type passed to
 * newInstance. initData reads that type from the arguments, hands it to the adapter for the status
 * label and requests page 1. After that, each scroll to the bottom raises currentPage and runs the
 * same fetch. The fetch replaces the list on page 1 and appends on later pages. It ends paging
 * when a page is short and moves currentPage back when a request fails, so the next load-more asks
 * for the same page again.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.loadNetImageCircle
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppFragment
import mm.fanshanjia.cloud.bean.PromotionBenefitItem
import mm.fanshanjia.cloud.databinding.FragmentRvBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.PromoteBenefitActivity

class InviteListFragment : AppFragment<PromoteBenefitActivity, FragmentRvBinding>() {
    private var type = 0

    companion object {
        /**
         * The type goes into the arguments rather than a field, because initData reads it from
         * there; a fragment built with the bare constructor ends up with type 0.
         */
        fun newInstance(type: Int): InviteListFragment {
            val inviteListFragment = InviteListFragment()
            inviteListFragment.arguments = Bundle().apply { putInt("type", type) }
            return inviteListFragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRvBinding {
        val binding = FragmentRvBinding.inflate(inflater, container, false)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        binding.rv.isNestedScrollingEnabled = true
        return binding
    }

    override fun initView() {
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the fetch, and the fetch lowers it again on failure; for
            // example, if page 3 fails, currentPage returns to 2, and the next scroll asks for 3
            // again.
            currentPage++
            fetchPromotionBenefitDetails()
        }
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        binding.rv.adapter = adapter
    }

    override fun initData() {
        // Set the type before the first fetch so the status label matches the list being
        // requested. It is kept in the arguments, which a fragment the system recreates keeps.
        type = arguments?.getInt("type") ?: 0
        adapter.setType(type)
        fetchPromotionBenefitDetails()
    }

    class InviteListAdapter :
        BaseQuickAdapter<PromotionBenefitItem, BaseViewHolder>(R.layout.item_invite_list),
        LoadMoreModule {

        /**
         * Replaced through setType before the first fetch; type 2 and type 1 each pick their own
         * label, and every other value shares the third.
         */
        private var type = 1

        override fun convert(holder: BaseViewHolder, item: PromotionBenefitItem) {
            // The bean count and its icon are shown or hidden together, hidden when invite_bean is
            // null or empty.
            holder.setText(R.id.tvNickname, item.user?.nickname)
                .setText(R.id.tvPhone, item.user?.tel)
                .setText(R.id.tvTime, item.invite_time)
                .setVisible(R.id.tvBeanCount, !TextUtils.isEmpty(item.invite_bean))
                .setVisible(R.id.ivBean, !TextUtils.isEmpty(item.invite_bean))
                .setText(R.id.tvBeanCount, item.invite_bean)
                .setText(
                    R.id.tvStatus, when (type) {
                        2 -> "冻结中"
                        1 -> "已开通"
                        else -> "未开通"
                    }
                )
            val ivUser = holder.getView<ImageView>(R.id.ivAvatar)
            ivUser.loadNetImageCircle(item.user?.avatar_url)

        }

        fun setType(type: Int) {
            this.type = type
        }

    }

    /**
     * Created together with the fragment, so it already exists when getViewBinding attaches it to
     * the list.
     */
    private val adapter: InviteListAdapter = InviteListAdapter()
    private var currentPage: Int = 1

    private fun fetchPromotionBenefitDetails() {
        lifecycleScope.launch {
            runCatching {
                GN.loginService.getInviteList(type, currentPage)
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess) {
                    val data = response.responseData
                    // Only page 1 replaces the rows; a later page with null data adds nothing but
                    // still goes through the end-of-list check below.
                    if (currentPage == 1) {
                        adapter.setNewInstance(data?.data?.toMutableList())
                    } else {
                        data?.data?.let {
                            adapter.addData(it)
                        }
                    }
                    // A page with fewer than 9 items is treated as the last one
                    val size = data?.data?.size ?: 0
                    // For example, 9 items call loadMoreComplete and let another page load, while
                    // 8 or 0 items call loadMoreEnd and stop further requests.
                    if (size < 9) {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    // Checked after every successful fetch, so the empty layout appears only when
                    // no rows have loaded at all.
                    if (adapter.data.size == 0) {
                        adapter.setEmptyView(R.layout.charge_list_empty)
                    }
                } else {
                    // A response that is not a success is handled like a thrown error; on page 1
                    // the counter stays at 1.
                    if (currentPage > 1) currentPage--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }.onFailure {
                hideDialog()
                if (currentPage > 1) currentPage--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }
}
