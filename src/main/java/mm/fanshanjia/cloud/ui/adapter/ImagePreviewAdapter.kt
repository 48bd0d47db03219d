/*
 * Shows images for preview, one per row. Each item's string source is loaded through GlideApp into
 * the row's root PhotoView, which lets the user zoom the image.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.github.chrisbanes.photoview.PhotoView
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppAdapter
import mm.fanshanjia.cloud.http.glide.GlideApp

/**
 * @desc: 图片预览Adapter
 */
class ImagePreviewAdapter(context: Context) : AppAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<String>.AppViewHolder(R.layout.image_preview_item) {

        /**
         * The image_preview_item root must be a PhotoView, or this lazy cast throws on the
         * holder's first bind.
         */
        private val photoView: PhotoView by lazy { itemView as PhotoView }

        override fun onBindView(position: Int) {
            GlideApp.with(context)
                .load(getItem(position))
                .into(photoView)
        }
    }
}
