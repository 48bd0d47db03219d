/*
 * Shows a swipeable, horizontally paged set of images whose URLs and starting index arrive through
 * the launch intent, with a title bar reading the current page out of the total. start packs the
 * index and list into intent extras, and initData reads them back, fills the adapter, jumps to the
 * index and sets the title. The page-change callback registered in initView then keeps
 * currentPosition and the title in step as the user swipes. initView has to run before initData,
 * because initData uses the lateinit adapter that initView creates.
 */
package mm.fanshanjia.cloud.ui.activity

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityImageDetailBinding

class ImageDetailActivity : AppActivity() {
    private val binding by lazy { ActivityImageDetailBinding.inflate(layoutInflater) }
    private var currentPosition = 0
    private lateinit var adapter: ImageDetailAdapter
    private var imageList: ArrayList<String> = arrayListOf()

    companion object {
        private const val EXTRA_POSITION = "extra_position"
        private const val EXTRA_IMAGES = "extra_images"

        fun start(context: Context, position: Int, images: List<String>) {
            val intent = Intent(context, ImageDetailActivity::class.java).apply {
                putExtra(EXTRA_POSITION, position)
                // The list is copied into an ArrayList because putStringArrayListExtra only
                // accepts that type.
                putStringArrayListExtra(EXTRA_IMAGES, ArrayList(images))
            }
            context.startActivity(intent)
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        adapter = ImageDetailAdapter()
        binding.viewPager.apply {
            adapter = this@ImageDetailActivity.adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    updateTitle()
                }
            })
        }
    }

    override fun initData() {
        // Missing extras fall back to index 0 and an empty list, so with no images the title reads
        // "1/0".
        currentPosition = intent.getIntExtra(EXTRA_POSITION, 0)
        imageList = intent.getStringArrayListExtra(EXTRA_IMAGES) ?: arrayListOf()
        adapter.setList(imageList)
        // Passing false skips the scroll animation, so the pager opens directly on the chosen
        // image.
        binding.viewPager.setCurrentItem(currentPosition, false)
        updateTitle()
    }

    private fun updateTitle() {
        // The title counts from one: position 2 in a list of 12 shows "3/12".
        binding.titleBar.title = "${currentPosition + 1}/${imageList.size}"
    }

    private class ImageDetailAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_detail) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val photoView = holder.getView<PhotoView>(R.id.photoView)
            // Each URL is loaded by Glide into a PhotoView, which lets the user pinch-zoom the
            // image.
            Glide.with(photoView.context).load(item).into(photoView)
        }
    }
}
