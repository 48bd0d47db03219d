/*
 * Callback that ignores its argument and stores the given avatar URL on the cached user info.
 */
package mm.fanshanjia.cloud.ui.activity

import mm.fanshanjia.cloud.app.CacheDataManager

class AvatarUrlCallback(
    private val avatarUrl: String
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val userInfo = CacheDataManager.userInfo
        userInfo?.avatar_url = avatarUrl
    }
}
