package mm.fanshanjia.cloud.bean

/**
 * Every field is non-nullable with no default, so each must be supplied; only privacy can change
 * afterwards.
 */
data class MyTaskResponse(
    val task_all_num: Int, // 总任务数
    val completed_num: Int, // 已完成
    val no_task_num: Int, // 未开始
    val today_progress: Int, // 今日完成总进度
    val qf_task_all_num: Int, // 任务总数
    val qf_completed_num: Int, // 已完成
    val qf_no_task_num: Int, // 未开始
    val progress: Int, // 任务总进度
    val golden_bean: Int, // 可用金豆
    val silver_beans: Int, // 银豆
    val inviteInfo: InviteInfo,
    val invite_bean: Int, // 累计邀请金豆
    var privacy:Privacy,//隐私授权
    val reward_beans:Int//奖励银豆
)
