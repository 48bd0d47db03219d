/*
 * Base list adapter that binds one layout per item and, in convert, makes a tap on each row's view
 * call itemListener with that row's current layout position.
 */
package mm.fanshanjia.cloud.app

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.utils.click

open class AppBaseAdapter<T> constructor(context: Context, @LayoutRes layoutId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutId) {
    /**
     * Must be assigned before any row is tapped, or the lateinit access throws.
     */
    lateinit var itemListener: ((Int) -> Unit?)
    lateinit var childListener: ((Int, View) -> Unit?)

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.itemView.click {
            itemListener(holder.layoutPosition)
        }
    }
}
