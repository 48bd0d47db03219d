package mm.fanshanjia.cloud.ui.dialog

/**
 * 日历中的一天
 *
 * @param status 任务状态：-1 无记录，1 已完成，其他为未完成
 * @param isCurrentMonth false 表示补位的上月日期
 */
data class CalendarDay(
    val day: Int,
    val status: Int,
    val isCurrentMonth: Boolean
)
