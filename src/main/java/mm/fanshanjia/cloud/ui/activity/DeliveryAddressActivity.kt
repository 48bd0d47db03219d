/*
 * Shows a paged list of delivery addresses, lets the user pick one to hand back to the calling
 * screen or open it for editing, and deletes entries after confirmation. Pages of 10 come from
 * GN.loginService.fetchAddressList. Pull-to-refresh, returning to the screen and a successful
 * delete all reset currentPage to 1 and reload, while the load-more callback advances it.
 * currentPage is shared between these triggers and the response handlers, which discard any reply
 * whose page no longer matches it. AddressAdapter renders each row and supplies the load-more
 * module.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.AddressInfo
import mm.fanshanjia.cloud.bean.AddressListResponse
import mm.fanshanjia.cloud.databinding.ActivityDeliveryAddressBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse
import mm.fanshanjia.cloud.ui.dialog.MessageDialog

/**
 * 收货地址列表
 */
class DeliveryAddressActivity : AppActivity() {

    private val binding by lazy { ActivityDeliveryAddressBinding.inflate(layoutInflater) }
    private val addressAdapter by lazy { AddressAdapter() }

    // 从Intent中获取参数
    // isGl = 0: 点击地址后返回结果
    // 其他: 点击地址进入编辑
    var isGl = 0

    // 当前页码
    var currentPage = 1

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // 获取来源参数
        isGl = intent.getIntExtra("isGl", 0)

        // 配置加载更多
        addressAdapter.loadMoreModule.apply {
            isEnableLoadMoreIfNotFullPage = false
            isEnableLoadMore = true
            isAutoLoadMore = true
            setOnLoadMoreListener {
                // The page is advanced before the request is sent; if that request fails, onError
                // steps it back so the next load-more asks for the same page again.
                currentPage++
                loadAddressList()
            }
        }

