/*
 * Shows one after-sales request for an order and lets the user act on it according to its status.
 * initView reads the order id and sx_type from the intent and wires the buttons. initData then
 * loads the record, and setAftersaleInfo fills the bound views and picks which actions are
 * visible. onRestart calls initData again, so coming back from another screen reloads the record.
 * Revoking and reapplying each post a request; on success they set RESULT_OK and close, and on
 * failure they only toast and log.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import com.hjq.base.utils.loadNetImage
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.AftersaleInfo
import mm.fanshanjia.cloud.databinding.ActivityAfterSalesDetailsVipBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog

/**
 * VIP用户售后订单详情
 */
class VipAfterSalesDetailsActivity : AppActivity() {

    /**
     * Read from the "order_id" extra, defaulting to 0. initData rejects 0, and the same id goes to
     * every request and to the courier screen.
     */
    var orderId = 0
    /**
     * Read from the "sx_type" extra, defaulting to 1. Only the value 2 changes anything: it hides
     * llShDz in setAftersaleInfo.
     */
    private var sxType = 1

    private lateinit var imageAdapter: ImageAdapter
    /**
     * Lazy, so the layout is inflated on first access, which setBingView makes when it sets the
     * content view.
     */
    private val binding: ActivityAfterSalesDetailsVipBinding by lazy { 
        ActivityAfterSalesDetailsVipBinding.inflate(
            layoutInflater
        )
    }
    var aftersaleId: Int = 0


    override fun setBingView() {
        setContentView(binding.root)
    }


