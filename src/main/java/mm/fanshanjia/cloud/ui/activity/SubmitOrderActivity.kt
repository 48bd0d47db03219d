/*
 * Shows an order confirmation screen for one product and submits the order. initData reads the
 * product, quantity, spec, SKU ids and an optional address from the launching intent's extras.
 * setAddressInfo sets hasAddress and addressId, which submitOrder later reads. These are set from
 * the intent address or from the address screen result handled in onActivityResult. submitOrder
 * sends everything to createOrder and opens the success screen when the server reports success.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.base.utils.click
import com.hjq.base.utils.loadNetImage
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.AddressInfo
import mm.fanshanjia.cloud.bean.PreOrderData
import mm.fanshanjia.cloud.databinding.ActivitySubmitOrderBinding
import mm.fanshanjia.cloud.http.GN

class SubmitOrderActivity : AppActivity() {
    private lateinit var preOrderData: PreOrderData
    /**
     * Stays 1 unless the intent supplies "quantity". It is shown as "x1" and sent to createOrder
     * as text.
     */
    var quantity = 1
    private var specText: String = ""
    private val binding by lazy { ActivitySubmitOrderBinding.inflate(layoutInflater) }
    /**
     * Set only by setAddressInfo. submitOrder checks it to block orders with no address.
     */
    private var hasAddress = false // 是否已绑定地址
    var skuIdsStr = ""
    /**
     * The address id sent with the order. It is empty until an address is set.
     */
    var addressId = ""
    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // 选择收货地址
        binding.layoutAddress.click {
            startActivityForResult(
                Intent(this, DeliveryAddressActivity::class.java),
                1001
            )
        }
        // 提交
        binding.btnSubmit.click {
            submitOrder()
        }
    }

    override fun initData() {
        intent.extras?.let {
            // The "preOrderData" extra must be present, or !! throws. If there are no extras at
            // all, preOrderData stays uninitialized and setProductInfo throws.
            preOrderData = it.getParcelable("preOrderData")!!
            quantity = it.getInt("quantity", 1)
            specText = it.getString("spec", "")
            skuIdsStr = it.getString("skuIdsStr", "")
            addressInfo = it.getParcelable("addressInfo")
        }

        setProductInfo()
        //添加收件地址
        if (addressInfo == null || addressInfo?.id?.isEmpty() != false) {
            setAddressInfo()
        } else {
            addressInfo?.let {
                setAddressInfo(
                    true,
                    it.name ?: "",
                    it.phone ?: "",
                    "${it.province ?: ""} ${it.city ?: ""} ${it.area ?: ""} ${it.detail_address ?: ""}",
                    it.id.toString()
                )
            }
        }

    }

    private fun setProductInfo() {
        binding.apply {
            // 商品信息绑定
            ivProduct.loadNetImage(preOrderData.goods_thumb)
            tvProductName.text = preOrderData.goods_title
            tvProductSpec.text = "规格：" + specText
            // Shows raw numbers with no unit or formatting. The total comes from preOrderData and
            // is not recomputed from the quantity.
            tvProductPrice.text = preOrderData.goods_bean.toString()
            tvProductCount.text = "x$quantity"
            tvPriceYf.text = preOrderData.yf.toString()
            tvTotalPrice.text = preOrderData.all_goods_bean.toString()
        }
    }

    private var addressInfo: AddressInfo? = null
    private fun setAddressInfo(
        hasAddress: Boolean = false,
        name: String = "",
        phone: String = "",
        address: String = "",
        address_id: String = ""
    ) {
        // A call with the defaults clears addressId and sets hasAddress to false.
        addressId = address_id
        this.hasAddress = hasAddress
        binding.apply {
            if (hasAddress) {
                // 有地址，隐藏提示，显示地址信息
                tvNoAddress.visibility = View.GONE
                tvAddressHint.visibility = View.GONE
                layoutAddressInfo.visibility = View.VISIBLE
                tvNamePhone.text = "$name $phone"
                tvAddress.text = address
            } else {
                // 没有地址，显示提示，隐藏地址信息
                tvNoAddress.visibility = View.VISIBLE
                tvAddressHint.visibility = View.VISIBLE
                layoutAddressInfo.visibility = View.GONE
            }
        }
    }

    // 提交订单
    private fun submitOrder() {
        if (!hasAddress) {
            ToastUtils.showLong("请先添加收货地址")
            return
        }
        lifecycleScope.launch {
            // Any exception from showDialog or createOrder goes to onFailure. Both branches hide
            // the dialog.
            runCatching {
                showDialog()
                GN.loginService.createOrder(
                    preOrderData.id.toString(),
                    skuIdsStr,
                    quantity.toString(),
                    addressId.toString(),
                    preOrderData.all_goods_bean.toString(),
                )


            }.onSuccess {
                hideDialog()
                // The request reached the server but was rejected. The server's message is shown
                // and the screen stays open.
                if (it.isSuccess()) {
                    val orderBean = it.getResponseData()
                    val intent = Intent(this@SubmitOrderActivity, RedemptionSuccessfulActivity::class.java)
                    // If the response data is null, the extra becomes the string "null".
                    intent.putExtra("order_id",orderBean?.order_id.toString())
                    startActivity(intent)
                    // Closes this screen so Back does not return to an already submitted order.
                    finish()
                } else {
                    toast(it.getResponseMessage())
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }

    }

    // 接收地址选择页返回的地址
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only responses to request 1001 with RESULT_OK count. A cancelled selection keeps the
        // current address.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            data?.let {
                val name = it.getStringExtra("name") ?: ""
                val phone = it.getStringExtra("phone") ?: ""
                val address = it.getStringExtra("address") ?: ""
                val selectedAddressId = it.getStringExtra("address_id") ?: ""
                addressId = selectedAddressId
                setAddressInfo(true, name, phone, address, selectedAddressId)
            }
        }
    }
}
