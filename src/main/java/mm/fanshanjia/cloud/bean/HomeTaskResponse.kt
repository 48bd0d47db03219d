package mm.fanshanjia.cloud.bean

/**
 * 首页任务统计响应数据
 */
data class HomeTaskResponse(
    val task_count: Int = 0,
    val complete_count: Int = 0,
    val total_reward: Int = 0,
    val today_reward: Int = 0
)
