/*
 * Shows the tracking history for one shipment. initView reads the tracking number from the
 * launching intent. If the number is usable, it wires up the list, the copy button and the dial
 * button; otherwise it closes the screen. initData then fetches the details through
 * GN.loginService.getKuaidiDetail inside lifecycleScope, shows the carrier name and number, and
 * rebuilds logisticsData with only the first entry flagged as latest. LogisticsAdapter draws each
 * LogisticsInfo, red for the latest entry and gray for the rest. initData relies on initView
 * having run first, because it reads logisticsNumber and the lateinit logisticsAdapter.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.click
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityLogisticsDetailsBinding
import mm.fanshanjia.cloud.http.GN

class LogisticsDetailsActivity : AppActivity() {

    private val binding: ActivityLogisticsDetailsBinding by lazy {
        ActivityLogisticsDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Assigned only in initView's valid-number branch; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logisticsAdapter: LogisticsAdapter

    // 物流信息列表
    private val logisticsData: MutableList<LogisticsInfo> = mutableListOf()


    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // A missing extra gives null, and toString() on null yields the text "null", so the check
        // below rejects both an empty value and that literal.
        logisticsNumber = intent.getStringExtra("logistics_number").toString()
        if (!TextUtils.isEmpty(logisticsNumber) && !TextUtils.equals(
                "null",
                logisticsNumber
            )
        ) {
            binding.rvLogistics.layoutManager = LinearLayoutManager(this)
            logisticsAdapter = LogisticsAdapter()
            binding.rvLogistics.adapter = logisticsAdapter
            // Copies the current tracking number to the clipboard as plain text and confirms with
            // a toast.
            binding.tvCopy.setOnClickListener {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("logistics_number", logisticsNumber)
                clipboard.setPrimaryClip(clip)
                toast("复制成功")
            }
            binding.tvPhone.click {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:" + "13800000000")
                intent.data = data
                startActivity(intent)
            }
        } else {
            toast("物流编号未获取到")
            finish()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // runCatching sends any exception from showDialog or the request to onFailure, and
            // both outcomes call hideDialog, so the progress dialog closes either way.
            runCatching {
                showDialog()
                GN.loginService.getKuaidiDetail(
                    logisticsNumber
                )
            }.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    // A successful response with null responseData leaves the screen unchanged and
                    // shows no message.
                    it.responseData?.let { data ->
                        // 显示物流公司和单号
                        binding.tvLogisticsCompany.text = data.name
                        binding.tvLogisticsAddress.text = data.express_no

                        // 设置物流详情数据
                        logisticsData.clear()
                        // isLatest is true only while the list is still empty, so only the first
                        // entry returned is flagged; for three entries the flags are true, false,
                        // false.
                        data.list.forEach { item ->
                            logisticsData.add(
                                LogisticsInfo(
                                    item.status,
                                    item.context,
                                    item.time,
                                    isLatest = logisticsData.isEmpty()
                                )
                            )
                        }
                        logisticsAdapter.setList(logisticsData)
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

    // 物流信息数据类
    data class LogisticsInfo(
        val status: String,
        val description: String,
        val time: String,
        val isLatest: Boolean = false
    )

    // 物流信息适配器
    private class LogisticsAdapter :
        BaseQuickAdapter<LogisticsInfo, BaseViewHolder>(R.layout.item_logistics) {

        /**
         * Every styling call sets a value for both the latest and the normal case, so a recycled
         * view never keeps the red colour or circle from an item bound to it earlier.
         */
        override fun convert(holder: BaseViewHolder, item: LogisticsInfo) {
            holder.setText(R.id.tv_status, item.status)
                .setText(R.id.tv_description, item.description)
                .setText(R.id.tv_time, item.time).setTextColor(
                    R.id.tv_status,
                    if (item.isLatest) context.getColor(R.color.red) else context.getColor(R.color.gray)
                )
                .setTextColor(
                    R.id.tv_description,
                    if (item.isLatest) context.getColor(R.color.red) else context.getColor(R.color.gray)
                )
                .setBackgroundResource(
                    R.id.tv_shape_circle,
                    if (item.isLatest) R.drawable.shape_circle_red else R.drawable.shape_circle
                )
                .setTextColor(
                    R.id.tv_time,
                    if (item.isLatest) context.getColor(R.color.red) else context.getColor(R.color.gray)
                )
        }
    }

    /**
     * Stays empty until initView copies the intent extra into it.
     */
    var logisticsNumber = ""
}
