/*
 * Shows the user's collected dramas in a three-column grid, fetched nine at a time from the
 * collections endpoint. initView wires a refresh event, the grid, the load-more module and item
 * clicks, and initData triggers the first fetch. loadFavorites shares currentPage with the
 * load-more and refresh paths: page 1 replaces the adapter's list and later pages are appended. A
 * page shorter than nine ends paging, and a failure steps currentPage back so the next load-more
 * asks for the same page again.
 */
package mm.fanshanjia.cloud.ui.activity

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.hjq.base.utils.loadNetImage
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.FavoriteInfo
import mm.fanshanjia.cloud.bean.FavoriteListResponse
import mm.fanshanjia.cloud.databinding.ActivityFavoriteBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse
import mm.fanshanjia.cloud.util.csj.DJXHolder

/**
 * 用户收藏列表页
 */
class FavoriteActivity : AppActivity() {

    private val binding by lazy { ActivityFavoriteBinding.inflate(layoutInflater) }

    // 使用 BaseQuickAdapter 框架的 Adapter
    private val favoriteAdapter = FavoriteAdapter()
    /**
     * One-based page sent to the server. It is raised before each load-more request and lowered
     * again when that request fails.
     */
    private var currentPage = 1

    override fun setBingView() = setContentView(binding.root)

    override fun initView() {

        // 接收全局消息
        receiveEvent<Int>("refreshFavorite") {
            // 回到第一页，重新加载
            currentPage = 1
            // Resetting to 1 makes the success handler replace the list instead of appending to
            // it.
            loadFavorites()
        }

        binding.rvFavorite.apply {
            hasFixedSize()
            layoutManager = GridLayoutManager(context, 3) // 3列网格布局
            adapter = favoriteAdapter
        }

        // 初始化加载更多
        favoriteAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        favoriteAdapter.loadMoreModule.isEnableLoadMore = true
        favoriteAdapter.loadMoreModule.isAutoLoadMore = true
        // Auto load-more fires as the list nears its end, and only while loadMoreComplete, not
        // loadMoreEnd, was the last state set.
        favoriteAdapter.loadMoreModule.setOnLoadMoreListener {
            // 分页 +1
            currentPage++
            // 再次调用接口
            loadFavorites()
        }

        favoriteAdapter.setOnItemClickListener { _, _, position ->
            val item = favoriteAdapter.getItem(position)
            val playlet = item.playlet

            // A favorite without a playlet is opened with drama id 0.
            DJXHolder.jumpDramaDetail(
                this,
                playlet?.shortplay_id ?: 0L,
                item.is_collect,
                item.episodes,
                item.progress)
        }
    }

    override fun initData() {
        loadFavorites()
    }

    private fun loadFavorites() {

        // Nine is both the requested page size and the end test. A page of 4 items calls
        // loadMoreEnd and stops further requests, while a full page of 9 keeps load-more on, so an
        // empty next page is what ends it.
        val success: (FavoriteListResponse?) -> Unit = { listInfo ->
            if (currentPage == 1) {
                // 第一页，直接设置
                favoriteAdapter.setNewInstance(listInfo?.data?.toMutableList())
            } else {
                // 后续页，追加
                listInfo?.data?.let {
                    favoriteAdapter.addData(it)
                }
            }
            val size = listInfo?.data?.size ?: 0
            // 处理加载更多状态
            if (size < 9) {
                // 数据不足，关闭加载更多
                favoriteAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                // 数据满一页，正常完成
                favoriteAdapter.loadMoreModule.loadMoreComplete()
            }

            if (favoriteAdapter.data.size == 0) {
                // The empty layout is set only when the list holds no items after this update.
                favoriteAdapter.setEmptyView(R.layout.charge_list_empty)
            }
        }
        // A non-success response marks load-more as failed, steps back to the failed page and
        // leaves the list as it is.
        val error: (AdapterResponse<FavoriteListResponse>) -> Unit = {
            if (currentPage > 1) currentPage--
            favoriteAdapter.loadMoreModule.loadMoreFail()
        }

        // The coroutine runs in the activity's lifecycle scope, so it is cancelled with the
        // activity.
        lifecycleScope.launch {
            // Exceptions from showDialog or the request are caught here, so only one of the two
            // branches below runs.
            val result = runCatching {
                showDialog()
                GN.loginService.fetchUserCollections(currentPage, 9)
            }
            result.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    success(it.responseData)
                } else {
                    error(it)
                }
            }
            // On an exception, the dialog is hidden, a toast is shown and the error is logged. The
            // page steps back and load-more is marked as failed.
            result.exceptionOrNull()?.let {
                hideDialog()
                if (currentPage > 1) currentPage--
                favoriteAdapter.loadMoreModule.loadMoreFail()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    /**
     * 适配器定义
     */
    class FavoriteAdapter :
        BaseQuickAdapter<FavoriteInfo, BaseViewHolder>(R.layout.item_favorite_grid), LoadMoreModule {
        /**
         * Title, description and cover are set only for items that have a playlet.
         */
        override fun convert(holder: BaseViewHolder, item: FavoriteInfo) {
            // 设置数据
            item.playlet?.let {
                holder.setText(R.id.tvTitle, it.title)
                    .setText(R.id.tvDesc, it.desc)
                holder.getView<ImageView>(R.id.ivCover).loadNetImage(it.cover_image)
            }
        }
    }

}
