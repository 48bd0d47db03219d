/*
 * Wraps a mutable list of task record items as one response.
 */
package mm.fanshanjia.cloud.bean

data class TaskRecordResponse(
    var data: MutableList<TaskRecordItem>
)
