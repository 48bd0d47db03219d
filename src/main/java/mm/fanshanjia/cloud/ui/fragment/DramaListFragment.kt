/*
 * Shows a paged three-column grid of short dramas for one category and opens a drama's detail
 * screen when an item is tapped. The category value arrives through the "position" argument set by
 * newInstance. initView wires load-more and pull-to-refresh, which both set currentPage and call
 * moveList, and initData triggers the first load. moveList fetches 20 items per page, replaces the
 * list on page 1 and appends on later pages, and steps currentPage back when a later page fails so
 * the next load-more asks for it again.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.widget.ImageView
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.loadNetImageRound
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppFragment
import mm.fanshanjia.cloud.bean.SearchResult
import mm.fanshanjia.cloud.databinding.FragmentDramaListBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.util.csj.DJXHolder

class DramaListFragment: AppFragment<HomeActivity, FragmentDramaListBinding>(){

    companion object{
        /**
         * Stores the category value under "position"; initView reads it back and falls back to 0
         * when there are no arguments.
         */
        fun newInstance(position : Int) : DramaListFragment{
            val fragment = DramaListFragment()
            val bundle = Bundle()
            bundle.putInt("position",position)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var position = 0

    /**
     * One-based number of the page last requested: load-more adds 1 before fetching, refresh
     * resets it to 1, and a failed later page subtracts 1.
     */
    var currentPage = 1

    private val newDramaAdapter = DramaAdapter()

    private val maleDramaAdapter = DramaAdapter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDramaListBinding {
        return FragmentDramaListBinding.inflate(inflater, container, false)
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        position = arguments?.getInt("position") ?: 0
        // Load-more fires only once the list fills the screen, and then starts on its own when the
        // footer scrolls into view.
        newDramaAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        newDramaAdapter.loadMoreModule.isEnableLoadMore = true
        newDramaAdapter.loadMoreModule.isAutoLoadMore = true
        newDramaAdapter.loadMoreModule.setOnLoadMoreListener {
            currentPage += 1
            moveList()
        }

        // The tapped position selects the item whose id, collection flag, episode count and
        // progress are handed to the detail screen.
        newDramaAdapter.setOnItemClickListener{_,_,it ->
            val item = newDramaAdapter.getItem(it)
            DJXHolder.jumpDramaDetail(
                requireContext(),
                shortplay_id = item.shortplay_id,
                is_collect = item.is_collect,
                episodes = item.episodes,
                progress = item.progress
            )
        }


        binding?.rvNewDrama?.let {

            // Three items per row.
            val gridLayoutManager = GridLayoutManager(it.context, 3)
            it.layoutManager = gridLayoutManager
            it.adapter = newDramaAdapter
            it.isNestedScrollingEnabled = true
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        binding?.refreshLayout?.let {
            it.setEnableNestedScroll(true)
            it.setOnRefreshListener {
                currentPage = 1
                moveList()
            }
        }

    }

    private fun moveList() {
        // Snapshot of the page this call is for, used after the request to choose between
        // replacing and appending and to drop stale later pages.
        val page = currentPage
        lifecycleScope.launch {

            // runCatching turns an exception thrown by the request into a failure result, handled
            // in onFailure below, instead of letting it end the coroutine.
            val result = runCatching {
                GN.loginService
                    .getLocalPlayletList(currentPage.toString(), "20", position.toString())
            }

            // A later page that was overtaken by a refresh no longer matches the current list.
            if (page > 1 && page != currentPage) return@launch

            result.onSuccess {
                hideDialog()

                // A response can arrive and still report no success; that case is handled like a
                // thrown failure in the else branch.
                if (it.isSuccess) {
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                        // Page 1 replaces the whole list, so a refresh discards every page
                        // appended before it.
                        newDramaAdapter.setNewInstance(it.responseData?.data?.toMutableList())
                    }else{
                        it.responseData?.data?.let {
                            newDramaAdapter.addData(it)
                        }
                    }

                    (it.responseData?.data?.size ?: 0).let { itt ->
                        if (itt < 20) {
                            // With a page size of 20, a reply of 15 items ends paging and no
                            // further page is requested, while exactly 20 calls loadMoreComplete
                            // so the next scroll asks for page n+1.
                            newDramaAdapter.loadMoreModule.loadMoreEnd(false)
                        }else{
                            newDramaAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }

                    if (newDramaAdapter.data.size == 0) {
                        // The empty layout is set only when the list holds no items after this
                        // page has been applied.
                        newDramaAdapter.setEmptyView(R.layout.charge_list_empty)
                    }

                }else{
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                    }else{
                        // Undoes the increment made by the load-more listener, so retrying from
                        // the footer requests the same page again.
                        currentPage -= 1
                        newDramaAdapter.loadMoreModule.loadMoreFail()
                    }
                }

            }

            result.onFailure {
                hideDialog()

                if (page == 1) {
                    binding.refreshLayout.finishRefresh()
                }else{
                    currentPage -= 1
                    newDramaAdapter.loadMoreModule.loadMoreFail()
                }
            }

        }
    }

    override fun initData() {
        moveList()
    }

    private fun getDp(dp : Int) : Int{
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 8 dp at density
        // 2.75 gives 22.5, which becomes 22.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Binds each SearchResult to item_drama: the cover image with 8 dp rounded corners, the title,
     * and category_name and total joined by a hyphen.
     */
    private class DramaAdapter : BaseQuickAdapter<SearchResult, BaseViewHolder>(R.layout.item_drama), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: SearchResult) {
            holder.getView<ImageView>(R.id.ivCover).loadNetImageRound(
                url = item.cover_image,
                radius = SizeUtils.dp2px(8f)
            )
            holder.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvDesc, "${item.category_name}-${item.total}")
        }
    }

}
