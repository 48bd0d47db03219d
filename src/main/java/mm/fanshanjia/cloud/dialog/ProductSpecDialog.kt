/*
 * Bottom-sheet dialog where the user picks one value per specification group and a quantity, then
 * requests a pre-order for the goods. setData fills the header and the outer group list. Each
 * group row builds an inner grid, and a tap there records the value in selectedSpecs and rebuilds
 * selectedSkuIds in group order. Once every group has a value, the dialog fetches that SKU's unit
 * bean price, image and stock. Confirm checks the selections and sends goodsId, the comma-joined
 * SKU ids and quantity; a successful reply goes to the confirm listener and closes the dialog.
 */
package mm.fanshanjia.cloud.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.base.utils.click
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.bean.GoodsSpu
import mm.fanshanjia.cloud.bean.PreOrderData
import mm.fanshanjia.cloud.bean.Sku
import mm.fanshanjia.cloud.databinding.DialogProductSpecBinding
import mm.fanshanjia.cloud.http.GN

/**
 * Selection state is split between the dialog's fields and the isSelected flags on the shared Sku
 * objects, which both adapters read and write.
 */
class ProductSpecDialog(context: Context) : BottomSheetDialog(context) {
    private val binding = DialogProductSpecBinding.inflate(layoutInflater)
    /**
     * Starts at 1. The minus button never takes it below 1, and the plus button has no upper
     * limit.
     */
    private var quantity = 1
    /**
     * First parsed from setData's price string, then replaced by goods_bean whenever getSkuMoney
     * succeeds.
     */
    private var currentGoodsBean: Int = 0 // 当前规格对应的豆子单价
    private var goodsId: Int = 0
    /**
     * Maps group name to chosen value. mutableMapOf keeps insertion order, so a group picked again
     * keeps its first position in the summary text.
     */
    internal var selectedSpecs: MutableMap<String, String> = mutableMapOf()
    /**
     * Ordered by group position in the adapter, not by tap order, because collectSkuIdsInOrder
     * rebuilds it on every tap.
     */
    private var selectedSkuIds: MutableList<Int> = mutableListOf()
    /**
     * Receives the chosen specs, the quantity, the pre-order response data and the comma-joined
     * SKU id string.
     */
    private var onConfirmListener: ((Map<String, String>, Int, PreOrderData, String) -> Unit)? = null
    private var onInsufficientBean: (() -> Unit)? = null  // 豆子不足回调

    init {
        setContentView(binding.root)
        // 获取容器并设置为展开状态
        val container = binding.root.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(container)
        // 设置不可隐藏，保持展开状态
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // 透明背景，只给顶部设置圆角
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The plain root colour is overwritten a few lines below. The window background is cleared
        // so that only the top-rounded drawable shows.
        binding.root.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        // 重新设置顶部圆角背景
        val topRoundBackground = ContextCompat.getDrawable(context, R.drawable.bg_white_top_radius)
        binding.root.background = topRoundBackground
        
        // spec1Adapter is created inside initView, so setData called after construction finds a
        // non-null adapter.
        initView()
    }


    private fun initView() {
        
        // 关闭按钮
        binding.ivClose.click { dismiss() }

     
        // 减少数量
        binding.ivMinus.click {
            if (quantity > 1) {
                quantity--
                updateQuantity()
                updatePrice()
            }
        }

        // 增加数量
        binding.ivPlus.click {
            quantity++
            updateQuantity()
            updatePrice()
        }

        // 确认按钮
        binding.btnConfirm.click {
            // 检查是否选择了规格
            val spec1Data = spec1Adapter?.data
            // Validation runs only when at least one group has SKUs; otherwise confirm goes
            // straight to preOrder.
            if (!spec1Data.isNullOrEmpty() && spec1Data.any { it.sku.isNotEmpty() }) {
                // 如果有规格数据，检查是否选择了规格
                if (selectedSpecs.isEmpty()) {
                    Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show()
                    return@click
                }
                
                // 检查是否每个规格组都选择了值
                spec1Data.forEach { spu ->
                    if (!selectedSpecs.containsKey(spu.attr_name)) {
                        Toast.makeText(context, "请选择${spu.attr_name}", Toast.LENGTH_SHORT).show()
                        return@click
                    }
                }
            }
            
            preOrder()
        }

        // 初始化大规格适配器
        binding.chipGroupSpec1.layoutManager = LinearLayoutManager(binding.chipGroupSpec1.context)
        spec1Adapter = BigSpecAdapter()
        binding.chipGroupSpec1.adapter = spec1Adapter
    }

