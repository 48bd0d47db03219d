/*
 * Loads a list of courier companies from the server and returns the one the user taps to the
 * calling screen as an activity result. initData fills expressList and hands it to the adapter.
 * The click listener in initView reads the company from that same list by position, so the list
 * and the adapter's rows must stay in step. expressAdapter must be assigned in initView before
 * initData's success branch uses it.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.KuaidiInfo
import mm.fanshanjia.cloud.databinding.ActivityChooseExpressBinding
import mm.fanshanjia.cloud.http.GN

class ChooseExpressActivity : AppActivity() {
    private val binding by lazy { ActivityChooseExpressBinding.inflate(layoutInflater) }
    private lateinit var expressAdapter: ExpressAdapter
    /**
     * Indexed by click position. It is cleared and refilled on each successful load.
     */
    private val expressList = arrayListOf<KuaidiInfo>()

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // 初始化 RecyclerView
        binding.rvExpress.layoutManager = LinearLayoutManager(this)
        expressAdapter = ExpressAdapter()
        binding.rvExpress.adapter = expressAdapter

        // 设置点击事件
        expressAdapter.setOnItemClickListener { _, _, position ->
            val selectedCompany = expressList[position]
            // The caller reads the choice from the company_id and company_name extras.
            val resultIntent = Intent().apply {
                putExtra("company_id", selectedCompany.id)
                putExtra("company_name", selectedCompany.name)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.getKuaidiList()
            }.onSuccess {
                // The loading dialog is hidden in both the success and failure branches, so it
                // closes whatever the outcome.
                hideDialog()
                if (it.isSuccess) {
                    expressList.clear()
                    // A null responseData leaves the picker empty rather than failing.
                    expressList.addAll(it.responseData ?: emptyList())
                    expressAdapter.setList(expressList)
                } else {
                    // On a server-reported failure the previous list is kept.
                    toast(it.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }

    /**
     * Each row shows only the company name.
     */
    private class ExpressAdapter :
        BaseQuickAdapter<KuaidiInfo, BaseViewHolder>(R.layout.item_express_company) {
        override fun convert(holder: BaseViewHolder, item: KuaidiInfo) {
            holder.setText(R.id.tv_company_name, item.name)
        }
    }
}
