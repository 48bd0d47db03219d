/*
 * Sets up process-wide libraries when the app process starts. onCreate stores the Application in
 * the companion's instance, initializes MMKV and AutoSize, then runs initSdk. initSdk configures
 * WeChat, toasts, the HTTP client, ad SDKs and crash reporting in every process, and applies the
 * title bar style and log settings only in the main process. Memory callbacks are passed on to
 * Glide.
 */
package mm.fanshanjia.cloud.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.bar.TitleBar
import com.hjq.http.EasyConfig
import com.hjq.toast.Toaster
import com.kongqw.wechathelper.WeChatClient
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSize
import mm.fanshanjia.cloud.http.ConfigServer
import mm.fanshanjia.cloud.http.glide.GlideApp
import mm.fanshanjia.cloud.http.model.RequestHandler
import mm.fanshanjia.cloud.other.AppConfig
import mm.fanshanjia.cloud.other.TitleBarStyle
import mm.fanshanjia.cloud.util.ads.TTAdManagerHolder
import mm.fanshanjia.cloud.util.csj.DJXHolder
import mm.fanshanjia.cloud.util.csj.DPHolder
import okhttp3.OkHttpClient

/**
 *    应用入口
 */
class AppApplication : Application() {


    override fun onCreate() {
        super.onCreate()
        // This must come first: initSdk and doInitFsj read instance, and reading the lateinit
        // field before it is set throws.
        instance = this
        //腾讯 mmkv
        MMKV.initialize(this)
        AutoSize.initCompatMultiProcess(this)
        initSdk(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Lets Glide release cached memory when the system reports low memory.
        GlideApp.get(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide chooses how much to trim based on the level passed through.
        GlideApp.get(this).onTrimMemory(level)

    }

    /**
     * Returns true only when the matching process is named exactly as the package, so secondary
     * processes with a suffixed name return false.
     */
    private fun checkApp(pid: Int): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procInfos = am.runningAppProcesses

        if (procInfos.isNullOrEmpty()) {
            return false
        }

        for (info in procInfos) {
            if (info.pid == pid) {
                if (info.processName == packageName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 初始化一些第三方框架
     */
    private fun initSdk(application: Application) {
        WeChatClient.init(instance, false)
        // Toast 框架
        Toaster.init(this)
        // 设置网络请求框架默认的配置
        EasyConfig.with(OkHttpClient.Builder().build()) // 是否打印日志
            .setLogEnabled(AppConfig.isLogEnable) // 设置服务器配置
            .setServer(ConfigServer()) // 设置请求处理策略
            .setHandler(RequestHandler(application)) // 设置请求重试次数
            .setRetryCount(1)
            .into()
        // This call comes before the process check, so the ad SDKs can start in every process.
        doInitFsj()
        // Bugly 异常捕捉
        CrashReport.initCrashReport(application, AppConfig.buglyId, AppConfig.isDebug)
        // Only the app's main process goes past this point and gets the title bar
        // style and log setup. An empty or null process list also counts as a different process.
        if (!checkApp(Process.myPid())) {
            return
        }
        // 给标题栏设置默认的样式
        TitleBar.setDefaultStyle(TitleBarStyle())
        // 日志框架
        LogUtils.getConfig() // 设置 Log 开关，建议在 Application 里面设置
            .setLogSwitch(false) // 设置是否将日志写入文件，默认不写入
            .setLog2FileSwitch(false) // 设置日志文件保存的路径，注意：这里只写目录，不用加文件名
            .setDir("")
            .setFilePrefix("safe_log") // 设置是否显示边框
            .setBorderSwitch(false)
    }

    companion object {
        /**
         * Assigned in onCreate and used as the context for the SDK init calls.
         */
        lateinit var instance: Application

        /**
         * 初始化第三方广告
         */
        fun doInitFsj() {
            // The default is true, so with no stored value the ad SDKs are skipped. The function
            // is public, so it can be called again after the flag is stored as false.
            val isFirstLogin = SPUtils.getInstance().getBoolean("isFirstLogin", true)
            if (!isFirstLogin) {
                DJXHolder.init(instance)
                DPHolder.init(instance)
                TTAdManagerHolder.getInstance().init(instance)
            }
        }

    }
}
