package mm.fanshanjia.cloud.util.csj

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener

/**
 * Listener for the drama home widget, in front of the screen's own listener.
 */
class DefaultDramaHomeListener(val listener: IDJXDramaHomeListener?) : IDJXDramaHomeListener()
