/*
 * Runs a short-drama search screen that shows saved search history and hot keywords, performs
 * paged keyword searches, and lists results that open a drama detail page. History is kept in
 * historyList and mirrored to SharedPreferences as a string set under "history". updateHistoryList
 * renders either the first two entries or all of them, depending on isExpanded. Every search path
 * goes through performSearch: the keyboard action, search button, history row, hot tag and
 * load-more. Callers set currentPage first, to 1 for a new keyword or one higher to load more. A
 * response is applied only while the page it asked for is still currentPage.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import com.hjq.base.utils.loadNetImage

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.HotKeywordResponse
import mm.fanshanjia.cloud.bean.SearchResult
import mm.fanshanjia.cloud.bean.SearchResultResponse
import mm.fanshanjia.cloud.databinding.ActivitySearchHistoryBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.csj.DJXHolder

/**
 * @desc   : 搜索历史
 */
class SearchHistoryActivity : AppActivity() {
    /**
     * Inflated lazily on first use; setBingView hands its root to setContentView.
     */
    private val binding by lazy { ActivitySearchHistoryBinding.inflate(layoutInflater) }
    private val historyAdapter = HistoryAdapter()
    /**
     * False shows at most maxCollapsedCount rows; true shows the whole history and turns tvShowAll
     * into a clear button.
     */
    private var isExpanded = false // 是否展开所有历史记录
    private val maxCollapsedCount = 2 // 折叠状态下显示的最大数量
    /**
     * Reset to 1 for each new search, incremented by load-more, and decremented again when a
     * load-more request fails.
     */
    var currentPage: Int = 1//当前页数
    private val historyList = mutableListOf<String>()//搜索历史
    private val hotKeywords = mutableListOf<HotKeywordResponse>()//热门搜索
    private val searchResultAdapter = SearchResultAdapter()
    /**
     * Opened lazily in private mode; it holds only the "history" key.
     */
    private val sp: SharedPreferences by lazy {
        getSharedPreferences(SP_SEARCH_HISTORY, Context.MODE_PRIVATE)
    }

