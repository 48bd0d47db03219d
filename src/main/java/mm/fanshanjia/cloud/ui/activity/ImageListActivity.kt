/*
 * Shows a two-column grid of images from a fixed list of URLs and opens the detail pager when one
 * is tapped. initView builds the adapter and grid, and initData fills the adapter. The click
 * listener passes the tapped index and the whole list to ImageDetailActivity.start, so the detail
 * page opens on that image and the user can swipe through the rest. Only the index links the two
 * screens, so the grid and the detail page must see the URLs in the same order.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityImageListBinding

class ImageListActivity : AppActivity() {

    private val binding by lazy {
        ActivityImageListBinding.inflate(layoutInflater)
    }

    // BRVAH 适配器
    private lateinit var adapter: ImageAdapter

    companion object {
        /**
         * 启动图片列表页
         */
        fun start(context: Context) {
            val intent = Intent(context, ImageListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // 初始化适配器
        adapter = ImageAdapter()

        binding.rvImages.apply {
            // A span count of 2 puts two images in each row, so the twelve URLs fill six rows.
            layoutManager = GridLayoutManager(this@ImageListActivity, 2)
            adapter = this@ImageListActivity.adapter
        }

        // 点击跳转到详情页
        adapter.setOnItemClickListener { _, _, position ->
            ImageDetailActivity.start(this, position, getMockData())
        }
    }

    override fun initData() {
        adapter.setList(getMockData())
    }

    /**
     * Returns twelve URLs in a fixed order. It is used both to fill the grid and to hand the full
     * list to the detail page.
     */
    private fun getMockData(): List<String> {
        return listOf(
            "https://dailybing.com/api/v1/20240501",
            "https://dailybing.com/api/v1/20240502",
            "https://dailybing.com/api/v1/20240503",
            "https://dailybing.com/api/v1/20240504",
            "https://dailybing.com/api/v1/20240505",
            "https://dailybing.com/api/v1/20240506",
            "https://dailybing.com/api/v1/20240507",
            "https://dailybing.com/api/v1/20240508",
            "https://dailybing.com/api/v1/20240509",
            "https://dailybing.com/api/v1/20240510",
            "https://dailybing.com/api/v1/20240511",
            "https://dailybing.com/api/v1/20240512"
        )
    }

    /**
     * BRVAH 适配器
     */
    private class ImageAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val imageView = holder.getView<QMUIRadiusImageView>(R.id.ivImage)
            // Glide loads the bound item's URL each time a holder is bound, so a recycled holder
            // always shows its current image.
            Glide.with(imageView.context).load(item).into(imageView)
        }
    }
}
