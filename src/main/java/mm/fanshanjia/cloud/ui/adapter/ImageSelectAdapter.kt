/*
 * Shows image sources in a three-column grid for picking. Each source is loaded as a bitmap
 * through GlideApp, and its checkbox is ticked when the source is in mSelectImages. The adapter
 * keeps the caller's list by reference, so after changing that list the caller must refresh the
 * adapter for the checkboxes to follow.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppAdapter
import mm.fanshanjia.cloud.http.glide.GlideApp

/**
 * @desc: 图片选择器Adapter
 */
class ImageSelectAdapter(context: Context,private val mSelectImages: List<String>) : AppAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * Handed to AppAdapter as the default layout manager.
     */
    override fun generateDefaultLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3)
    }


    inner class ViewHolder : AppAdapter<String>.AppViewHolder(R.layout.image_select_item) {

        /**
         * Each view is looked up once per holder, and a missing view makes its binding step be
         * skipped.
         */
        private val imageView: ImageView? by lazy { findViewById(R.id.iv_image_select_image) }
        private val checkBox: CheckBox? by lazy { findViewById(R.id.cb_image_select_check) }

        override fun onBindView(position: Int) {
            val item = getItem(position)
            imageView?.let {
                GlideApp.with(context)
                    .asBitmap()
                    .load(item)
                    .into(it)
            }
            checkBox?.let {
                it.isChecked = mSelectImages.contains(item)
            }
        }
    }

}
