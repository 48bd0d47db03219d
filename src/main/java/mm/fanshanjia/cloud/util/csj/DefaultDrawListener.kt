package mm.fanshanjia.cloud.util.csj

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * Listener for the draw (video feed) widget, in front of the screen's own listener.
 */
class DefaultDrawListener(val listener: IDJXDrawListener?) : IDJXDrawListener()
