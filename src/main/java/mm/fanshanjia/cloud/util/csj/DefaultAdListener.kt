package mm.fanshanjia.cloud.util.csj

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * Listener for the ads in the drama feeds, in front of the screen's own listener.
 */
class DefaultAdListener(val listener: IDJXAdListener?) : IDJXAdListener()
