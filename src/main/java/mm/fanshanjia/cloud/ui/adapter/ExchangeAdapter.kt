/*
 * Binds each GoodsItem to an exchange goods row: its title, its bean price as text and its
 * thumbnail loaded by Glide. LoadMoreModule adds paging support to the list.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.bean.GoodsItem

/**
 * @desc: 兑换Adapter
 */
class ExchangeAdapter : BaseQuickAdapter<GoodsItem, BaseViewHolder>(
    R.layout.item_exchange_adapter
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsItem) {
        holder.setText(R.id.goods_title_tv,item.goods_title)
        // goods_bean is converted with toString because setText with an Int would be taken as a
        // string resource id.
        holder.setText(R.id.goods_bean_tv,item.goods_bean.toString())
        // The thumbnail's corners are rounded to a radius of 10 pixels.
        Glide.with(context)
            .load(item.goods_thumb)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
            .into(holder.getView<ImageView>(R.id.goods_image_iv))
    }
}