    private fun updateQuantity() {
        binding.tvQuantity.text = quantity.toString()
    }

    private fun updatePrice() {
        // Example: a unit price of 25 beans and a quantity of 3 show 75.
        val totalPrice = currentGoodsBean * quantity
        binding.tvProductPrice.text = totalPrice.toString()
    }

    // ========== 大规格适配器 ==========
    internal var spec1Adapter: BigSpecAdapter? = null

    /**
     * There is one row per GoodsSpu. Every bind builds a new SpecAdapter over the same Sku list,
     * so selection flags survive rebinding.
     */
    internal inner class BigSpecAdapter : BaseQuickAdapter<GoodsSpu, BaseViewHolder>(R.layout.item_product_spec_big) {   // 大规格项布局
        override fun convert(holder: BaseViewHolder, item: GoodsSpu) {
            holder.setText(R.id.tv_spec_name, item.attr_name)
            val recyclerView = holder.getView<RecyclerView>(R.id.chip_group_spec_item)
            // 使用 GridLayoutManager，每行3个
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            // 小规格适配器
            val spec2Adapter = SpecAdapter(item.attr_name)
            spec2Adapter.setList(item.sku)
            recyclerView.adapter = spec2Adapter
        }
    }

    // ========== 小规格适配器 ==========
    internal inner class SpecAdapter(val specName: String) : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_product_spec) {
        // 小规格项布局
        override fun convert(holder: BaseViewHolder, item: Sku) {
            holder.setText(R.id.tv_spec, item.value)
            val textView = holder.getView<TextView>(R.id.tv_spec)
            textView.isSelected = item.isSelected
            textView.setTextColor(
                if (item.isSelected) textView.context.getColor(R.color.white) else textView.context.getColor(R.color.app_text_color_black)
            )
            
            // data here is only this group's SKUs, so clearing it makes the choice single-select
            // within the group.
            textView.click {
                // 同组内互斥
                data.forEach { it.isSelected = false }
                item.isSelected = true
                // Choosing another value in the same group overwrites the entry and does not add a
                // second one.
                selectedSpecs[specName] = item.value
                // 收集所有选中的sku id，按顺序
                collectSkuIdsInOrder()
                // 更新显示
                updateSelectedSpecsText()
                
                // 检查是否所有规格组都已选择，如果都选择了则获取SKU价格
                val spec1Data = spec1Adapter?.data
                // Compares the number of chosen groups with the number of groups. Example: with 2
                // groups, the price request fires on the tap that fills the second group.
                if (spec1Data != null && selectedSpecs.size == spec1Data.size) {
                    getSkuMoney()
                }
                
                // Redraws only this group's grid so that the selected and unselected colours
                // follow the flags.
                notifyDataSetChanged()
            }
        }
    }

    // 更新已选规格文本
    internal fun updateSelectedSpecsText() {
        if (selectedSpecs.isEmpty()) {
            binding.tvSelectedSpec.text = "请选择规格"
        } else {
            // 显示所有已选择的规格，按照首次选择的顺序
            val selectedText = selectedSpecs.entries.joinToString(" ") { "${it.key}：${it.value}" }
            binding.tvSelectedSpec.text = "已选：$selectedText"
        }
    }

    // 设置数据
    fun setData(imageUrl: String, productName: String, price: String, spec1List: List<GoodsSpu>, goodsId: Int) {
        this.goodsId = goodsId
        binding.apply {
            Glide.with(context).load(imageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(16))).into(ivProduct)
            tvProductName.text = productName
            // Price text that does not parse as an integer gives 0 until getSkuMoney supplies a
            // value.
            currentGoodsBean = price.replace("", "").toIntOrNull() ?: 0
            updatePrice()
            // Groups are shown only when at least one group has SKUs, which is the same test used
            // by confirm and preOrder.
            if (spec1List.isNotEmpty() && spec1List.any { it.sku.isNotEmpty() }) {
                tvSelectedSpec.text = "请选择规格"
                chipGroupSpec1.visibility = View.VISIBLE
                spec1Adapter?.setList(spec1List)
            } else {
                tvSelectedSpec.text = "默认规格"
                chipGroupSpec1.visibility = View.GONE
                // 没有规格数据时，直接启用确认按钮
                btnConfirm.isEnabled = true
                btnConfirm.setBackgroundResource(R.drawable.bg_button_filled) // 设置为可点击状态
            }
        }
    }


    
    // 预订单接口请求
    private fun preOrder() {
        lifecycleScope.launch {
            try {
                // 拼接选中的skuIds
                val spec1Data = spec1Adapter?.data
                // Example: selected ids [5, 12] give "5,12". When no group has SKUs the string is
                // empty, so a toast shows and no request is sent.
                val skuIdsString = if (!spec1Data.isNullOrEmpty() && spec1Data.any { it.sku.isNotEmpty() }) {
                    selectedSkuIds.joinToString(",")
                } else {
                    ""  // 没有规格数据时为空字符串
                }
                
                // skuIds为空时提示并结束
                if (skuIdsString.isEmpty()) {
                    Toast.makeText(context, "商品数据异常，请选择其他商品", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                
                val response = GN.loginService.preOrder(goodsId, skuIdsString, quantity)
                // Success needs both code 200 and non-null data. Other codes show the server's
                // message and leave the dialog open.
                if (response.code == 200) {
                    val orderData = response.data
                    if (orderData != null) {
                        onConfirmListener?.invoke(selectedSpecs, quantity, orderData, skuIdsString)
                        // The listener runs before dismiss and gets the live selectedSpecs map,
                        // which show clears the next time the dialog opens.
                        dismiss()
                    } else {
                        Toast.makeText(context, "创建订单失败", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception thrown in the request or its handling ends in the same generic
                // toast.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setOnConfirmListener(listener: (Map<String, String>, Int, PreOrderData, String) -> Unit) {
        onConfirmListener = listener
    }
    
    fun setOnInsufficientBean(listener: () -> Unit) {
        onInsufficientBean = listener
    }

    // 根据选中的规格获取SKU价格、图片和库存
    internal fun getSkuMoney() {
        // Returns without a request when nothing is selected.
        if (selectedSkuIds.isEmpty()) {
            return
        }
        
        lifecycleScope.launch {
            try {
                val skuIdsString = selectedSkuIds.joinToString(",")
                // Sends the same group-ordered id string that preOrder later sends.
                val response = GN.loginService.getSkuMoney(goodsId, skuIdsString)
                if (response.code == 200) {
                    val skuData = response.data
                    if (skuData != null) {
                        // 更新当前规格信息
                        currentGoodsBean = skuData.goods_bean
                        // 更新价格显示
                        updatePrice()
                        // 更新商品图片（如果有）
                        if (!skuData.sku_image.isNullOrEmpty()) {
                            Glide.with(context)
                                .load(skuData.sku_image)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
                                .into(binding.ivProduct)
                        }
                        
                        // 检查库存
                        if (skuData.stock <= 0) {
                            Toast.makeText(context, "商品库存不足", Toast.LENGTH_SHORT).show()
                            // 禁用确认按钮
                            binding.btnConfirm.isEnabled = false
                            binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_filled_grey)
                        } else {
                            // 库存充足，启用按钮
                            binding.btnConfirm.isEnabled = true
                            binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_filled)
                        }
                    } else {
                        Toast.makeText(context, "请选择其他规格", Toast.LENGTH_SHORT).show()
                        // 禁用确认按钮
                        binding.btnConfirm.isEnabled = false
                        binding.btnConfirm.setBackgroundResource(R.drawable.bg_button_filled_grey)
                    }
                } else {
                    Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(context, "获取价格信息失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 按照规格组顺序收集选中的SKU ID
    internal fun collectSkuIdsInOrder() {
        // Cleared first so that ids from values no longer selected drop out. Groups with no
        // selected SKU are skipped, so the list can be shorter than the number of groups.
        selectedSkuIds.clear()
        spec1Adapter?.data?.forEach { spu ->
            val selectedSku = spu.sku.find { it.isSelected }
            selectedSku?.let { selectedSkuIds.add(it.id) }
        }
    }

    /**
     * Every opening clears selections and flags after super.show. Quantity, unit price and the
     * displayed total keep their earlier values.
     */
    override fun show() {
        super.show()
        // 重置状态
        selectedSpecs.clear()
        selectedSkuIds.clear()
        binding.tvSelectedSpec.text = "请选择规格"
        // 重置确认按钮状态
        binding.btnConfirm.isEnabled = true
        // 清除所有选中状态
        spec1Adapter?.data?.forEach { spu ->
            spu.sku.forEach { sku ->
                sku.isSelected = false
            }
        }
        // Redraws the group rows, which rebuilds each inner grid from the cleared flags.
        spec1Adapter?.notifyDataSetChanged()
    }
}
