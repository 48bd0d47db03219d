/*
 * Shows a splash screen that fetches app base info, asks for privacy consent on first launch,
 * plays a full-screen splash ad and then opens either the login or the home screen. Control flows
 * from initView through getBaseInfo to loadAndShowSplashAds, and every ad outcome ends in
 * jumpActivity. The Handler mH holds a 10-second fallback message that ad callbacks cancel when
 * they take over the exit. Base info, the episode settings and the user's login state are shared
 * through CacheDataManager and DJXHolder.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.base.BaseDialog
import com.hjq.base.utils.isDeveloperModeEnabled
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.app.AppApplication
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.databinding.SplashActivityBinding
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.dialog.MessageDialog
import mm.fanshanjia.cloud.util.csj.DJXHolder
import mm.fanshanjia.cloud.util.showWarnDialogExt

class SplashActivity : AppActivity() {

    /**
     * Inflated lazily on first access, which happens in setBingView when it is set as the content
     * view.
     */
    private val binding: SplashActivityBinding by lazy { SplashActivityBinding.inflate(layoutInflater) }

    /**
     * Message 1 is the fallback timer armed after an ad load starts; if no ad callback removes it
     * first, the splash jumps on its own.
     */
    val mH = Handler { msg ->
        if (msg.what == 1) {
            jumpActivity()
        }
        true
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    override fun initView() {
        // Returning here skips cache setup and the network request, so the app goes no further
        // while developer options are on.
        if (isDeveloperModeEnabled()) {
            //如果已开启开发者模式则提示并关闭
            showWarnDialogExt("请先关闭开发者选项后再重新进入") {
                ActivityUtils.finishAllActivities()
            }
            return
        }
        // Runs before the request because the success path writes baseInfoResponse into the cache
        // and jumpActivity later reads loginUserInfo from it.
        CacheDataManager.init()
        getBaseInfo()
    }

    private fun getBaseInfo() {
        // The coroutine is bound to the activity lifecycle, and runCatching turns any exception
        // from the suspend call into the onFailure branch.
        lifecycleScope.launch {
            runCatching {
                showDialog()
                GN.loginService.getBaseInfo()
            }.onSuccess { response ->
                hideDialog()
                // On success with null data no ad loads and no jump is made; the splash stays.
                // A failed response offers a retry of the request.
                if (response.isSuccess()) {
                    response.responseData?.let { info ->

                        binding.tvAppName.text = info.app_name

                        CacheDataManager.baseInfoResponse = info

                        // Both values fall back to 1 when the server leaves them out.
                        DJXHolder.FREE_SET = info.free_episode ?: 1
                        DJXHolder.LOCK_SET = info.one_episode ?: 1

                        // The flag defaults to true, so a fresh install sees the consent dialog;
                        // only a confirm writes false, and cancelling shows the dialog again on
                        // the next launch.
                        if (SPUtils.getInstance().getBoolean("isFirstLogin", true)) {
                            MessageDialog.Builder(this@SplashActivity)
                                .setTitle("隐私政策")
                                .setCancelable(false)
                                .setCustomView(R.layout.dialog_app_privacy)
                                .setOnClickListener(R.id.tvPrivacy, object : BaseDialog.OnClickListener<View> {
                                    override fun onClick(dialog: BaseDialog?, view: View) {
                                        // When no privacy link is present, an empty string is
                                        // passed to the browser screen.
                                        val user_agreement = info.privacy?.user_privacy ?: ""
                                        BrowserActivity.start(this@SplashActivity, user_agreement)
                                    }
                                })
                                .setListener(object : MessageDialog.OnListener {
                                    override fun onConfirm(dialog: BaseDialog?) {
                                        //同意
                                        SPUtils.getInstance().put("isFirstLogin", false)
                                        // The SDK is initialised only after consent, and the ad
                                        // load follows 800 ms later, the same delay the
                                        // returning-user path uses.
                                        AppApplication.doInitFsj()
                                        postDelayed({
                                            loadAndShowSplashAds(this@SplashActivity, binding.adView)
                                        }, 800)
                                    }

                                    override fun onCancel(dialog: BaseDialog?) {
                                        super.onCancel(dialog)
                                        // Declining consent closes every activity, so the app
                                        // cannot be used without agreeing.
                                        ActivityUtils.finishAllActivities()
                                    }
                                })
                                .show()
                        } else {
                            postDelayed({
                                loadAndShowSplashAds(this@SplashActivity, binding.adView)
                            }, 800)
                        }
                    }

                } else {
                    toast(response.responseMessage)
                    // Each retry calls getBaseInfo again, which shows the loading dialog again.
                    this@SplashActivity.showWarnDialogExt("加载失败，请重试") {
                        getBaseInfo()
                    }
                }
            }.onFailure { e ->
                hideDialog()
                LogUtils.e("okhttp", "请求失败: ${e.message}", e)
                this@SplashActivity.showWarnDialogExt("网络不给力，请检查后再试") {
                    getBaseInfo()
                }

            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏状态栏和导航栏
    }

    override fun initActivity() {
        // 如果当前 Activity 不是任务栈中的根 Activity 就结束当前 Activity
        if (!isTaskRoot) {
            val intent = intent
            // A launcher intent reaching a splash that is not the task root means the app is
            // already running; finishing here keeps the existing task rather than stacking a
            // second splash.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return
            }
        }
        super.initActivity()
    }

    override fun initData() {}

    /**
     * Starts an ad load with a 6000 ms SDK timeout and arms a 10000 ms fallback. A load or render
     * failure jumps at once; a render success adds the ad view to the container, and closing the
     * ad jumps. Each of these callbacks removes the pending message first.
     */
    fun loadAndShowSplashAds(activity: Activity, mSplashContainer: ViewGroup) {
        runOnUiThread {
            val adWidth = ScreenUtils.getScreenWidth()
            val adHeight = ScreenUtils.getScreenHeight()
            // The requested image size is the full screen in pixels.
            val slot = AdSlot.Builder()
                .setCodeId("103425095")
                .setImageAcceptedSize(adWidth, adHeight)
                .build()
            val ttan = TTAdSdk.getAdManager().createAdNative(activity)

            val splashAdListener: CSJSplashAd.SplashAdListener = object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(p0: CSJSplashAd?) {
                    Log.d("loadAndShowSplashAds", "onSplashAdShow: " + p0)
                }

                override fun onSplashAdClick(p0: CSJSplashAd?) {
                    Log.d("loadAndShowSplashAds", "onSplashAdShow: " + p0)
                }

                override fun onSplashAdClose(p0: CSJSplashAd?, closeType: Int) {
                    Log.d("loadAndShowSplashAds", "onSplashAdShow: " + p0)

                    mH.removeMessages(1)
                    jumpActivity()
                }
            }

            val csjSplashAdListener: TTAdNative.CSJSplashAdListener = object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
                    // A load success only cancels the fallback, so leaving the splash now depends
                    // on the render and close callbacks.
                    mH.removeMessages(1)
                }

                override fun onSplashLoadFail(p0: CSJAdError?) {
                    mH.removeMessages(1)
                    jumpActivity()
                }

                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                    mH.removeMessages(1)
                    // The listener is attached before the view is added, so closing the ad reaches
                    // jumpActivity.
                    csjSplashAd?.setSplashAdListener(splashAdListener)
                    csjSplashAd?.splashView?.let { splashView ->
                        mSplashContainer.addView(splashView)
                    }
                }

                override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
                    mH.removeMessages(1)
                    jumpActivity()
                }
            }

            ttan.loadSplashAd(slot, csjSplashAdListener, 6000)

            // The fallback is armed after the load call; because the SDK timeout is 6000 ms, a
            // timeout normally reports through onSplashLoadFail before this 10000 ms message
            // fires.
            mH.sendEmptyMessageDelayed(1, 10000)
        }
    }

    /**
     * Left empty so the back key cannot leave the splash before routing is done.
     */
    override fun onBackPressed() {}

    fun jumpActivity(){
        // An empty or missing token opens login. For example, a null loginUserInfo gives a null
        // token, which counts as empty and leads to LoginActivity.
        if (TextUtils.isEmpty(CacheDataManager.loginUserInfo?.access_token)) {
            LoginActivity.start(this)
        }else{
            if (CacheDataManager.loginUserInfo != null) {
                HomeActivity.start(this)
            }
        }

        // Called on every path, so the splash is always removed after routing.
        finish()
    }
}
