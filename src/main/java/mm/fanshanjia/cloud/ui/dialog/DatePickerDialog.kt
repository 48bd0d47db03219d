/*
 * A bottom-anchored dialog lets the user pick a year from 1900 to 2025 and a month from 1 to 12 on
 * two wheels. Both wheels are filled from string lists in init. Confirm reads the current string
 * of each wheel, parses it to an Int and passes both values to the optional listener before
 * closing. Cancel only closes the dialog.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.widget.ArrayWheelAdapter
import mm.fanshanjia.cloud.widget.CustomWheelView

class DatePickerDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {


        /**
         * Both wheels are bound in init. This is why onClick can read them without a check.
         */
        private lateinit var yearPicker: CustomWheelView
        private lateinit var monthPicker: CustomWheelView
        private var listener: OnListener? = null

        init {
            setContentView(R.layout.dialog_date_picker)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            // 获取两个 WheelView
            yearPicker = findViewById(R.id.yearPicker)!!
            monthPicker = findViewById(R.id.monthPicker)!!

            // 设置年份范围为 1900-2025
            val years = (1900..2025).map { "$it" }
            yearPicker.adapter = ArrayWheelAdapter(years)
            // The index of the last item is 125, so the wheel starts on "2025".
            yearPicker.currentItem = years.size - 1 // 默认显示最后一年

            // 设置月份范围为 1-12
            val months = (1..12).map { "$it" }
            monthPicker.adapter = ArrayWheelAdapter(months)
            monthPicker.currentItem = 0 // 默认显示 1月

            yearPicker.setType(0)
            monthPicker.setType(1)

            // Both ids are routed to this builder's onClick, which tells them apart by view id.
            setOnClickListener(
                R.id.tvCancel,
                R.id.tvConfirm)

        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tvCancel -> dismiss()
                R.id.tvConfirm -> {
                    // The value comes from the adapter's string, not from the index. For example,
                    // index 125 gives "2025", which becomes 2025, and month index 0 gives "1",
                    // which becomes 1.
                    val year =
                        (yearPicker.adapter as ArrayWheelAdapter<String>).getItem(yearPicker.currentItem).toInt()
                    val month =
                        (monthPicker.adapter as ArrayWheelAdapter<String>).getItem(monthPicker.currentItem).toInt()

                    // The listener gets the result before the dialog closes. With no listener set,
                    // confirm just closes the dialog.
                    listener?.onSelected(dialog, year, month)
                    dismiss()
                }

            }
        }

        fun setListener(listener: OnListener): Builder {
            this.listener = listener
            return this
        }
    }


    interface OnListener {
        fun onSelected(dialog: BaseDialog?, year: Int, month: Int)
    }
}
