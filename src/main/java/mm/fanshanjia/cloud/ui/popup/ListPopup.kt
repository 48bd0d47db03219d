/*
 * Builds a popup window that shows a vertical list of strings in a RecyclerView. The builder is
 * itself the adapter's item click listener. A click is passed to the caller's optional listener
 * first, then dismisses the popup unless setAutoDismiss(false) was called. Until setList is
 * called, the adapter shows its three default email domain suffixes. Setting a centered gravity
 * also switches the popup to the scale animation.
 */
package mm.fanshanjia.cloud.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BasePopupWindow
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R

class ListPopup {

    class Builder : BasePopupWindow.Builder<Builder>, OnItemClickListener {

        private var listener: OnItemClickListener? = null
        private var autoDismiss = true

        /**
         * This field is initialised before the constructor body runs, so the adapter exists when
         * the constructor wires it up.
         */
        private val adapter = MenuAdapter()

        constructor(context: Context) : super(context) {
            val recyclerView = RecyclerView(context)
            recyclerView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            setContentView(recyclerView)
            //设置适配器点击监听
            adapter.setOnItemClickListener(this)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }

        override fun setGravity(gravity: Int): Builder {
            // 判断重力是否为中间对齐
            if (gravity == Gravity.CENTER || gravity == Gravity.CENTER_VERTICAL) {
                setAnimStyle(AnimAction.ANIM_SCALE)
            }
            super.setGravity(gravity)
            return this
        }

        fun setList(vararg data: String): Builder {
            // The varargs are copied into a new mutable list, e.g. setList("a", "b") gives two
            // rows.
            return setList(mutableListOf(*data))
        }

        fun setList(data: MutableList<String>): Builder {
            // Replaces the adapter's data, including the default suffixes.
            adapter.setNewInstance(data)
            return this
        }

        fun setAutoDismiss(dismiss: Boolean) : Builder {
            this.autoDismiss = dismiss
            return this
        }

        fun setListener(listener: OnItemClickListener) : Builder {
            this.listener = listener
            return this
        }

        /**
         * The caller's listener gets the click before the popup is dismissed.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (listener != null) {
                listener!!.onItemClick(adapter, view, position)
            }
            if (autoDismiss) {
                dismiss()
            }
        }
    }

    /**
     * Each row puts its string in tvEmailSuffix; the three suffixes are shown when setList is
     * never called.
     */
    private class MenuAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_email_suffix, mutableListOf("@gmail.com","@iCloud.com","@outlook.com")){
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvEmailSuffix, item)
        }
    }
}
