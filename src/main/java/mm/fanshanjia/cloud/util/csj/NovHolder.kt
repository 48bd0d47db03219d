package mm.fanshanjia.cloud.util.csj

/**
 * Starts the drama SDK (set up by DJXHolder.init) once the ad SDK is up; StartSuccessAction then
 * starts the content SDK from its callback.
 */
object NovHolder {
    fun start(callback: (Boolean) -> Unit) {
        DJXHolder.start(callback)
    }
}
