/*
 * Keeps a process-wide list of live activities behind a lazily created singleton, so
 * finishAllActivities can close them all at once. Entries depend on paired onCreate and onDestroy
 * calls, and an activity that is never removed stays referenced.
 */
package mm.fanshanjia.cloud.manager

import android.app.Activity

/**
 *    desc   : Activity 管理类：AppActivity 创建时登记、销毁时移除
 */
class ActivityManager private constructor() {

    companion object {

        private val activityManager by lazy { ActivityManager() }

        @JvmStatic
        fun getInstance(): ActivityManager = activityManager
    }

    /** 存活的 Activity，按创建顺序 */
    private val activities = ArrayList<Activity>()

    fun onCreate(activity: Activity) {
        activities.add(activity)
    }

    fun onDestroy(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * 结束所有登记的 Activity
     */
    fun finishAllActivities() {
        // Iterates over a copy, so onDestroy removing entries during the loop cannot disturb the
        // iteration.
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
