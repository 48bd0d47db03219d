package mm.fanshanjia.cloud.util.csj

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * Logs the player's events and passes them on to listener, when there is one.
 */
class DefaultDramaListener(private val listener: IDJXDramaListener?) : IDJXDramaListener() {
    override fun onDurationChange(current: Long) {
        DemoLog.d("DefaultDramaListener", "onDurationChange: $current")
        listener?.onDurationChange(current)
    }
}
