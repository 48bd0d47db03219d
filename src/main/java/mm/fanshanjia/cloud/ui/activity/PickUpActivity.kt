/*
 * Runs a pick-up screen with two tabs: online pick-up ships the goods to a chosen delivery
 * address, and offline pick-up takes a hand-filled form plus a scanned or typed code and an agent
 * number. initView may prefill the online address from an "addressInfo" parcelable, and initData
 * reads the goods id; both feed the shared fields goodsId and address_id that the submit methods
 * send later. Each network call runs in lifecycleScope inside runCatching, shows the loading
 * dialog first and hides it on both success and failure. A successful online submit opens
 * PayVipActivity with the returned pay info, a successful offline submit opens
 * PayVipSuccessActivity, and both then finish this screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.BaseActivity
import com.hjq.base.BaseDialog
import com.hjq.base.utils.setVisible
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.Log
import mm.fanshanjia.cloud.aop.Permissions
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.AddressInfo
import mm.fanshanjia.cloud.databinding.ActivityPickUpBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.AddressDialog

/**
 * Also listens for keyboard actions so that pressing send in the code field starts the agent
 * lookup.
 */
class PickUpActivity : AppActivity(), TextView.OnEditorActionListener {

    /**
     * Inflated on first access, which happens in setBingView when the root is set as content, so
     * every later binding use sees the same views.
     */
    private val binding by lazy { ActivityPickUpBinding.inflate(layoutInflater) }

    // 顶部切换的标志  1 线上提货 2 线下供货
    private var currentType = 1

    /**
     * Stays -1 if the intent carries no "goods_id" extra, and is then sent to the server as the
     * string "-1".
     */
    var goodsId = -1

    /**
     * Filled by initView or selectAddress; only the online submission sends it.
     */
    var address_id: String = ""

    override fun setBingView() {
        setContentView(binding.root)
    }

    /**
     * Prefills the address first, then registers listeners, and shows the online panel by default
     * to match currentType = 1.
     */
    override fun initView() {
        getParcelable<AddressInfo>("addressInfo")?.let { it1 ->
            binding.fragmentOnlinePickUp.unSelectedAddress.visibility = View.GONE
            binding.fragmentOnlinePickUp.selectedAddress.visibility = View.VISIBLE
            address_id = it1.id ?: ""
            binding.fragmentOnlinePickUp.tvName.text = it1.name
            binding.fragmentOnlinePickUp.tvTel.text = it1.phone

            // Joins the parts with single spaces, e.g. province "A", city "B", area "C", detail
            // "D" give "A B C D".
            binding.fragmentOnlinePickUp.tvAddress.text =
                it1.province + " " + it1.city + " " + it1.area + " " + it1.detail_address

        }
        binding.fragmentOfflinePickUp.etQrCode.setOnEditorActionListener(this)
        switchOnline(true)
        setOnClickListener(
            R.id.tvOnline, R.id.tvOffline, R.id.btn_commit, R.id.btn_off_commit,
            R.id.unSelectedAddress, R.id.selectedAddress, R.id.tvRegion, R.id.ivScan
        )
    }

    override fun initData() {
        goodsId = intent.getIntExtra("goods_id", -1)
    }

    @SingleClick
    override fun onClick(view: View) {
        // Clicks on ids not listed here do nothing; the tab clicks set currentType before
        // restyling.
        when (view.id) {
            R.id.btn_commit -> {
                submitOnlineReceive()
            }
            R.id.btn_off_commit -> {
                submitOfflineReceive()
            }
            R.id.ivScan -> {
                jump2Scan()
            }
            R.id.selectedAddress, R.id.unSelectedAddress -> {
                selectAddress()
            }
            R.id.tvOffline -> {
                currentType = 2
                switchOnline(false)
            }
            R.id.tvOnline -> {
                currentType = 1
                switchOnline(true)
            }
            R.id.tvRegion -> {
                showRegionDialog()
            }
        }
    }

