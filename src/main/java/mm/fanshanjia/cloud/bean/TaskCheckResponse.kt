package mm.fanshanjia.cloud.bean

/**
 * 任务检查返回数据
 */
data class TaskCheckResponse(
    val date: String,
    val code: Int,
    val jg: String,
    var message: String,
    var djs: Int
)
