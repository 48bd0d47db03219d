package mm.fanshanjia.cloud.util.csj

import android.util.Log

/**
 * Debug log for the drama screens.
 */
object DemoLog {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
