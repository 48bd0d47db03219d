/*
 * Records the return shipment for one order. It takes the order id from the launching intent and
 * the courier company from a screen that returns a result. On submit it checks that a tracking
 * number was typed and a company was picked. It then sends the order id, courier id and tracking
 * number as strings through sendBack in the lifecycle scope, and a successful reply closes the
 * screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.base.utils.click
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityReturnCourierBinding
import mm.fanshanjia.cloud.http.GN

class ReturnCourierActivity : AppActivity() {

    /**
     * Inflated on first use, so setBingView and the later view accesses share one binding
     * instance.
     */
    private val binding by lazy {
        ActivityReturnCourierBinding.inflate(layoutInflater)
    }

    private var selectedCourierCompany: String? = null // 用来保存选择的快递公司
    var selectedCourierCompanyId: Int? = null // 用来保存选择的快递id
    var orderId: Int = 0 // 接收到的orderId

    override fun setBingView() {
        setContentView(binding.root)
    }
    override fun initView() {
        // A missing extra gives 0, which is then submitted as "0".
        orderId = intent.getIntExtra("order_id", 0) // 获取传递的orderId

        binding.tvCourierCompany.setOnClickListener {
            chooseExpressLauncher.launch(Intent(this, ChooseExpressActivity::class.java)) // 启动选择快递公司页面
        }
        // 点击提交按钮
        binding.btnSubmit.click {
            submitCourierInfo()
        }
    }
    override fun initData() {

    }

    /**
     * Registered as a field initializer, because registration has to happen before the activity
     * reaches STARTED.
     */
    private val chooseExpressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // 从返回的数据中提取快递公司名称
            val companyName = result.data?.getStringExtra("company_name")
            // The id is read even when the name is absent, and it becomes 0 if the extra is
            // missing.
            selectedCourierCompanyId = result.data?.getIntExtra("company_id", 0) // 提取快递公司ID
            // A result without a name keeps the earlier choice and label.
            if (companyName != null) {
                selectedCourierCompany = companyName // 保存选择的快递公司名称
                binding.tvCourierCompany.text = companyName // 设置TextView显示的名称
            }
        }
    }

    private fun submitCourierInfo() {
        // 获取输入的快递单号
        val courierNumber = binding.etCourierNumber.text.toString().trim()

        // 检查快递单号是否为空
        if (courierNumber.isEmpty()) {
            ToastUtils.showLong("请输入快递单号")
            return
        }

        // 检查是否选择了快递公司
        if (selectedCourierCompany == null) {
            ToastUtils.showLong("请选择快递公司")
            return
        }
        // 提交回件信息
        lifecycleScope.launch {
            // runCatching sends any exception from showDialog or sendBack to onFailure, so
            // hideDialog runs on both paths.
            runCatching {
                showDialog()
                GN.loginService.sendBack(orderId.toString(), selectedCourierCompanyId.toString(), courierNumber)
            }.onSuccess { response ->
                hideDialog()
                if (response.isSuccess) {
                    ToastUtils.showLong("提交成功")
                    finish()
                } else {
                    // The server's message is shown and the screen stays open for another try.
                    toast(response.responseMessage)
                }
            }.onFailure { error ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${error.message}", error)
            }
        }
    }


    // 设置选择的快递公司
    fun onCourierCompanySelected(company: String) {
        selectedCourierCompany = company
        binding.tvCourierCompany.text = company
    }
}
