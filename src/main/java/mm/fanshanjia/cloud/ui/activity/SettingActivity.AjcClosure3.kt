/*
 * Around-advice closure for takePhoto: when run, it casts its stored state back to the activity
 * and join point, calls takePhoto_aroundBody2, and returns null.
 */
package mm.fanshanjia.cloud.ui.activity

import java.io.IOException
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * AspectJ 织入 takePhoto 时使用的闭包
 */
class `SettingActivity$AjcClosure3`(os: Array<Any?>?) : AroundClosure(os) {

    @Throws(IOException::class)
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        // State slot 0 must hold the SettingActivity and slot 1 the JoinPoint, or the casts fail.
        SettingActivity.takePhoto_aroundBody2(state[0] as SettingActivity, state[1] as JoinPoint)
        return null
    }
}
