/*
 * Process-wide singleton holding the logged-in user and other session values in memory; only the
 * login record is persisted, as JSON under the "user_data" key via SPUtils.
 */
package mm.fanshanjia.cloud.app

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import mm.fanshanjia.cloud.bean.BaseInfoResponse
import mm.fanshanjia.cloud.bean.LoginUserInfo
import mm.fanshanjia.cloud.bean.UserInfo

object CacheDataManager {

    var loginUserInfo: LoginUserInfo? = null

    /**
     * Call at startup before reading loginUserInfo; a missing or empty stored string leaves it
     * null.
     */
    fun init() {
        val loginData = SPUtils.getInstance()
            .getString("user_data", "")
        if (!TextUtils.isEmpty(loginData)) {
            loginUserInfo = Gson().fromJson(loginData, LoginUserInfo::class.java)
        }
    }

    var userInfo:UserInfo? = null
    var countryCode = "86"
    var baseInfoResponse:BaseInfoResponse? = null
    var wx_openid = ""
    var goods_price = 0.0
    var cancleTime = 15
    var ecpm = ""
    /**
     * 保存用户登录数据
     */
    fun saveUserInfo(loginUserInfo: LoginUserInfo) {
        CacheDataManager.loginUserInfo = loginUserInfo
        SPUtils.getInstance().put("user_data", Gson().toJson(loginUserInfo))
    }

    /**
     * Clears memory and storage together, so a later init finds nothing.
     */
    fun clearUserInfo() {
        loginUserInfo = null
        SPUtils.getInstance().remove("user_data")
    }
}
