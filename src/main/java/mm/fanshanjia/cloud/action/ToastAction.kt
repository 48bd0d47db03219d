/*
 * Gives implementers toast helpers that pass text or a string resource to Toaster.
 */
package mm.fanshanjia.cloud.action

import androidx.annotation.StringRes
import com.hjq.toast.Toaster

/**
 *    desc   : 吐司意图
 */
interface ToastAction {

    fun toast(text: CharSequence?) {
        Toaster.show(text)
    }

    fun toast(@StringRes id: Int) {
        Toaster.show(id)
    }
}
