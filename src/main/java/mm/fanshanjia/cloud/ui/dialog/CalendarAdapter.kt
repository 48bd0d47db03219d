/*
 * Binds a list of CalendarDay cells for a month grid. It fades days outside the month, marks
 * today, and shows a gold bean icon for each day's task state. setNewData supplies the cells.
 * setCurrentDate supplies the year and month used to decide which cell is today.
 */
package mm.fanshanjia.cloud.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.databinding.ItemCalendarDayBinding
import java.util.Calendar

/**
 * 任务日历适配器，一格一天
 */
class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {

    private val days = mutableListOf<CalendarDay>()
    /**
     * Both stay 0 until setCurrentDate is called, so no cell is marked as today before then.
     */
    private var year = 0
    private var month = 0

    fun setNewData(data: List<CalendarDay>) {
        days.clear()
        days.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * month is 1-based; used to mark today.
     */
    fun setCurrentDate(year: Int, month: Int) {
        this.year = year
        this.month = month
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCalendarDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = days[position]
        val binding = holder.binding
        binding.tvDay.text = item.day.toString()
        // Padding days from the previous month are drawn at 30% opacity.
        binding.tvDay.alpha = if (item.isCurrentMonth) 1f else 0.3f

        val today = Calendar.getInstance()
        val isToday = item.isCurrentMonth &&
                today.get(Calendar.YEAR) == year &&
                today.get(Calendar.MONTH) + 1 == month &&
                today.get(Calendar.DAY_OF_MONTH) == item.day
        binding.viewToday.visibility = if (isToday) View.VISIBLE else View.INVISIBLE

        // Padding days and days with no record (status -1) get no icon. Status 1 shows the gold
        // bean, and any other status shows the grey one.
        if (!item.isCurrentMonth || item.status == -1) {
            binding.ivStatus.visibility = View.INVISIBLE
        } else {
            binding.ivStatus.visibility = View.VISIBLE
            binding.ivStatus.setImageResource(
                if (item.status == 1) R.drawable.ic_gold_bean else R.drawable.ic_gold_bean_gray
            )
        }
    }

    class ViewHolder(val binding: ItemCalendarDayBinding) : RecyclerView.ViewHolder(binding.root)
}
