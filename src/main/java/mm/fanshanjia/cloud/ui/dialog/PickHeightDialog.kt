/*
 * Shows a bottom dialog with two scrolling pickers, feet 1–8 on the left and inches 1–12 on the
 * right, and passes the chosen pair to an OnListener when the commit button is tapped. The Builder
 * gives each RecyclerView its own PickerLayoutManager and an adapter whose selectedPosition field
 * decides which row is highlighted. The picker listeners keep the pair within 1′8″ to 8′4″ by
 * moving the inch picker through setMonth. setYear and setMonth let a caller preselect values
 * before the dialog is shown. The adapters' data lists and selectedPosition fields are the shared
 * state that is read on save.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.base.utils.click
import com.hjq.shape.view.ShapeButton
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.manager.PickerLayoutManager

class PickHeightDialog {
    /**
     * 身高选择对话框
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context),
        PickerLayoutManager.OnPickerListener, Runnable {

        /**
         * Stays null until setListener is called, and while it is null the save button only
         * dismisses the dialog.
         */
        private var listener: OnListener? = null
        /**
         * These lazy lookups resolve on first access, so nothing may read them before
         * setContentView runs in init.
         */
        private val yearView: RecyclerView? by lazy {
            findViewById(R.id.rv_date_year)
        }
        private val monthView: RecyclerView? by lazy {
            findViewById(R.id.rv_date_month)
        }
        private val yearAdapter: LeftAdapter by lazy {
            LeftAdapter()
        }
        private val monthAdapter: RightAdapter by lazy {
            RightAdapter()
        }
        private val topIconIv: ImageView? by lazy {
            findViewById(R.id.dialog_bottom_left_icon)
        }
        private val titleTv: TextView? by lazy {
            findViewById(R.id.dialog_bottom_title)
        }
        private val cancel: ImageView? by lazy {
            findViewById(R.id.dialog_bottom_cancel)
        }
        private val saveButton: ShapeButton? by lazy {
            findViewById(R.id.btn_commit)
        }
        /**
         * Each picker gets its own manager, built with setMaxItem(5), and the listeners in init
         * are attached to these managers rather than to the Builder.
         */
        private val yearManager: PickerLayoutManager by lazy {
            PickerLayoutManager.Builder(context)
                .setMaxItem(5)
                .build()
        }
        private val monthManager: PickerLayoutManager by lazy {
            PickerLayoutManager.Builder(context)
                .setMaxItem(5)
                .build()
        }

        init {
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            // This must run before the lines below, which are the first to touch the lazy view
            // lookups.
            setContentView(R.layout.dialog_doc_height)

            yearView?.layoutManager = yearManager
            yearView?.adapter = yearAdapter
            monthView?.layoutManager = monthManager
            monthView?.adapter = monthAdapter

            cancel?.apply {
                ClickUtils.expandClickArea(this, 20)
                this.click {
                    dismiss()
                }
            }
            // Row index and value differ by one: on the left, index 0 is 1 foot and index 7 is 8
            // feet; on the right, index 0 is 1 inch and index 11 is 12.
            yearAdapter.setNewInstance(mutableListOf(1, 2, 3, 4, 5, 6, 7, 8))
            monthAdapter.setNewInstance(mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))
            yearManager.setOnPickerListener(object : PickerLayoutManager.OnPickerListener {
                override fun onPicked(recyclerView: RecyclerView, position: Int) {
                    yearAdapter.selectedPosition = position
                    // Checks the inch value: at 1 foot an inch below 8 becomes 8, and at 8 feet an
                    // inch above 3 becomes 4. Example: moving to index 7 with 10″ selected calls
                    // setMonth(4), which selects index 3.
                    if (position == 0 &&
                            monthAdapter.data[monthAdapter.selectedPosition] < 8
                    ) {
                        setMonth(8)
                    } else if (position == 7 &&
                            monthAdapter.data[monthAdapter.selectedPosition] > 3
                    ) {
                        setMonth(4)
                    }
                    // Rebinds every row so that both the old and the new selection recolor in
                    // LeftAdapter.convert.
                    yearAdapter.notifyDataSetChanged()
                }
            })
            monthManager.setOnPickerListener(object : PickerLayoutManager.OnPickerListener {
                override fun onPicked(recyclerView: RecyclerView, position: Int) {
                    // This check uses the row index. An index below 8 (values 1–8) at 1 foot, or
                    // above 3 (values 5–12) at 8 feet, schedules setMonth 300 ms later, and
                    // setMonth then sets selectedPosition. Example: at 1 foot, landing on 3″
                    // (index 2) later selects 8″ at index 7.
                    if (yearAdapter.selectedPosition == 0 && position < 8) {
                        postDelayed({ setMonth(8) }, 300)
                    } else if (yearAdapter.selectedPosition == 7 && position > 3) {
                        postDelayed({ setMonth(4) }, 300)
                    } else {
                        monthAdapter.selectedPosition = position
                        monthAdapter.notifyDataSetChanged()
                    }
                }
            })
            saveButton?.apply {
                this.click {
                    dismiss()
                    // Both values are read through the adapters' selectedPosition, so they reflect
                    // the last pick or the last setYear/setMonth call.
                    listener?.onSelected(
                        dialog,
                        yearAdapter.data[yearAdapter.selectedPosition],
                        monthAdapter.data[monthAdapter.selectedPosition]
                    )
                }
            }
        }

        fun setYear(weight: Int): Builder {
            // A value that is not in the list makes indexOf return -1, and the index falls back to
            // row 0.
            var index = yearAdapter.data.indexOf(weight)
            if (index < 0) {
                index = 0
            } else if (index > yearAdapter.itemCount - 1) {
                index = yearAdapter.itemCount - 1
            }
            yearView?.scrollToPosition(index)
            yearAdapter.selectedPosition = index
            yearAdapter.notifyItemChanged(index)
            return this
        }

        fun setMonth(weight: Int): Builder {
            // Same lookup as setYear: a value that is missing from the inch list selects row 0.
            var index = monthAdapter.data.indexOf(weight)
            if (index < 0) {
                index = 0
            } else if (index > monthAdapter.itemCount - 1) {
                index = monthAdapter.itemCount - 1
            }
            monthView?.scrollToPosition(index)
            monthAdapter.selectedPosition = index
            // A full rebind, so the inch row that was highlighted before loses its color.
            monthAdapter.notifyDataSetChanged()
            return this
        }

        fun setTitle(title: String, resId: Int): Builder {
            topIconIv?.setImageResource(resId)
            titleTv?.text = title
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Left empty; init attaches separate anonymous listeners to both managers, not this
         * Builder.
         */
        override fun onPicked(recyclerView: RecyclerView, position: Int) {
        }

        /**
         * 刷新月份下的显示最大值
         */
        private fun refreshMonthMaximumDay() {
            // Removing before posting keeps at most one pending run queued on yearView.
            yearView?.removeCallbacks(this)
            yearView?.post(this)
        }

        override fun run() {
            // Replaces the inch list according to the chosen foot value: 1 foot leaves 8–12 and 8
            // feet leaves 1–4, while any other value keeps the current list.
            if (yearAdapter.data[yearAdapter.selectedPosition] == 1) {
                monthAdapter.setNewInstance(
                    mutableListOf(8, 9, 10, 11, 12)
                )
            } else if (yearAdapter.data[yearAdapter.selectedPosition] == 8) {
                monthAdapter.setNewInstance(
                    mutableListOf(1, 2, 3, 4)
                )
            }
        }
    }

    /**
     * 身高选择监听器
     */
    interface OnListener {
        /**
         * 选择身高回调
         * @param dialog         当前对话框
         * @param foot          选择的foot
         * @param inch          选择的inch
         */
        fun onSelected(
            dialog: BaseDialog?,
            foot: Int,
            inch: Int
        )
    }

    /**
     * 左边的框
     */
    class LeftAdapter : BaseQuickAdapter<Int, BaseViewHolder>(
        R.layout.picker_item
    ) {
        var selectedPosition = 0
        /**
         * Highlights the row equal to selectedPosition and colors every other row gray, so the
         * adapter must be rebound after selectedPosition changes.
         */
        override fun convert(holder: BaseViewHolder, item: Int) {
            val tvView = holder.getView<TextView>(R.id.tv_picker_name)
            // Shows the foot number followed by a space and a prime sign.
            tvView.text = "$item" + " ′"
            if (holder.layoutPosition == selectedPosition) {
                tvView.setTextColor(ColorUtils.getColor(R.color.text_color_height_light))
            } else {
                tvView.setTextColor(ColorUtils.getColor(R.color.text_color_gray_99))
            }
        }
    }

    /**
     * 右侧的适配器
     */
    class RightAdapter : BaseQuickAdapter<Int, BaseViewHolder>(
        R.layout.picker_item
    ) {
        var selectedPosition = 0
        override fun convert(holder: BaseViewHolder, item: Int) {
            val tvView = holder.getView<TextView>(R.id.tv_picker_name)
            // Shows the inch number followed directly by a double prime, with no space.
            tvView.text = "$item″"
            if (holder.layoutPosition == selectedPosition) {
                tvView.setTextColor(ColorUtils.getColor(R.color.text_color_height_light))
            } else {
                tvView.setTextColor(ColorUtils.getColor(R.color.text_color_gray_99))
            }
        }
    }
}
