package mm.fanshanjia.cloud.util.ads

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import mm.fanshanjia.cloud.util.ads.callback.BannerAdsCallback

/**
 * Sets up the ad SDK and loads the reward video and banner ads. Once the SDK has started,
 * StartSuccessAction starts the drama and content SDKs.
 */
class TTAdManagerHolder private constructor() {

    companion object {
        private val holder by lazy { TTAdManagerHolder() }

        @JvmStatic
        fun getInstance(): TTAdManagerHolder = holder

        @get:JvmName("instance")
        val instance: TTAdManagerHolder
            get() = getInstance()
    }

    fun init(application: Application) {
        TTAdSdk.init(application, TTAdConfig.Builder().appId(AdsChannelConfig.ADS_APP_ID).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                StartSuccessAction(true)
            }

            override fun fail(code: Int, message: String?) {
                LogUtils.d("TTAdManagerHolder", "start fail: $code, $message")
                StartSuccessAction(false)
            }
        })
    }

    /**
     * Loads a reward video and shows it on activity as soon as it is ready; callback gets its
     * events.
     */
    fun loadAndShowRewardAds(activity: Activity, callback: TTRewardVideoAd.RewardAdInteractionListener) {
        val adSlot = AdSlot.Builder()
            .setCodeId(AdsChannelConfig.ADS_REWARD_CODE)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(adSlot, RewardVideoLoadListener(callback, activity))
    }

    /**
     * Loads a banner and puts it in container, in place of what it held.
     */
    fun loadAndShowBannerAds(activity: Activity, container: ViewGroup) {
        val adSlot = AdSlot.Builder()
            .setCodeId(AdsChannelConfig.ADS_BANNER_CODE)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(
            adSlot,
            BannerNativeExpressAdListener(BannerExpressAdListener(), activity, BannerDislikeCallback(),
                object : BannerAdsCallback {
                    override fun callbackView(view: View) {
                        container.removeAllViews()
                        container.addView(view)
                    }
                })
        )
    }
}
