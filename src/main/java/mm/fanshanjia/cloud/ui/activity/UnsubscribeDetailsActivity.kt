/*
 * Shows one refund order's details: a status header, the refund amount, product and order fields,
 * a reason and description, plus a three-column image grid and a rebuy button that only pops a
 * toast. The view binding supplies the content view and every widget. initView builds the grid and
 * its adapter, and initData then fills the text fields with fixed literal strings.
 */
package mm.fanshanjia.cloud.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.click
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityUnsubscribeDetailsBinding

class UnsubscribeDetailsActivity  :  AppActivity(){

    /**
     * Inflated on first access, so setBingView's use of binding.root creates it and later reads
     * reuse the same instance.
     */
    private val binding: ActivityUnsubscribeDetailsBinding by lazy {
        ActivityUnsubscribeDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in initView but read in initData, so initView must run first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageAdapter: ImageAdapter

    private val imageList = mutableListOf<String>()

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // Each row holds three image cells.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        imageAdapter = ImageAdapter()
        binding.rvImages.adapter = imageAdapter

        binding.btnRebuy.click {
            ToastUtils.showLong("再次订购")
        }
    }

    override fun initData() {
        setOrderInfo(
            statusTitle = "已退款",
            statusDesc = "您支付的费用已原路返回",
            refundAmount = "¥499",
            productName = "我的专属礼品权益",
            productDesc = "品牌手机一部",
            orderTime = "2023-06-05 16:24:03",
            orderNumber = "767568908963576876988",
            createTime = "2023-06-05 16:24:03",
            reason = "温柔了我请你",
            description = "温柔了我请你去我家近期无礼不入课件请问哪几期我看见人"
        )

        imageAdapter.setList(imageList)
    }

    /**
     * Copies each argument into the TextView of the same role; apply lets the views be named
     * without the binding prefix.
     */
    private fun setOrderInfo(
        statusTitle: String,
        statusDesc: String,
        refundAmount: String,
        productName: String,
        productDesc: String,
        orderTime: String,
        orderNumber: String,
        createTime: String,
        reason: String,
        description: String
    ) {
        binding.apply {
            tvStatusTitle.text = statusTitle
            tvStatusDesc.text = statusDesc
            tvRefundAmount.text = refundAmount
            tvProductName.text = productName
            tvProductDesc.text = productDesc
            tvOrderTime.text = orderTime
            tvOrderNumber.text = orderNumber
            tvCreateTime.text = createTime
            tvReason.text = reason
            tvDescription.text = description
        }
    }

    // 图片适配器
    private class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
        override fun convert(holder: BaseViewHolder, item: String) {}
    }
}
