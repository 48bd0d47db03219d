/*
 * A bottom-anchored single-choice list dialog. The Builder inflates the layout, makes the cancel
 * icon dismiss the dialog, and shows ItemInfo rows through ItemAdapter, which puts each name and
 * selected flag on a checkbox. setData must be called to attach the layout manager and adapter. A
 * tapped row takes over the selected flag, the list redraws, and after a short delay OnListener
 * gets the choice and the dialog closes.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.hjq.base.BaseAdapter
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.base.utils.click
import com.hjq.shape.view.ShapeCheckBox

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppAdapter

class CommonBottomListDialog {

    /**
     * select is a var so onItemClick can flip it in place on the items the adapter returns.
     */
    data class ItemInfo(var name: String, var select: Boolean)

    class Builder(context: Context) :
        BaseDialog.Builder<Builder>(context), BaseAdapter.OnItemClickListener {

        private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
        private val topIconIv by lazy { findViewById<ImageView>(R.id.dialog_bottom_left_icon) }
        private val titleTv by lazy { findViewById<TextView>(R.id.dialog_bottom_title) }
        private val cancle by lazy { findViewById<ImageView>(R.id.dialog_bottom_cancel) }
        private val adapter = ItemAdapter(context)
        private var listener: OnListener? = null

        init {
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            setContentView(R.layout.dialog_doc_list)
            adapter.setOnItemClickListener(this)
            // The icon's touch area is widened by 20 before it is set to dismiss the dialog.
            cancle?.let {
                ClickUtils.expandClickArea(it, 20)
                it.click {
                    dismiss()
                }
            }
        }

        fun setTitle(title: String, resId: Int): Builder {
            topIconIv?.setImageResource(resId)
            titleTv?.text = title
            return this
        }

        /**
         * Without an explicit manager the list uses a default LinearLayoutManager. Only the first
         * selected item is scrolled to; if none is selected, the list stays at the top.
         */
        fun setData(
            data: MutableList<ItemInfo>,
            manager: RecyclerView.LayoutManager = LinearLayoutManager(getContext())
        ): Builder {
            recyclerView?.layoutManager = manager
            recyclerView?.adapter = adapter
            adapter.setData(data)
            // Scroll to the first selected item
            for ((index, value) in data.withIndex()) {
                if (value.select) {
                    recyclerView?.scrollToPosition(index)
                    break
                }
            }
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Only the first selected item is cleared before the tapped one is set. Starting from A
         * selected and B not, tapping B gives A false and B true. Tapping A again clears A and
         * then sets it back.
         */
        override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
            for (item in adapter.data) {
                if (item.select) {
                    item.select = false
                    break
                }
            }
            adapter.getItem(position).select = true
            adapter.notifyDataSetChanged()

            // Let the new selection show briefly before notifying and closing
            postDelayed({
                // The item is read by position when the delay ends, so it carries select already
                // set to true.
                listener?.onSelected(getDialog(), position, adapter.getItem(position))
                dismiss()
            }, 300)
        }
    }

    class ItemAdapter(context: Context) : AppAdapter<ItemInfo>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.sex_item) {

            private val nameView by lazy { findViewById<ShapeCheckBox>(R.id.btnItem) }

            override fun onBindView(position: Int) {
                val info = getItem(position)
                nameView?.text = info.name
                nameView?.isChecked = info.select
            }
        }
    }

    interface OnListener {
        /**
         * bean is the tapped item, with select already true.
         */
        fun onSelected(dialog: BaseDialog?, position: Int, bean: ItemInfo)
    }
}
