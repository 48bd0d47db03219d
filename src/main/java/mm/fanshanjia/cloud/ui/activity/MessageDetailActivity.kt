/*
 * Shows one message's title, time and content: start opens the screen with a message id extra, and
 * initData reads that id and fetches the detail in lifecycleScope, showing a loading dialog while
 * the request runs.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.MessageItem
import mm.fanshanjia.cloud.databinding.ActivityMessageDetailBinding
import mm.fanshanjia.cloud.http.GN

class MessageDetailActivity : AppActivity() {


    /**
     * Inflated lazily on first access, so setBingView and initData use the same views.
     */
    private val binding: ActivityMessageDetailBinding by lazy { ActivityMessageDetailBinding.inflate(layoutInflater) }

    override fun setBingView() = setContentView(binding.root)


    companion object {
        const val INTENT_KEY_MESSAGE_ID = "message_id"
        fun start(context: Context, messageId: String) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_MESSAGE_ID, messageId)
            context.startActivity(intent)
        }
    }

    override fun initView() {

    }

    override fun initData() {
        // A null id skips the request and leaves the layout's default text.
        getString(INTENT_KEY_MESSAGE_ID)?.let { messageId ->
            lifecycleScope.launch {
                // Exceptions from showDialog or the request both go to onFailure, so the dialog is
                // hidden on every path.
                runCatching {
                    showDialog()
                    GN.loginService.getMessageDetail(messageId)
                }.onSuccess {
                    hideDialog()
                    // A success status with null responseData changes nothing and shows no toast;
                    // a failure status shows the server's message.
                    if (it.isSuccess()) {
                        (it.responseData as MessageItem?)?.let { item ->
                            binding.tvTitle.text = item.title
                            binding.tvTime.text = item.created_at
                            binding.tvContent.text = item.content
                        }
                    } else {
                        toast(it.responseMessage)
                    }
                }.onFailure {
                    hideDialog()
                    toast("网络不给力，请检查后再试")
                    // Logs the exception with its stack trace under the okhttp tag.
                    LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                }
            }
        }

    }


}
