/*
 * Shows the user's messages in a RecyclerView and lets them open one or clear them all. initData
 * fetches the list through GN.loginService inside lifecycleScope, fills the adapter and sets its
 * load-more state. Tapping a row passes that item's id to MessageDetailActivity. The right
 * title-bar action asks for confirmation, then calls the clear endpoint and empties the adapter on
 * success.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.BaseDialog
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityMessageCenterBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog

class MessageCenterActivity : AppActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MessageCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityMessageCenterBinding.inflate(layoutInflater) }
    private val messageAdapter: MessageAdapter = MessageAdapter()
    /**
     * Page number read by loadMessages: when it is 1 the adapter's contents are replaced, and any
     * other value appends to them.
     */
    private var currentPage: Int = 1
    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        binding.rvMessage.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = messageAdapter
        }
        messageAdapter.setOnItemClickListener { _, _, position ->
            val messageItem = messageAdapter.getItem(position)
            // The id is passed as a string, so an id of 42 reaches the detail screen as "42".
            MessageDetailActivity.start(this, messageItem.id.toString())
        }
    }

    override fun onRightClick(view: View) {
        super.onRightClick(view)
        MessageDialog.Builder(this)
            .setTitle("确认清空全部消息？")
            .setMessage("清空后将无法恢复")
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Only confirmation is handled, and it is what starts the clear request.
                    markMessageRead(0)
                }
            }).show()
    }

    override fun initData() {
        loadMessages()
    }

    private fun loadMessages() {
        lifecycleScope.launch {
            // showDialog runs inside runCatching, so both the success branch and the failure
            // branch call hideDialog.
            runCatching {
                showDialog()
                GN.loginService.getMessageList()
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess()) {
                    val messages = response.responseData?.data
                    if (currentPage == 1) {
                        messageAdapter.setNewInstance(messages?.toMutableList())
                    } else {
                        messages?.let { messageAdapter.addData(it) }
                    }

                    // Fewer than 10 items means there is no further page
                    val hasMore = (messages?.size ?: 0) >= 10
                    // For example, 10 returned items call loadMoreComplete so more can be
                    // requested, while 7 items call loadMoreEnd.
                    if (hasMore) {
                        messageAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        messageAdapter.loadMoreModule.loadMoreEnd()
                    }
                    // This check runs after the update, so an empty first page shows the empty
                    // layout instead of a blank list.
                    if (messageAdapter.data.size == 0) {
                        messageAdapter.setEmptyView(R.layout.charge_list_empty)
                    }
                } else {
                    // A reply that is not a success marks load-more as failed, with no toast and
                    // no change to the list.
                    messageAdapter.loadMoreModule.loadMoreFail()
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                // Exceptions thrown by the call end up here, and the log keeps the cause.
                LogUtils.e("okhttp", "请求失败: " + e.message, e)
            }
        }
    }

    private fun markMessageRead(messageId: Int? = 0, position: Int? = 0) {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.cleanUnreadMessages()
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess()) {
                    // Passing null removes every row, and this happens only after the server
                    // reports success.
                    messageAdapter.setNewInstance(null)
                } else {
                    // On a non-success reply the server's own message is shown and the list is
                    // left as it was.
                    toast(response.responseMessage)
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: " + e.message, e)
            }
        }
    }
}
