/*
 * Shows the details of one after-sales request and lets the user act on it. The order id comes
 * from the launching Intent, and initData loads the record over the network. setAftersaleInfo then
 * fills the views and shows or hides the actions according to the status. Revoking goes through a
 * confirmation dialog, and re-applying sends the previous request's data again. Either action,
 * when it succeeds, sets RESULT_OK and closes the screen. onRestart reloads the record, so the
 * screen shows fresh data whenever it returns to the foreground.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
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
import mm.fanshanjia.cloud.databinding.ActivityAfterSalesDetailsBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog

/**
 * 售后详情界面
 */
class AfterSalesDetailsActivity : AppActivity() {

    /**
     * The binding is inflated lazily on first access, and setBingView uses it as the content view.
     */
    private val binding: ActivityAfterSalesDetailsBinding by lazy {
        ActivityAfterSalesDetailsBinding.inflate(layoutInflater)
    }

    override fun setBingView() {
        // 设置内容视图
        setContentView(binding.root)
    }

    private lateinit var imageAdapter: ImageAdapter
    /**
     * This stays 0 when the "order_id" extra is missing, and initData treats that as invalid.
     */
    private var orderId = 0
    /**
     * Reloads the record after the activity was stopped, for example on returning from
     * ReturnCourierActivity.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
    }

    override fun initView() {
        orderId = intent.getIntExtra("order_id", 0)

        // With a span count of 1 and horizontal orientation, the attachment images form a single
        // row that scrolls sideways.
        binding.rvImages.layoutManager = GridLayoutManager(this, 1,GridLayoutManager.HORIZONTAL,false)
        imageAdapter = ImageAdapter()
        binding.rvImages.adapter = imageAdapter

        // Passes the same order id on to the courier screen.
        binding.btnSubmit.click {
            val drid = Intent(this, ReturnCourierActivity::class.java)
            drid.putExtra("order_id", orderId)
            startActivity(drid)
        }
        binding.tvCopy.click {
            // The clipboard text is the name and phone line, a newline, then the address, e.g.
            // "Shop  123" and then "Road 5" on the next line.
            val s = binding.tvNamePhone.text.toString()+"\n"+binding.tvAddress.text
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("address",s))
            ToastUtils.showLong("地址已复制")
        }
        binding.tvAction.click {
            showRevokeDialog()
        }
    }
    // 初始化网络请求
    override fun initData() {
        // A missing or non-positive id shows a toast and closes the screen before any request is
        // made.
        if(orderId <=0){
            toast("订单ID无效");
            finish()
            return;
        }
        lifecycleScope.launch {
            // showDialog is inside runCatching, so an exception from it or from the request both
            // land in onFailure. Both paths hide the loading dialog.
            val result = runCatching {
                showDialog()
                GN.loginService.getAftersaleInfo(
                    orderId
                )
            }

            result.onSuccess {
                hideDialog()
                // A response can arrive and still report failure. In that case only the server's
                // message is shown.
                if (it.isSuccess) {
                    val data = it.responseData
                    setAftersaleInfo(data)
                } else {
                    toast(it.responseMessage)
                }
            }

            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }
    /**
     * 设置售后详情
     */
    private fun setAftersaleInfo(data: AftersaleInfo?){
        // A null payload leaves every view as it was.
        if(null == data){
            return ;
        }
        binding.tvStatus.text = this@AfterSalesDetailsActivity.let { data.desc }
        // Status 1 shows the revoke action and status 2 shows the courier button. Any other status
        // hides both here.
        binding.tvAction.visibility = if (data.status == 1){ View.VISIBLE }else{ View.GONE }
        binding.btnSubmit.visibility = if (data.status == 2){ View.VISIBLE }else{ View.GONE }
        binding.tvNamePhone.text = data.platform_info?.platform_name + "  " + data.platform_info?.platform_jh_phone
        binding.tvAddress.text = data.platform_info?.platform_address
        binding.tvProductName.text = data.goods?.goods_title
        // An empty price string shows the sku bean value with 银豆 appended. Otherwise the price is
        // shown with ¥ after it, e.g. 9.9 becomes "9.9¥".
        binding.tvProductDesc.text = if(TextUtils.isEmpty(data.goods?.goods_price.toString())){ data.goods?.goods_sku_bean.toString() + "银豆" }else{ data.goods?.goods_price.toString() + '¥' }
        binding.tvOrderTime.text = data.goods?.goods_sku_name
        binding.tvOrderNumber.text = data.order?.order_sn
        binding.tvCreateTime.text = data.order?.created_at
        binding.tvReason.text = data.reason
        binding.tvDescription.text = data.aftersale_desc
        binding.ivProduct.loadNetImage(data.goods.goods_thumb)
        // An empty image list leaves the adapter's current list in place.
        if(data.aftersale_images.isNotEmpty()){
            imageAdapter.setList(data.aftersale_images)
        }
        // The courier name row and the tracking number row are each shown only when their text is
        // non-empty.
        if (!TextUtils.isEmpty(data.kuaidi.name)){
            binding.tvShKdName.text = data.kuaidi.name
            binding.llShKdName.visibility = View.VISIBLE
        }else{
            binding.llShKdName.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(data.refund_logistics_number)){
            binding.tvShKdCode.text = data.refund_logistics_number
            binding.llShKdCode.visibility = View.VISIBLE
        }else{
            binding.llShKdCode.visibility = View.GONE
        }
        binding.tvStatus.text = data.desc
        if (!TextUtils.isEmpty(data.refuse_reason)){
            binding.tvShTip.text = data.refuse_reason
            binding.tvShTip.visibility = View.VISIBLE
        }else{
            binding.tvShTip.visibility = View.GONE
        }
        // Status 6 hides the courier button and shows the llXqSh area with only btnA visible. btnA
        // is then used to re-apply.
        if(data.status == 6){
            binding.btnSubmit.visibility = View.GONE
            binding.llXqSh.visibility = View.VISIBLE
            binding.btnB.visibility = View.GONE
            binding.btnA.visibility = View.VISIBLE
            binding.btnA.text = "重新售后"
            // The handler is attached again on every refresh. It captures the data from that
            // refresh, so a re-application uses the latest record.
            binding.btnA.click{
                lifecycleScope.launch {
                    val result = runCatching {
                        showDialog()
                        // The re-application reuses the previous reason id, description and type,
                        // with the image URLs joined by commas into one string.
                        GN.loginService.aftersaleOrder(
                            orderId.toString(),
                            data.reason_id.toString(),
                            data.aftersale_desc,
                            data.aftersale_images.joinToString(","),
                            data.type.toString()
                        )
                    }

                    result.onSuccess {
                        hideDialog()
                        if (it.isSuccess) {
                            toast("已重新申请")
                            // Reports RESULT_OK to any caller that started this screen for a
                            // result, then closes it.
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            toast(it.responseMessage)
                        }
                    }

                    result.onFailure {
                        hideDialog()
                        toast("网络不给力，请检查后再试")
                        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                    }
                }
            }
        }

    }

