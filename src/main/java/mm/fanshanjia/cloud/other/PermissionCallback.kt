/*
 * A base permission callback whose only added behaviour is a toast on denial, worded by whether
 * the user chose never to be asked again.
 */
package mm.fanshanjia.cloud.other

import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.Toaster

/**
 *    desc   : 权限申请回调：被拒绝时提示用户
 */
abstract class PermissionCallback : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        Toaster.show(
            if (doNotAskAgain) "权限已被永久拒绝，请在系统设置中手动授予"
            else "授予权限失败，请正确授予权限"
        )
    }
}
