/*
 * Form screen for creating or editing a delivery address. When launched with an AddressInfo extra,
 * it fills the fields and the default switch from it and remembers its id; otherwise the form
 * starts empty. Tapping submit runs checkInput, and only if every check passes does saveAddress
 * send the form through createAddress. On success it returns RESULT_OK to the caller.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.hjq.base.utils.click
import com.hjq.base.utils.validateChinaPhone

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.AddressInfo
import mm.fanshanjia.cloud.databinding.ActivityAddDeliveryAddressBinding
import mm.fanshanjia.cloud.http.GN

class AddDeliveryAddressActivity : AppActivity() {

    /**
     * Lazy, so setBingView and initView share one inflated binding.
     */
    private val binding: ActivityAddDeliveryAddressBinding by lazy {
        ActivityAddDeliveryAddressBinding.inflate(layoutInflater)
    }

    private var isEdit = false

    var isSwitchDefault = false
    /**
     * Stays empty for a new address and holds the edited address's id otherwise; both cases are
     * sent to createAddress.
     */
    private var addressId = ""

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        intent.getParcelableExtra<AddressInfo>("address")?.apply {
            isEdit = true
            // A null id becomes an empty string, the same as for a new address.
            addressId = id ?: ""

            binding.titleBar.setTitle("修改地址")
            binding.etName.setText(name)
            binding.etPhone.setText(phone)
            binding.etAddress.setText(detail_address)
            // A missing province, city or area becomes an empty string; an empty province then
            // fails checkInput until a region is chosen.
            binding.addressView.setAddress(province ?: "", city ?: "", area ?: "")

            // Only is_default equal to 1 counts as default; any other value, including null, turns
            // the switch off.
            if (is_default == 1) {
                isSwitchDefault = true
                binding.switchDefault.setImageResource(R.drawable.thumb_on)
            } else {
                isSwitchDefault = false
                binding.switchDefault.setImageResource(R.drawable.thumb_off)
            }

        }

        binding.btnSubmit.click {
            if (checkInput()) {
                saveAddress()
            }
        }

        binding.switchDefault.click {
            // Flips the flag and the image together, so the image always shows the value that
            // saveAddress will send as 1 or 0.
            isSwitchDefault = !isSwitchDefault
            if (isSwitchDefault) {
                binding.switchDefault.setImageResource(R.drawable.thumb_on)
            } else {
                binding.switchDefault.setImageResource(R.drawable.thumb_off)
            }
        }
    }

    /**
     * 检查输入
     */
    private fun checkInput(): Boolean {

        // Checks run in form order and stop at the first failure, so only one toast appears per
        // tap.
        if (binding.etName.text.isNullOrEmpty()) {
            toast("请输入收货人姓名")
            return false
        }

        if (binding.etPhone.text.isNullOrEmpty()) {
            toast("请输入手机号码")
            return false
        }

        val phone = binding.etPhone.text
        if (!phone.validateChinaPhone()) {
            toast("请输入正确的手机号码")
            return false
        }

        if (binding.addressView.getProvince().isEmpty()) {
            toast("请选择所在地区")
            return false
        }

        if (binding.etAddress.text.isNullOrEmpty()) {
            toast("请输入详细地址")
            return false
        }

        return true
    }

    /**
     * 保存地址
     */
    private fun saveAddress() {
        lifecycleScope.launch {
            val body = try {
                // showDialog sits inside try, so both the failure path and the success path below
                // call hideDialog exactly once.
                showDialog()

                GN.loginService.createAddress(
                    addressId,
                    binding.etName.text.toString(),
                    binding.etPhone.text.toString(),
                    binding.addressView.getProvince(),
                    binding.addressView.getCity(),
                    binding.addressView.getArea(),
                    binding.etAddress.text.toString(),
                    if (isSwitchDefault) 1 else 0
                )
            } catch (e: Throwable) {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
                // Leaves the coroutine, so body is never read after a failed request.
                return@launch
            }

            hideDialog()
            if (body.isSuccess()) {
                // RESULT_OK lets the launching screen know an address was saved before this one
                // closes.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // A server-side failure keeps the form open and shows the server's message.
                toast(body.responseMessage)
            }
        }
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    override fun initData() {
    }

}