    companion object {
        private const val SP_SEARCH_HISTORY = "search_history"
        /**
         * Upper bound enforced in saveSearchHistory; adding an eleventh keyword drops the last
         * one.
         */
        private const val MAX_HISTORY_COUNT = 10
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // 初始化搜索历史列表
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
        // 设置点击监听
        setOnClickListener(binding.ivBack, binding.tvSearch, binding.tvShowAll)
        // 加载搜索历史
        loadSearchHistory()
        updateHistoryList()
        // 设置搜索框键盘监听
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input starts no search, but the action is still reported as handled.
                if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                    currentPage = 1
                    performSearch()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            binding.etSearch.setText(historyAdapter.data[position])
            currentPage = 1
            performSearch()
        }
        historyAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    // Adapter positions match historyList indexes because the displayed list is
                    // either historyList or a prefix of it starting at index 0.
                    historyList.removeAt(position)
                    // A set keeps no order, so the order shown after a reload comes from the sort
                    // in loadSearchHistory.
                    sp.edit().putStringSet("history", historyList.toSet()).apply()
                    updateHistoryList()
                }
            }
        }
        // Load-more triggers automatically, even when the first page does not fill the screen.
        searchResultAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        searchResultAdapter.loadMoreModule.isEnableLoadMore = true
        searchResultAdapter.loadMoreModule.isAutoLoadMore = true
        searchResultAdapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            performSearch()
        }

        searchResultAdapter.setOnItemClickListener { adapter, view, position ->
            val item: SearchResult = adapter.getItem(position) as SearchResult
            DJXHolder.jumpDramaDetail(
                this,
                item.shortplay_id,
                item.is_collect,
                item.episodes,
                item.progress
            )
        }
        binding.rvSearchResult.layoutManager = LinearLayoutManager(binding.rvSearchResult.context)
        binding.rvSearchResult.adapter = searchResultAdapter

    }

    override fun initData() {
        // Hot keywords are fetched once; the loading dialog is hidden on both success and failure.
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.getHotKeyword()
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    // A null payload leaves the tag area empty and does not raise a toast.
                    it.responseData?.let {
                        hotKeywords.addAll(it)
                        initHotKeywords()
                    }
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

    private fun initHotKeywords() {
        // Clearing first keeps repeated calls from stacking duplicate tags.
        binding.flexHot.removeAllViews()
        hotKeywords.forEach { keyword ->
            val tagView = layoutInflater.inflate(
                R.layout.item_search_tag,
                binding.flexHot,
                false
            ) as TextView

            tagView.text = keyword.title
            tagView.click {
                binding.etSearch.setText(keyword.title)
                currentPage = 1
                performSearch()
            }


            binding.flexHot.addView(tagView)
        }
    }

    private fun updateShowAllButton() {
        // With 3 entries and the list collapsed, 2 rows show and the label reads "全部搜索记录"; after
        // one tap all 3 show and the label switches to clearing.
        if (historyList.size > maxCollapsedCount) {
            binding.tvShowAll.visibility = View.VISIBLE
            binding.tvShowAll.text = if (isExpanded) {
                "清除全部搜索记录"
            } else {
                "全部搜索记录"
            }
        } else {
            binding.tvShowAll.visibility = View.GONE
        }
    }

    private fun toggleHistoryList() {
        // A second tap, made while the list is expanded, clears the history, but only after the
        // user confirms the dialog.
        if (isExpanded) {
            clearAllHistory()
        } else {
            isExpanded = true
            updateHistoryList()
        }
    }

    private fun clearAllHistory() {
        MessageDialog.Builder(this)
            .setMessage("确定要清除全部搜索记录吗？")
            .setConfirm("确定")
            .setCancel("取消")
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Clears the stored key and the in-memory list, then collapses, so tvShowAll
                    // hides because the size is now 0.
                    clearSearchHistory()
                    historyList.clear()
                    isExpanded = false
                    updateHistoryList()
                }
            }).show()

    }

    private fun updateHistoryList() {
        val displayList = if (isExpanded) {
            historyList
        } else {
            if (historyList.size > maxCollapsedCount) {
                // Returns a view backed by historyList rather than a separate list; with 5 entries
                // the collapsed display is entries 0 and 1.
                historyList.subList(0, maxCollapsedCount)
            } else {
                historyList
            }
        }
        historyAdapter.setList(displayList)
        updateShowAllButton()
    }

    private fun performSearch() {
        val keyword = binding.etSearch.text.toString().trim()
        // An empty keyword makes no request and swaps the result list back to the history and hot
        // sections.
        if (keyword.isEmpty()) {
            binding.groupHistory.visibility = View.VISIBLE
            binding.groupHot.visibility = View.VISIBLE
            binding.rvSearchResult.visibility = View.GONE
            return

        }

        // 添加到历史记录
        if (!historyList.contains(keyword)) {
            // Only new keywords are inserted here, and existing ones keep their position.
            // saveSearchHistory then removes this entry and re-adds it at index 0, so the keyword
            // ends up once, at the front.
            historyList.add(0, keyword)
            isExpanded = false
            updateHistoryList()
            saveSearchHistory(keyword)
        }

        // 显示搜索结果
        binding.groupHistory.visibility = View.GONE
        binding.groupHot.visibility = View.GONE
        binding.rvSearchResult.visibility = View.VISIBLE
        // Captured so the response can be compared with currentPage when it arrives.
        val requestPage = currentPage
        lifecycleScope.launch {
            runCatching {
                GN.loginService.getLocalPlayletList(requestPage.toString(), "6", keyword = keyword)
            }.onSuccess {
                // Drops a response whose page no longer matches currentPage, for example a page-3
                // result arriving after a new search reset the page to 1.
                if (requestPage != currentPage) return@onSuccess
                if (it.isSuccess) {
                    val response: SearchResultResponse? = it.responseData
                    // Page 1 replaces the list; later pages append to it.
                    if (currentPage == 1) {
                        searchResultAdapter.setNewInstance(response?.data?.toMutableList())
                    } else {
                        response?.data?.let { it1 -> searchResultAdapter.addData(it1) }
                    }
                    // The page size is requested as "6": a page of 4 items ends load-more, while a
                    // full page of 6 keeps it enabled.
                    if ((response?.data?.size ?: 0) < 6) {
                        searchResultAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        searchResultAdapter.loadMoreModule.loadMoreComplete()
                    }
                    if (searchResultAdapter.data.size == 0) {
                        searchResultAdapter.setEmptyView(R.layout.charge_list_empty)
                    }
                } else {
                    // Rolling the page back means the next load-more asks for the same page again.
                    currentPage--
                    searchResultAdapter.loadMoreModule.loadMoreFail()
                }

            }.onFailure {
                // Only a still-current load-more page is rolled back; a failed page 1 keeps
                // currentPage at 1.
                if (requestPage == currentPage && requestPage > 1) {
                    currentPage--
                    searchResultAdapter.loadMoreModule.loadMoreFail()
                }
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)

            }
        }
    }

    /**
     * Back closes the screen, the search button starts from page 1, and tvShowAll expands or
     * clears the history.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            R.id.tvSearch -> {
                currentPage = 1
                performSearch()
            }
            R.id.tvShowAll -> toggleHistoryList()
        }
    }

    /**
     * 加载搜索历史
     */
    private fun loadSearchHistory() {
        // Returns null when nothing was saved yet, in which case historyList is left as it is.
        val history = sp.getStringSet("history", null)

        history?.let {
            historyList.clear()
            historyList.addAll(it)
            if (historyList.size > 1)
                // Sorts by descending string order, since the stored set carries no insertion
                // order.
                historyList.sortByDescending { it }
        }


    }

    /**
     * 保存搜索记录
     */
    private fun saveSearchHistory(keyword: String) {
        // 移除重复项
        historyList.remove(keyword)

        // 添加到首位
        historyList.add(0, keyword)

        // 限制最多保存10条
        if (historyList.size > MAX_HISTORY_COUNT) {
            // Entries are added one at a time, so removing a single last entry brings the list
            // back to 10.
            historyList.removeAt(historyList.size - 1)
        }

        // 保存到SP
        sp.edit().putStringSet("history", historyList.toSet()).apply()
        // Re-renders the list after performSearch has already collapsed it.
        updateHistoryList()
    }

    /**
     * 清空搜索记录
     */
    private fun clearSearchHistory() {
        // Removes only the stored copy; the caller clears historyList itself.
        sp.edit().remove("history").apply()
    }

    /**
     * 搜索历史适配器
     */
    private class HistoryAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
        init {
            // Registering ivDelete is required for the item-child click listener in initView to
            // receive delete taps.
            addChildClickViewIds(R.id.ivDelete)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvKeyword, item)
        }
    }

    private class SearchResultAdapter :
        BaseQuickAdapter<SearchResult, BaseViewHolder>(R.layout.item_search_result),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: SearchResult) {
            // Loads the cover image from its URL into the row's ImageView.
            holder.getView<ImageView>(R.id.ivCover).loadNetImage(item.cover_image)
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvTags, item.category_name)
            holder.setText(R.id.tvDesc, item.desc)

        }
    }

}