    /**
     * Reloads the record each time the stopped activity returns, for example after
     * ReturnCourierActivity, so the status and buttons follow any change made there.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
    }


    override fun initView() {

        orderId = intent.getIntExtra("order_id", 0)
        sxType = intent.getIntExtra("sx_type", 1)

        // A span count of 1 with HORIZONTAL orientation lays the thumbnails out as a single row
        // that scrolls sideways.
        binding.rvImages.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        imageAdapter = ImageAdapter()
        binding.rvImages.adapter = imageAdapter


        binding.btnSubmit.click {
            // 去填写物流快递单号
            val returnIntent = Intent(this, ReturnCourierActivity::class.java)
            returnIntent.putExtra("order_id", orderId)
            startActivity(returnIntent)
        }

        binding.tvCopy.click {
            // Builds the copied text from what the views currently show: the name/phone line, a
            // newline, then the address.
            val address = "${binding.tvNamePhone.text}\n${binding.tvAddress.text}"
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("address", address)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showLong("地址已复制")
        }

        // 撤销售后
        binding.tvAction.click {
            showRevokeDialog()
        }
    }




    override fun initData() {

        // Without a positive id there is nothing to request, so the screen closes before any
        // network call.
        if (orderId <= 0) {
            toast("订单ID无效")
            finish()
            return
        }

        lifecycleScope.launch {
            showDialog()
            // An exception thrown by the request is caught here and handled in onFailure, so it
            // does not end the coroutine.
            val result = runCatching {
                GN.loginService.getAftersaleInfo(orderId)
            }
            // The progress dialog is hidden first in both branches, so it never stays open after
            // the request ends.
            result.onSuccess { response ->
                hideDialog()
                if (response.isSuccess) {
                    setAftersaleInfo(response.responseData)
                } else {
                    toast(response.responseMessage)
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }
    }

    /**
     * A null record leaves every view as it was.
     */
    private fun setAftersaleInfo(data: AftersaleInfo?) {
        data?.let { info ->
            binding.apply {


                tvStatus.text = info.desc
                // Status codes choose the action. For example, 1 shows only revoke (tvAction), 2
                // shows only the courier-number button, and 6 is handled below.
                tvAction.visibility = if (info.status == 1) View.VISIBLE else View.GONE
                btnSubmit.visibility = if (info.status == 2) View.VISIBLE else View.GONE

                // 联系方式
                tvNamePhone.text = "${info.platform_info?.platform_name}  ${info.platform_info?.platform_jh_phone}"
                tvAddress.text = info.platform_info?.platform_address

                // 商品信息
                tvProductName.text = info.goods?.goods_title
                // When the string form of goods_price is empty, the bean amount with 银豆 is shown;
                // otherwise the price is shown followed by ¥.
                tvProductDesc.text = if (TextUtils.isEmpty(info.goods?.goods_price.toString())) {
                    "${info.goods?.goods_sku_bean}银豆"
                } else {
                    "${info.goods?.goods_price}¥"
                }
                // 订单信息
                tvOrderTime.text = info.goods?.goods_sku_name
                tvOrderNumber.text = info.order?.order_sn
                tvCreateTime.text = info.order?.created_at

                // 买家申请信息
                tvReason.text = info.reason
                tvDescription.text = info.aftersale_desc
                ivProduct.loadNetImage(info.goods.goods_thumb)


                // Only a non-empty image list replaces the adapter's data.
                if (info.aftersale_images.isNotEmpty()) {
                    imageAdapter.setList(info.aftersale_images)
                }

                // 商家售后意见
                if (!TextUtils.isEmpty(info.kuaidi.name)) {
                    tvShKdName.text = info.kuaidi.name
                    llShKdName.visibility = View.VISIBLE
                } else {
                    llShKdName.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(info.refund_logistics_number)) {
                    tvShKdCode.text = info.refund_logistics_number
                    llShKdCode.visibility = View.VISIBLE
                } else {
                    llShKdCode.visibility = View.GONE
                }
                tvStatus.text = info.desc
                if (!TextUtils.isEmpty(info.refuse_reason)) {
                    tvShTip.text = info.refuse_reason
                    tvShTip.visibility = View.VISIBLE
                } else {
                    tvShTip.visibility = View.GONE
                }

                // 状态为6时显示重新售后按钮
                if (info.status == 6) {
                    binding.btnSubmit.visibility = View.GONE
                    binding.llXqSh.visibility = View.VISIBLE
                    binding.btnB.visibility = View.GONE
                    binding.btnA.visibility = View.VISIBLE
                    binding.btnA.text = "重新售后"

                    // The listener is set inside setAftersaleInfo, so it uses the info from the
                    // load that set it. It resubmits the same reason_id, description and type,
                    // with the images joined by commas, for example ["a.jpg","b.jpg"] becomes
                    // "a.jpg,b.jpg".
                    binding.btnA.click {
                        lifecycleScope.launch {
                            showDialog()
                            val result = runCatching {
                                GN.loginService.aftersaleOrder(
                                    orderId.toString(),
                                    info.reason_id.toString(),
                                    info.aftersale_desc,
                                    info.aftersale_images.joinToString(","),
                                    info.type.toString()
                                )
                            }
                            result.onSuccess { response ->
                                hideDialog()
                                if (response.isSuccess) {
                                    toast("已重新申请")
                                    // RESULT_OK tells the caller the request changed, so it can
                                    // refresh before this screen finishes.
                                    setResult(Activity.RESULT_OK)
                                    finish()

                                } else {
                                    toast(response.responseMessage)
                                }
                            }.onFailure { e ->
                                hideDialog()
                                toast("网络不给力，请检查后再试")
                                LogUtils.e("okhttp", "请求失败: ${e.message}", e)

                            }
                        }
                    }

                }

                // This check runs after the status handling, so sx_type 2 hides llShDz whatever
                // the status is.
                if (sxType == 2){
                    binding.llShDz.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 显示撤销售后确认对话框
     */
    private fun showRevokeDialog() {
        // revokeAftersale is reached only through onConfirm; no cancel callback is set here.
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("确定要撤销本次售后申请吗?")
            .setConfirm("确定")
            .setCancel("取消")
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    revokeAftersale()
                }
            })
            .show()
    }

    /**
     * 撤销售后申请
     */
    private fun revokeAftersale() {
        // The revoke request is keyed by orderId, the same id used to load the record.
        lifecycleScope.launch {
            showDialog()
            val result = runCatching {
                GN.loginService.revokeAftersale(orderId)
            }
            result.onSuccess { response ->
                hideDialog()
                if (response.isSuccess) {
                    toast("撤销成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    toast(response.responseMessage)
                }
            }.onFailure { e ->
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
            }
        }
    }

    /**
     * Loads each image URL into iv_image with Glide, with corners rounded by 10 pixels.
     */
    private class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {

        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(context)
                .load(item)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.getView<ImageView>(R.id.iv_image))
        }
    }
}
