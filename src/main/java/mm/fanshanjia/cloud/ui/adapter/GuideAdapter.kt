/*
 * Shows guide pages, one per item, with each item a drawable resource id set on the row's root
 * view.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppAdapter

class GuideAdapter(context: Context) : AppAdapter<Int>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<Int>.AppViewHolder(R.layout.guide_item) {

        /**
         * The guide_item root must be an ImageView. The cast runs once per holder, on its first
         * bind.
         */
        private val imageView: ImageView by lazy { itemView as ImageView }

        override fun onBindView(position: Int) {
            imageView.setImageResource(getItem(position))
        }
    }
}
