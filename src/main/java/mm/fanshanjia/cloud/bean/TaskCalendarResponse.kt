package mm.fanshanjia.cloud.bean

/**
 * 任务日历数据
 */
data class TaskCalendarResponse(
    val date: String = "",
    val status: Int = 0,
    val reward: Int = 0
)
