/*
 * A deferred action that resumes the unlock flow by calling the activity's nextAction with the
 * captured drama and SDK callback.
 */
package mm.fanshanjia.cloud.ui.activity

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama

internal class UnlockFlowAction(
    private val activity: DramaDetailActivity, private val drama: DJXDrama, private val callback: IDJXDramaUnlockListener.UnlockCallback
) : () -> Unit {
    override fun invoke() {
        activity.nextAction(drama, callback)
    }
}
