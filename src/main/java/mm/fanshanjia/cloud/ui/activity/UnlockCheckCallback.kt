/*
 * Handles the task-check result while unlocking a drama episode. It branches on the response code:
 * 1 continues the unlock flow, 2 shows a countdown dialog, and 3 shows a warning whose action
 * resumes the flow. A null response or any other code does nothing.
 */
package mm.fanshanjia.cloud.ui.activity

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama

import mm.fanshanjia.cloud.bean.TaskCheckResponse
import mm.fanshanjia.cloud.ui.dialog.TaskTimeDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt

internal class UnlockCheckCallback(
    private val activity: DramaDetailActivity, private val drama: DJXDrama, private val callback: IDJXDramaUnlockListener.UnlockCallback
) : (TaskCheckResponse?) -> Unit {
    override fun invoke(response: TaskCheckResponse?) {
        response?.run {
            when (this.code) {
                1 -> {
                    activity.nextAction(drama, callback)
                }

                2 -> {//等待解锁
                    // Dismisses any earlier task dialog so that only one is shown. The new one is
                    // stored for later responses to dismiss.
                    activity.taskDialog?.dismiss()
                    // djs is split by 60, so 125 gives minutes 2 and seconds 5, with hours passed
                    // as 0.
                    val m = response.djs / 60
                    val s = response.djs % 60
                    val builder = TaskTimeDialog.Builder(activity)
                    builder.setTime(0, m, s)
                    builder.show()
                    activity.taskDialog = builder.dialog
                }

                3 -> {
                    activity.taskDialog?.dismiss()
                    // The warning's action is a UnlockFlowAction, which calls nextAction with the
                    // same drama and callback.
                    activity.showWarnDialogExt(
                        response.message, UnlockFlowAction(activity, drama, callback)
                    )
                }
            }
        }
    }
}
