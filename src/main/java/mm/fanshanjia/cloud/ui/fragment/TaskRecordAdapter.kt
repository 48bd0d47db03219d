/*
 * Binds each task record to an item_task_record row showing title, time, bean reward and status,
 * and carries the load-more module the record fragment drives.
 */
package mm.fanshanjia.cloud.ui.fragment

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.bean.TaskRecordItem

class TaskRecordAdapter:  BaseQuickAdapter<TaskRecordItem, BaseViewHolder>(R.layout.item_task_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TaskRecordItem) {
        // The reward count and bean icon show only when status is 2; task_type 1 picks the gold
        // icon and any other value the silver one.
        holder.setText(R.id.tvTaskName, item.task_title)
            .setText(R.id.tvTime,item.updated_at)
            .setText(R.id.tvBeanCount,"+${item.reward_beans}")
            .setVisible(R.id.tvBeanCount, item.status == 2)
            .setVisible(R.id.ivBean, item.status == 2)
            .setImageResource(R.id.ivBean, if (item.task_type == 1) R.drawable.ic_gold_bean else R.drawable.ic_silver_bean)

        val tvStatue = holder.getView<TextView>(R.id.tvStatue)
        // Status 1 gets the first label in the main color; every other status gets the second
        // label in grey.
        if (item.status == 1) {
            tvStatue.text = "未发放"
            tvStatue.setTextColor(tvStatue.resources.getColor(R.color.main))
        }else{
            tvStatue.text = "已发放"
            tvStatue.setTextColor(Color.parseColor("#ff9c9c9c"))
        }
    }
}
