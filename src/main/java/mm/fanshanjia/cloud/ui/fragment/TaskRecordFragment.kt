/*
 * Lists one status's task records for the year and month held by the host TaskRecordActivity,
 * paged through the adapter's load-more module. onResume resets to page 1 and fetches, and each
 * load-more raises currentPage before fetching. taskRecord replaces the list on page 1 and appends
 * on later pages, and rolls the page back on failure.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppFragment
import mm.fanshanjia.cloud.bean.TaskRecordResponse
import mm.fanshanjia.cloud.databinding.FragmentRvBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse
import mm.fanshanjia.cloud.ui.activity.TaskRecordActivity

class TaskRecordFragment : AppFragment<TaskRecordActivity, FragmentRvBinding>() {
    companion object {
        /**
         * type is set after construction, not in arguments, so it returns to 0 if the system
         * recreates the fragment.
         */
        fun newInstance(type:Int): TaskRecordFragment {
            val fragment = TaskRecordFragment()
            fragment.type = type
            return fragment
        }
    }

    var type = 0
    private val adapter = TaskRecordAdapter()

    var currentPage = 1


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRvBinding {
        return FragmentRvBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        with(binding.rv) {
            hasFixedSize()
            layoutManager = LinearLayoutManager(context)
            adapter = this@TaskRecordFragment.adapter
        }
        with(adapter){
            // Load-more fires only once the list overfills the screen, and then fires on its own
            // when the end is reached.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                currentPage ++
                taskRecord()
            }

        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Every return to the fragment reloads from page 1, which replaces the list rather than
        // appending to it.
        currentPage = 1
        taskRecord()
    }

    fun taskRecord() {
        val onSuccess = { res: TaskRecordResponse? ->
            if (currentPage == 1) {
                adapter.setNewInstance(res?.data)
            } else {
                res?.data?.let { adapter.addData(it) }
            }
            // A page with fewer than 10 items is the last one
            val size = res?.data?.size ?: 0
            if( size < 10)  adapter.loadMoreModule.loadMoreEnd(false) else adapter.loadMoreModule.loadMoreComplete()
            if (adapter.data.size == 0) {
                // Checked against the whole merged list, so this appears only when page 1 itself
                // came back empty.
                adapter.setEmptyView(R.layout.charge_list_empty)
            }
        }
        // Undoes the load-more increment so a retry asks for the same page again; on page 1 it
        // stays at 1.
        val onError = { _: AdapterResponse<TaskRecordResponse>? ->
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
        }
        // Runs without a loading dialog; hideDialog is still called on completion
        val page = currentPage
        // page keeps the page this request was for, because a reload or another load-more can
        // change currentPage before the response arrives.
        lifecycleScope.launch {
            runCatching {
                GN.loginService.taskRecord(
                    currentPage,
                    status = type.toString(),
                    year = (activity as TaskRecordActivity).year.toString(),
                    month = (activity as TaskRecordActivity).month.toString()
                )
            }.onSuccess { response ->
                hideDialog()
                // A later page overtaken by a reload from page 1 no longer belongs to the list.
                if (page > 1 && page != currentPage) return@launch
                if (response.isSuccess()) {
                    onSuccess(response.getResponseData())
                } else {
                    onError(response)
                }
            }.onFailure {
                hideDialog()
                // For example, if page 3 fails after onResume has reset the list to page 1, the
                // rollback and loadMoreFail are skipped.
                if (page > 1 && page != currentPage) return@launch
                onError(null)
            }
        }
    }
}
