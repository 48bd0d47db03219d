/*
 * One task record: its title, update time, reward beans, type and status.
 */
package mm.fanshanjia.cloud.bean

data class TaskRecordItem (
    var task_title: String,
    var updated_at: String,
    var reward_beans: Int,
    var task_type: Int,
    var status: Int
)
