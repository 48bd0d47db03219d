/*
 * Shows one exchangeable product: initData reads goods_id from the intent, fetches the detail
 * through GN.loginService inside lifecycleScope, keeps it in goodsDetail and fills the name,
 * price, sales text, an HTML description, a paging image carousel and a vertical list of detail
 * images. initView has to run before any response arrives, because setProductImages uses the
 * lateinit adapters it creates. The exchange button does nothing until a detail has loaded. After
 * that it opens ProductSpecDialog, whose confirm callback forwards the chosen order data to
 * SubmitOrderActivity and closes this screen.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.click
import com.hjq.base.utils.loadLocalHtmlData
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.bean.GoodsDetailResponse
import mm.fanshanjia.cloud.databinding.ActivityProductDetailsBinding
import mm.fanshanjia.cloud.dialog.ProductSpecDialog
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.util.showWarnDialogExt

class ProductDetailsActivity : AppActivity() {

    /**
     * Inflated on first access, which happens in setBingView when the root view is set as the
     * content.
     */
    private val binding by lazy { ActivityProductDetailsBinding.inflate(layoutInflater) }
    private lateinit var productImageAdapter: ProductImageAdapter
    private lateinit var detailImageAdapter: DetailImageAdapter
    /**
     * Kept as fields so the page-change callback can read the current carousel size.
     */
    private val detailImageList = arrayListOf<String>()
    private val productImageList = arrayListOf<String>()
    /**
     * Stays null until a successful response with non-null data arrives, and the exchange click is
     * ignored while it is null.
     */
    private var goodsDetail: GoodsDetailResponse? = null
    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // 初始化商品图片ViewPager
        productImageAdapter = ProductImageAdapter()
        binding.vpProduct.adapter = productImageAdapter

        // 监听页面切换，更新指示器
        binding.vpProduct.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position is zero-based, so the second page of four images shows "2/4".
                binding.tvImageIndicator.text = "${position + 1}/${productImageList.size}"
            }
        })

        // 初始化详情图片RecyclerView
        binding.rvDetailImages.layoutManager = LinearLayoutManager(this)
        detailImageAdapter = DetailImageAdapter()
        binding.rvDetailImages.adapter = detailImageAdapter

        // 初始化点击事件
        binding.btnExchange.click {
            // 显示规格选择弹窗
            goodsDetail?.let { detail ->
                showSpecDialog(detail)
            }
        }
    }

    override fun initData() {
        // 从意图中获取商品ID
        val goodsId = intent.getIntExtra("goods_id", -1)
        if (goodsId == -1) {
            toast("商品ID不能为空")
            finish()
            return
        }
        lifecycleScope.launch {
            // Both showDialog and the request run inside runCatching, so an exception from either
            // goes to onFailure, which hides the dialog again.
            runCatching {
                showDialog()
                GN.loginService.getGoodsDetail("$goodsId")
            }.onSuccess { data ->
                hideDialog()
                // A successful response with null responseData updates nothing and shows no
                // message.
                if (data.isSuccess()) {
                    data.responseData?.let { responseData ->
                        goodsDetail = responseData
                        // 设置商品信息
                        setProductInfo(responseData)
                        // 设置图片数据
                        setProductImages(responseData)
                    }
                } else {
                    toast(data.responseMessage)
                }
            }.onFailure {
                hideDialog()
                toast("网络不给力，请检查后再试")
                //打印日志
                LogUtils.e("okhttp","请求失败: ${it.message}", it)
            }
        }

    }

    /**
     * 设置商品信息
     */
    private fun setProductInfo(detail: GoodsDetailResponse) {
        binding.apply {
            // 设置商品名称
            tvProductName.text = detail.goods_title
            // 设置商品价格（这里使用goods_bean作为价格）
            tvProductPrice.text = detail.goods_bean.toString()
            // 设置兑换数量
            tvExchangeCount.text = "已兑换${detail.virtual_sales}"

            // Turns off the WebView's nested scrolling before the HTML is loaded into it.
            wvProductDesc.isNestedScrollingEnabled = false
            // 加载商品详情HTML
            wvProductDesc.loadLocalHtmlData(detail.goods_desc)
        }
    }

    /**
     * 设置商品图片数据
     */
    private fun setProductImages(detail: GoodsDetailResponse) {
        // 合并商品图片（包含缩略图和详情图片）
        productImageList.clear()
        // The thumbnail goes first, so with three goods_images the carousel has four pages and the
        // indicator starts at "1/4".
        productImageList.add(detail.goods_thumb) // 添加缩略图
        productImageList.addAll(detail.goods_images) // 添加详情图片
        productImageAdapter.setList(productImageList)
        // 更新页码
        binding.tvImageIndicator.text = "1/${productImageList.size}"

        // 设置详情图片
        detailImageList.clear()
        // Unlike the carousel, the detail list holds only goods_images and leaves out the
        // thumbnail.
        detailImageList.addAll(detail.goods_images)
        detailImageAdapter.setList(detailImageList)
    }

    /**
     * 显示规格选择弹窗
     */
    private fun showSpecDialog(detail: GoodsDetailResponse) {
        val dialog = ProductSpecDialog(this)
        dialog.setData(
            detail.goods_thumb,
            detail.goods_title,
            detail.goods_bean.toString(),
            detail.goods_spu,
            detail.id
        )
        // The callback supplies the selected spec map, the quantity, the pre-order data and the
        // SKU IDs, and all of them are forwarded to the order screen.
        dialog.setOnConfirmListener { selectedSpecs, quantity, preOrderData,skuIds ->
            // 处理用户选择的规格和数量，跳转到提交订单页
            val intent = Intent(this, SubmitOrderActivity::class.java).apply {
                putExtra("preOrderData", preOrderData)
                putExtra("quantity", quantity)
                putExtra("skuIdsStr", skuIds)
                putExtra("addressInfo", preOrderData.default_address)
                // 将规格Map转换为字符串
                putExtra("spec", if (selectedSpecs.isEmpty()) "默认规格" else selectedSpecs.entries.joinToString(" ") { "${it.key}：${it.value}" })
            }
            startActivity(intent)
            // Finishing right after the launch removes this screen, so going back from the order
            // page does not return here.
            finish()
        }
        dialog.show()
    }

    private fun showWarnDialog() {
        // When the warning dialog's action fires, its callback opens DoTaskActivity.
        showWarnDialogExt("银豆不足，做任务赚取银豆"){
            startActivity(DoTaskActivity::class.java)
        }
    }

    /**
     * 商品图片适配器
     */
    private class ProductImageAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_image) {

        /**
         * The item string is passed to Glide as the load source for the carousel page's iv_image.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            // 使用Glide加载图片
            Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.iv_image))
        }
    }

    /**
     * 详情图片适配器（垂直滑动）
     */
    private class DetailImageAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_detail_image) {

        /**
         * Works like the carousel adapter, but binds into the item_detail_image layout that the
         * vertical list uses.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            // 使用Glide加载图片
            Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.iv_image))
        }
    }

}