        // 设置RecyclerView
        binding.rvAddress.apply {
            hasFixedSize()
            adapter = addressAdapter
            layoutManager = LinearLayoutManager(this@DeliveryAddressActivity)
        }

        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Restarting at page 1 also makes any page request still in flight stale, so its reply
            // is ignored.
            currentPage = 1
            loadAddressList()
        }

        // 添加地址按钮
        binding.btnAddAddress.click {
            startActivity(Intent(this, AddDeliveryAddressActivity::class.java))
        }

        // 地址项点击事件
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            if (isGl == 0) {
                // 结算模式: 返回选中的地址
                val addressItem = addressAdapter.data[position]
                // The address text is the four parts joined with no separator, e.g. province "A",
                // city "B", area "C", detail "D" gives "ABCD", the same text the adapter shows in
                // the row.
                val intent = Intent().apply {
                    putExtra("address_id", addressItem.id)
                    putExtra("name", addressItem.name)
                    putExtra("phone", addressItem.phone)
                    putExtra("address", "${addressItem.province}${addressItem.city}${addressItem.area}${addressItem.detail_address}")
                }
                // The caller receives RESULT_OK with the id, name, phone and combined address as
                // extras.
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // 浏览模式: 编辑地址
                val addressItem = addressAdapter.data[position]
                val intent = Intent(this, AddDeliveryAddressActivity::class.java).apply {
                    // The whole AddressInfo object is passed as the extra, so the editor gets
                    // every field rather than the four strings used in selection mode.
                    putExtra("address", addressItem)
                }
                startActivity(intent)
            }
        }

        // 编辑/删除按钮
        addressAdapter.addChildClickViewIds(R.id.iv_edit, R.id.iv_delete)
        // The edit icon always opens the editor, whatever isGl is, so editing stays possible even
        // in selection mode.
        addressAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_edit -> {
                    // 编辑地址
                    val addressItem = addressAdapter.data[position]
                    val intent = Intent(this, AddDeliveryAddressActivity::class.java).apply {
                        putExtra("address", addressItem)
                    }
                    startActivity(intent)
                }
                R.id.iv_delete -> {
                    // 删除地址
                    showDeleteConfirmDialog(addressAdapter.data[position])
                }
            }
        }
    }

    /**
     * Reloading page 1 on return makes addresses added or edited in AddDeliveryAddressActivity
     * show up in the list.
     */
    override fun onRestart() {
        super.onRestart()
        // 返回时刷新列表
        currentPage = 1
        loadAddressList()
    }

    override fun initData() {
        loadAddressList()
    }

    /**
     * 加载地址列表，每页10条
     */
    private fun loadAddressList() {
        // The page is captured when the request starts so both handlers can drop stale replies: if
        // page 2 is requested and the user then refreshes, currentPage becomes 1 and the late page
        // 2 reply is discarded.
        val page = currentPage
        val onSuccess: (AddressListResponse?) -> Unit = onSuccess@{ response ->
            if (page != currentPage) return@onSuccess
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                // Page 1 replaces the whole list instead of appending to it.
                addressAdapter.setNewInstance(response?.data?.toMutableList())
            } else {
                response?.data?.let { addressAdapter.addData(it) }
            }
            
            // 判断是否还有更多数据
            val pageSize = response?.data?.size ?: 0
            // Fewer than 10 rows marks the last page: 7 rows ends load-more, while exactly 10
            // allows one more request, and an empty page after that gives 0 and ends it.
            if (pageSize < 10) {
                addressAdapter.loadMoreModule.loadMoreEnd()
            } else {
                addressAdapter.loadMoreModule.loadMoreComplete()
            }
            
            // 显示空数据提示
            if (addressAdapter.data.isEmpty()) {
                // The empty view is set only when the list is still empty after this load.
                addressAdapter.setEmptyView(R.layout.address_list_empty)
            }
        }
        // This runs both for a non-success response, which is passed in, and for a thrown
        // exception, which passes null; the argument itself is not read.
        val onError: (AdapterResponse<AddressListResponse>?) -> Unit = onError@{
            if (page != currentPage) return@onError
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                // Rolls back the increment made by the load-more listener.
                currentPage--
                addressAdapter.loadMoreModule.loadMoreFail()
            }
        }
        lifecycleScope.launch {
            runCatching { GN.loginService.fetchAddressList(page, 10) }
                .onSuccess { if (it.isSuccess()) onSuccess(it.responseData) else onError(it) }
                .onFailure {
                    onError(null)
                    hideDialog()
                    toast("网络不给力，请检查后再试")
                    LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                }
        }
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteConfirmDialog(address: AddressInfo) {
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("确定要删除该地址吗？")
            .setConfirm("确定")
            .setCancel("取消")
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    deleteAddress(address.id ?: " ")
                }
            })
            .show()
    }

    /**
     * 删除地址
     * 删除成功后刷新列表
     */
    private fun deleteAddress(id: String) {

        val onSuccess: (Any?) -> Unit = {
            toast("删除成功")
            currentPage = 1
            loadAddressList()
        }
        lifecycleScope.launch {
            runCatching {
                // The loading dialog is shown inside runCatching, and both the success and failure
                // branches hide it again.
                showDialog()
                GN.loginService.deleteAddress(id)
            }
                .onSuccess { response ->
                    hideDialog()
                    // A successful delete reloads from page 1; otherwise the server's message is
                    // shown and the list stays as it is.
                    if (response.isSuccess()) onSuccess(response.responseData) else toast(response.responseMessage)
                }
                .onFailure {
                    hideDialog()
                    toast("网络不给力，请检查后再试")
                    LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                }
        }

    }

    /**
     * 地址列表适配器
     */
    class AddressAdapter : BaseQuickAdapter<AddressInfo, BaseViewHolder>(R.layout.item_delivery_address), LoadMoreModule {
        /**
         * The row shows the same concatenated address as the selection result, and the default tag
         * is visible only when is_default equals 1; any other value hides it.
         */
        override fun convert(holder: BaseViewHolder, item: AddressInfo) {
            holder.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_phone, item.phone)
                    .setText(R.id.tv_address, "${item.province}${item.city}${item.area}${item.detail_address}")
            
            // 显示默认地址标签
            holder.getView<View>(R.id.tv_default).visibility = 
                if (item.is_default == 1) View.VISIBLE else View.GONE
        }
    }
}
