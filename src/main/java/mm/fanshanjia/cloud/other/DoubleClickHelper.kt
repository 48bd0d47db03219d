/*
 * Tells whether two calls came close together, using one timestamp shared by every caller.
 */
package mm.fanshanjia.cloud.other

import android.os.SystemClock

/**
 *    desc   : 双击判断
 */
object DoubleClickHelper {

    /** 上一次调用的时间 */
    private var lastTime = 0L

    /**
     * 与上一次调用相隔不到 time 毫秒时算双击
     */
    fun isOnDoubleClick(time: Int = 1500): Boolean {
        val now = SystemClock.elapsedRealtime()
        val doubleClick = lastTime != 0L && now - lastTime < time
        // A hit resets the timestamp, so three quick calls count as one double click.
        lastTime = if (doubleClick) 0L else now
        return doubleClick
    }
}
