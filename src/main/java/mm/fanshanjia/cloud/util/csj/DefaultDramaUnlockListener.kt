/*
 * Stands between the drama SDK's unlock steps and an optional screen listener. Each step is handed
 * on when a listener exists; otherwise it is answered here directly. The flow's end is logged in
 * both cases.
 */
package mm.fanshanjia.cloud.util.csj

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

/**
 * Passes the unlock flow on to listener. Without one, a locked episode is unlocked lockSet
 * episodes at a time through an ad, with no dialog.
 */
class DefaultDramaUnlockListener(
    private val lockSet: Int,
    private val listener: IDJXDramaUnlockListener?
) : IDJXDramaUnlockListener {
    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, Any>?
    ) {
        if (listener != null) {
            listener.unlockFlowStart(drama, callback, map)
        } else {
            // Answers inside the SDK's callback, so the ad unlock starts without any prompt.
            callback.onConfirm(DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD))
        }
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
        map: Map<String, Any>?
    ) {
        // Logged before delegating, with or without a listener, so every flow end shows in the
        // debug log.
        DemoLog.d("DefaultDramaUnlockListener", "unlockFlowEnd: $drama, code: $errCode")
        listener?.unlockFlowEnd(drama, errCode, map)
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        if (listener != null) {
            listener.showCustomAd(drama, callback)
        } else {
            // With nobody to show a custom ad, the request is answered with an error at once.
            callback.onError()
        }
    }
}
