package mm.fanshanjia.cloud.other

import android.content.pm.ApplicationInfo
import mm.fanshanjia.cloud.app.AppApplication

/**
 *    desc   : App 配置
 */
object AppConfig {

    /**
     * 是否为调试版本（按安装包的 debuggable 标记）
     */
    val isDebug: Boolean
        get() = AppApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * 是否打开日志（调试版本才打开）
     */
    val isLogEnable: Boolean
        get() = isDebug

    /**
     * Bugly 的应用 id（占位值）
     */
    const val buglyId = "BUGLY_APP_ID"
}
