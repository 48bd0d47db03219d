/*
 * When invoked as a Boolean-to-Unit function, calls NovHolder.start and then calls DPHolder.start
 * from inside the block passed to it.
 */
package mm.fanshanjia.cloud.util.ads

import mm.fanshanjia.cloud.util.csj.DPHolder
import mm.fanshanjia.cloud.util.csj.NovHolder

object StartSuccessAction : (Boolean) -> Unit {

    override fun invoke(started: Boolean) {
        NovHolder.start {
            DPHolder.start {
            }
        }
    }

}
