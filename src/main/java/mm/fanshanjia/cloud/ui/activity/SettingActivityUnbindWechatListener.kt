/*
 * Listener for the unbind confirmation dialog: on confirm it starts the WeChat unbind request with
 * a loading dialog, and on success clears the cached openid, marks the activity unbound, updates
 * the row and shows a notice.
 */
package mm.fanshanjia.cloud.ui.activity

import androidx.lifecycle.lifecycleScope
import com.hjq.base.BaseDialog
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.showWarnDialogExt

class SettingActivityUnbindWechatListener internal constructor(private val activity: SettingActivity) : MessageDialog.OnListener {

    /**
     * Cancel only keeps the default behaviour, and nothing is requested.
     */
    override fun onCancel(dialog: BaseDialog?) {
        super.onCancel(dialog)
    }

    override fun onConfirm(dialog: BaseDialog?) {
        // lifecycleScope cancels the request if the activity is destroyed, and the rethrown
        // CancellationException then ends the coroutine.
        activity.lifecycleScope.launch {
            // Passing null for error makes a rejected response show its own message as a toast.
            activity.unbindWechat(true, {
                CacheDataManager.userInfo?.wx_openid = ""
                activity.isBindWx = false
                activity.binding.sbSettingWechat.setRightText("未绑定")
                activity.showWarnDialogExt("解除绑定成功")
            }, null)
        }
    }
}
