/*
 * Reports a fixed count of ten rows whatever data it holds, and inflates each row from copy_item
 * without binding anything to it.
 */
package mm.fanshanjia.cloud.ui.adapter

import android.content.Context
import android.view.ViewGroup
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppAdapter

class CopyAdapter(context: Context) : AppAdapter<String>(context) {


    override fun getItemCount(): Int {
        return 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppAdapter<String>.AppViewHolder(R.layout.copy_item) {

        override fun onBindView(position: Int) {

        }
    }
}
