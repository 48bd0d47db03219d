/*
 * Second takePhoto closure: it unpacks the stored activity and join point and calls
 * takePhoto_aroundBody4, always returning null.
 */
package mm.fanshanjia.cloud.ui.activity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * AspectJ 织入 takePhoto 时使用的闭包
 */
class `SettingActivity$AjcClosure5`(os: Array<Any?>?) : AroundClosure(os) {

    @Throws(NoSuchMethodException::class)
    override fun run(os: Array<Any?>?): Any? {
        val state = this.state
        // Slot order matters: activity first, then JoinPoint.
        SettingActivity.takePhoto_aroundBody4(state[0] as SettingActivity, state[1] as JoinPoint)
        return null
    }
}
