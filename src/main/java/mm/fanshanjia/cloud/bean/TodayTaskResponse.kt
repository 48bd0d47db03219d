/*
 * Holds today's task counts, description, bean reward and progress; only is_lins has a default,
 * false.
 */
package mm.fanshanjia.cloud.bean

data class TodayTaskResponse(
    val today_task_all_num: Int,
    val today_completed_num: Int,
    val today_no_task_num: Int,
    val task_desc: String,
    val reward_beans: Int,
    val progress: Int,
    val is_lins: Boolean = false
)
