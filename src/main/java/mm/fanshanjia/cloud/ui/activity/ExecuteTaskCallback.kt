/*
 * A task-complete callback that accepts the response and does nothing.
 */
package mm.fanshanjia.cloud.ui.activity

import mm.fanshanjia.cloud.bean.TaskCompleteResponse

internal object ExecuteTaskCallback : (TaskCompleteResponse) -> Unit {
    override fun invoke(response: TaskCompleteResponse) {
    }
}
