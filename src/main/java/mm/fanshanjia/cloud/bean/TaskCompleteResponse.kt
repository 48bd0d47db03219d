package mm.fanshanjia.cloud.bean

// 任务完成金币数据类
data class TaskCompleteResponse(
    val gold: Int,
    val task_status: Int
)