    /**
     * Only the send action triggers the lookup; returning false leaves the action to the default
     * handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            getAgentInfo()
        }
        return false
    }

    @Log
    @Permissions(Manifest.permission.CAMERA)
    private fun jump2Scan() {
        // The code must be written into etQrCode before getAgentInfo runs, because the lookup
        // reads its query from that field rather than from the result intent.
        startActivityForResult(Intent(this, ScanQrCodeActivity::class.java), object : BaseActivity.OnActivityCallback {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (data != null && resultCode == RESULT_OK) {
                    binding.fragmentOfflinePickUp.etQrCode.setText(data.getStringExtra("qrcode_result_key"))
                    getAgentInfo()
                }
            }
        })
    }

    /**
     * Looks up the agent for the trimmed code in etQrCode; on a successful response it writes the
     * returned number into etAgentCode, or clears it when the number is absent, while an
     * unsuccessful response changes nothing and shows no message.
     */
    fun getAgentInfo() {
        lifecycleScope.launch {
            // 网络请求
            val result = runCatching {
                showDialog()
                GN.loginService.getAgentInfo(binding.fragmentOfflinePickUp.etQrCode.text.toString().trim())
            }
            // 请求成功
            result.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    binding.fragmentOfflinePickUp.etAgentCode.setText(it.responseData?.number?.toString() ?: "")
                }
            }
            // 请求失败
            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: " + it.message, it)
            }
        }
    }


    private fun submitOnlineReceive() {
        // Uses the visibility of the selected-address view as the "address chosen" flag, which
        // initView and selectAddress set.
        if (binding.fragmentOnlinePickUp.selectedAddress.visibility == View.GONE) {
            toast("请先选择地址")
            return
        }

        if (!binding.fragmentOnlinePickUp.cb.isChecked) {
            toast("请先勾选核对地址")
            return
        }

        lifecycleScope.launch {
            // 网络请求
            val result = runCatching {
                showDialog()
                // Type 1 sends the name and phone read back from the displayed text views, and a
                // fixed zt_address of "-1".
                GN.loginService.userReceive(
                    type = 1,
                    address_id = address_id,
                    goods_id = goodsId.toString(),
                    nickname = binding.fragmentOnlinePickUp.tvName.text.toString(),
                    tel = binding.fragmentOnlinePickUp.tvTel.text.toString(),
                    zt_address = "-1"
                )
            }
            // 请求成功
            result.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    // If the response succeeds but carries no data, the dialog is hidden and the
                    // screen stays open with no message.
                    it.responseData?.let { it1 ->
                        PayVipActivity.start(this@PickUpActivity,it1.pay_info)
                        finish()
                    }
                } else {
                    toast(it.responseMessage)
                }
            }
            // 请求失败
            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: " + it.message, it)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown per attempt.
     */
    private fun submitOfflineReceive() {
        val vipName = binding.fragmentOfflinePickUp.etVipName.text.toString().trim()
        val phone = binding.fragmentOfflinePickUp.etPhone.text.toString().trim()
        val region = binding.fragmentOfflinePickUp.tvRegion.text.toString().trim()
        val detailAddress = binding.fragmentOfflinePickUp.etDetailAddress.text.toString().trim()
        val qrCode = binding.fragmentOfflinePickUp.etQrCode.text.toString().trim()
        val redeemCode = binding.fragmentOfflinePickUp.etRedeemCode.text.toString().trim()
        val agentCode = binding.fragmentOfflinePickUp.etAgentCode.text.toString().trim()

        // 校验 Vip 名称
        if (vipName.isEmpty()) {
            toast("请填写会员名称")
            return
        }

        // 校验手机号
        if (phone.isEmpty()) {
            toast("请填写手机号码")
            return
        }
        // Accepts exactly eleven digits starting with 1 and then 3 to 9, e.g. "13812345678" passes
        // while "12812345678" fails on the second digit.
        val phoneRegex = Regex("^1[3-9]\\d{9}$")
        if (!phoneRegex.matches(phone)) {
            toast("请输入正确的手机号")
            return
        }

        // 校验所在地区
        if (region.isEmpty()||region=="请选择省/市/区") {
            toast("请选择所在地区")
            return
        }

        // 校验详细地址
        if (detailAddress.isEmpty()) {
            toast("请填写详细地址")
            return
        }

        // 校验二维码信息
        if (qrCode.isEmpty()) {
            toast("请输入兑换码")
            return
        }

        // 校验代理商编号
        if (agentCode.isEmpty()) {
            toast("请输入代理商编号")
            return
        }

        // 校验确认框
        if (!binding.fragmentOfflinePickUp.cbConfirm.isChecked) {
            toast("请确认已核对地址信息")
            return
        }

        // 所有校验通过后的提交操作
        lifecycleScope.launch {
            // 网络请求
            val result = runCatching {
                showDialog()
                // Type 2 sends the region and detail address joined with no separator, and the
                // region itself is already joined with no separator by showRegionDialog.
                GN.loginService.userReceive(
                    type = 2,
                    goods_id = goodsId.toString(),
                    nickname = vipName,
                    tel = phone,
                    zt_address = region+detailAddress,
                    change_code = qrCode,
                    agent_number = agentCode
                )
            }
            // 请求成功
            result.onSuccess {
                hideDialog()
                if (it.isSuccess()) {
                    // On success it goes straight to the success screen, with no payment step.
                    startActivity(PayVipSuccessActivity::class.java)
                    finish()
                } else {
                    toast(it.responseMessage)
                }
            }
            // 请求失败
            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: " + it.message, it)
            }
        }

    }

    private fun selectAddress() {
        // Missing extras in the result become empty strings, and showing the selected-address view
        // here satisfies the guard in submitOnlineReceive.
        startActivityForResult(Intent(this, DeliveryAddressActivity::class.java), object : BaseActivity.OnActivityCallback {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (data != null && resultCode == RESULT_OK) {
                    binding.fragmentOnlinePickUp.unSelectedAddress.visibility = View.GONE
                    binding.fragmentOnlinePickUp.selectedAddress.visibility = View.VISIBLE
                    var name = data.getStringExtra("name") ?: ""
                    var phone = data.getStringExtra("phone") ?: ""
                    var address = data.getStringExtra("address") ?: ""
                    address_id = data.getStringExtra("address_id") ?: ""
                    binding.fragmentOnlinePickUp.tvName.setText(name)
                    binding.fragmentOnlinePickUp.tvTel.setText(phone)
                    binding.fragmentOnlinePickUp.tvAddress.setText(address)
                }
            }
        })
    }


    /**
     * Only swaps panel visibility and tab styling; callers set currentType themselves. The
     * selected tab gets 16sp, #333333 and pick_up_select, and the other gets 14sp and #666666,
     * with the online tab using the "_left" unselected drawable.
     */
    private fun switchOnline(onLine: Boolean) {
        binding.fragmentOnlinePickUp.rootView.setVisible(onLine)
        binding.fragmentOfflinePickUp.rootView.setVisible(!onLine)
        if (onLine) {
            binding.tvOnline.setTextColor(Color.parseColor("#333333"))
            binding.tvOnline.textSize = 16f
            binding.tvOnline.setBackgroundResource(R.drawable.pick_up_select)

            binding.tvOffline.setTextColor(Color.parseColor("#666666"))
            binding.tvOffline.textSize = 14f
            binding.tvOffline.setBackgroundResource(R.drawable.pick_up_un_select)

        } else {
            binding.tvOnline.setTextColor(Color.parseColor("#666666"))
            binding.tvOnline.textSize = 14f
            binding.tvOnline.setBackgroundResource(R.drawable.pick_up_un_select_left)

            binding.tvOffline.setTextColor(Color.parseColor("#333333"))
            binding.tvOffline.textSize = 16f
            binding.tvOffline.setBackgroundResource(R.drawable.pick_up_select)
        }
    }

    /**
     * Writes province, city and area run together into tvRegion, replacing the prompt text that
     * submitOfflineReceive rejects.
     */
    private fun showRegionDialog() {
        AddressDialog.Builder(this)
            .setTitle("选择地区")
            .setListener(object : AddressDialog.OnListener {
                override fun onSelected(
                    dialog: BaseDialog?,
                    province: String,
                    city: String,
                    area: String
                ) {
                    // 拼接字符串
                    val region = "${province}${city}${area}"
                    // 设置到 TextView
                    binding.fragmentOfflinePickUp.tvRegion.setText(region)
                }
            })
            .show()
    }


    /**
     * Assigning the params back to the view is what makes it request a new layout with the new
     * height.
     */
    private fun setViewHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
}
