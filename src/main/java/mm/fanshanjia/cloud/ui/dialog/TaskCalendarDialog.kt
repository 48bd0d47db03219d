/*
 * Builds a dialog anchored to the bottom of the screen that shows one month of task statuses as a
 * grid. On construction it reads the current year and month, writes the header, requests that
 * month's data and wires up the grid and the click handlers. Picking a month in DatePickerDialog
 * overwrites the shared year and month fields and repeats the request. Fetched entries are merged
 * into a day list that starts with padding days from the previous month. The context must be a
 * TaskReturnActivity, because loading casts to it for its coroutine scope, progress dialog and
 * toasts.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.hjq.base.BaseDialog
import com.hjq.base.action.AnimAction
import com.hjq.base.utils.click
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.bean.TaskCalendarResponse
import mm.fanshanjia.cloud.databinding.DialogTaskCalendarBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.http.model.AdapterResponse
import mm.fanshanjia.cloud.ui.activity.TaskReturnActivity
import java.util.Calendar
import java.util.Date

class TaskCalendarDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val calendarAdapter = CalendarAdapter()
        /**
         * Holds the displayed month, with month 1-based; init replaces these defaults with today's
         * values and the date picker replaces them again, and generateCalendarDays reads them.
         */
        private var year: Int = 2025
        private var month: Int = 1
        private var binding: DialogTaskCalendarBinding? = null

        init {
            binding = DialogTaskCalendarBinding.inflate(LayoutInflater.from(context))
            setContentView(binding?.root)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            // 设置宽高属性
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setAnimStyle(AnimAction.ANIM_BOTTOM)

            val date = Date()
            val calendar = Calendar.getInstance()

            // 使用 Calendar 来获取年份和月份
            calendar.time = date
            year = calendar.get(Calendar.YEAR)  // 获取年份
            // Calendar.MONTH is zero-based, so March comes back as 2 and is stored as 3.
            month = calendar.get(Calendar.MONTH) + 1

            updateDateText("${year}年${month}月")
            //获取考勤日份数据
            loadCalendarData("$year-${month}")

            initCalendar()
            initListener()
        }

        // 加载考勤日历数据
        fun loadCalendarData(date:String) {
            // The cast throws ClassCastException if the builder was created with any other
            // context.
            val activity = context as TaskReturnActivity
            activity.lifecycleScope.launch {
                val taskCalendarResponse: AdapterResponse<List<TaskCalendarResponse>>

                try {
                    activity.showDialog()
                    // The date string is not zero-padded, for example "2025-3"; any Throwable
                    // hides the progress dialog, shows a network toast and ends the coroutine.
                    taskCalendarResponse = GN.loginService.getTaskCalendar(date)
                } catch (e: Throwable) {
                    activity.hideDialog()
                    activity.toast("网络不给力，请检查后再试")
                    LogUtils.e("okhttp", "请求失败: ${e.message}", e)
                    return@launch
                }

                activity.hideDialog()
                if (taskCalendarResponse.isSuccess) {
                    val calendarData = taskCalendarResponse.responseData
                    // A null list leaves whatever days the adapter already shows.
                    if (calendarData != null) {
                        //加载数据
                        val calendarDays = generateCalendarDays(calendarData)
                        calendarAdapter.setNewData(calendarDays)
                    }
                } else {
                    activity.toast(taskCalendarResponse.responseMessage)
                }
            }
        }

        private fun initCalendar() {
            binding?.rvCalendar?.apply {
                // Seven columns, one per weekday, matching the Monday-first layout built in
                // generateCalendarDays.
                layoutManager = GridLayoutManager(context, 7)
                adapter = calendarAdapter
                // 禁用嵌套滚动，防止冲突
                setHasFixedSize(true)
                isNestedScrollingEnabled = false // 禁用 RecyclerView 的滚动
            }
        }

        // 更新日期
        fun updateDateText(date: String) {
            binding?.tvDate.let {
                it?.text = date
            }
            // 通知 CalendarAdapter 设置当前年月
            calendarAdapter.setCurrentDate(year, month)
        }

        // 生成日历数据
        private fun generateCalendarDays(dates: List<TaskCalendarResponse>): List<CalendarDay> {
            val calendarDays = mutableListOf<CalendarDay>()
            val calendar = Calendar.getInstance()
            calendar.set(year, month - 1, 1)
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar.minimalDaysInFirstWeek = 4
            // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7; days is the number of
            // leading cells, so a month starting on Wednesday gives 4, then 3, then 2 padding
            // cells.
            var dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            dayOfWeek = if (dayOfWeek == Calendar.SUNDAY) 7 else dayOfWeek - 1
            val days = dayOfWeek - 1

            if (days > 0) {
                // The calendar is still on the 1st of the displayed month, so this steps back one
                // month; with a 30-day previous month and 2 padding cells it adds days 29 and 30
                // with status -1, flagged false.
                calendar.add(Calendar.MONTH, -1)
                val daysInPreviousMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                val firstDayOfPreviousMonth = daysInPreviousMonth - days + 1
                for (i in firstDayOfPreviousMonth..daysInPreviousMonth) {
                    calendarDays.add(CalendarDay(i, -1, false))
                }
            }

            // Resets to the displayed month, since the padding step moved the calendar back.
            calendar.set(year, month - 1, 1)
            val daysInCurrentMonth = calendar.getActualMaximum(Calendar.DATE)

            for (i in 1..daysInCurrentMonth) {
                var status = -1
                // Matches on the last dash-separated part of the entry's date as an integer; a
                // non-numeric part throws NumberFormatException, the first of several duplicate
                // entries wins, and days without an entry keep -1.
                val model = dates.find { it.date.split("-").last().toInt() == i }
                if (model != null) {
                    status = model.status
                }
                calendarDays.add(CalendarDay(i, status, true))
            }

            return calendarDays
        }

        private fun initListener() {
            binding?.tvDate?.click {
                DatePickerDialog.Builder(context)
                    .setListener(object : DatePickerDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog?, year: Int, month: Int) {
                            this@Builder.year = year
                            this@Builder.month = month
                            loadCalendarData("$year-${month}")
                            // The fields are set before the request resolves, so
                            // generateCalendarDays uses the new month; updateDateText also passes
                            // it to the adapter.
                            this@Builder.updateDateText("${year}年${month}月")
                        }
                    })
                    .show()
            }

            binding?.btnClose?.click {
                dismiss()
            }
        }
    }
}