    /**
     * Binds each image URL to iv_image through Glide, with corners rounded by a radius of 10.
     */
    private class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(context)
                .load(item)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.getView<ImageView>(R.id.iv_image))
        }
    }
    /**
     * 弹出MessageDialog弹窗
     */
    private fun showRevokeDialog() {
        // Only the confirm button reaches revokeAftersale. Cancel just falls back to the
        // listener's default behaviour.
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setMessage("确定要撤销本次售后申请吗?")
            .setConfirm("确定")
            .setCancel("取消")
            .setListener(object : MessageDialog.OnListener{
                override fun onConfirm(dialog: BaseDialog?) {
                    revokeAftersale()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                }
            })
            .show()
    }

    /**
     * 撤销售后申请
     */
    private fun revokeAftersale(){
        // Follows the same request pattern as initData, with the loading dialog hidden on both
        // outcomes. A server-side failure keeps the screen open and shows its message.
        lifecycleScope.launch {
            val result = runCatching {
                showDialog()
                GN.loginService.revokeAftersale(orderId)
            }
            result.onSuccess {
                hideDialog()
                if (it.isSuccess) {
                    toast("撤销成功")
                    // After a successful revoke the screen closes, so the caller can refresh its
                    // own list.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    toast(it.responseMessage)
                }
            }

            result.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                LogUtils.e("okhttp", "请求失败: ${it.message}", it)
            }
        }
    }
}
