/*
 * On RESULT_OK it refreshes the phone row from the cached user's tel, or an empty string if none
 * is cached.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.Intent
import com.hjq.base.BaseActivity
import mm.fanshanjia.cloud.app.CacheDataManager

class `SettingActivity$onClick$2` internal constructor(private val activity: SettingActivity) : BaseActivity.OnActivityCallback {
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The result data is unused, so the value must already be in the cache.
            activity.binding.sbSettingPhone.setRightText(CacheDataManager.userInfo?.tel ?: "")
        }
    }
}
