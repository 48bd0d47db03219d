/*
 * Activity-result callback that, on RESULT_OK, refreshes the nickname row from cached user info,
 * or shows an empty string when nothing is cached.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.Intent
import com.hjq.base.BaseActivity
import mm.fanshanjia.cloud.app.CacheDataManager

class `SettingActivity$onClick$1` internal constructor(private val activity: SettingActivity) : BaseActivity.OnActivityCallback {

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Reads the cache rather than the result Intent, so the launched screen must have
            // updated CacheDataManager first.
            activity.binding.sbSettingNickname.setRightText(CacheDataManager.userInfo?.nickname ?: "")
        }
    }
}
