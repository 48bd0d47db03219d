/*
 * Shows a rewarded video on the given activity as soon as the load callback or the cached callback
 * finds it ready, and attaches the supplied interaction listener first. The cached callback also
 * stores the ad's eCPM in CacheDataManager and reports it from a background coroutine.
 */
package mm.fanshanjia.cloud.util.ads

import android.app.Activity
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN

class RewardVideoLoadListener(
    private val callback: TTRewardVideoAd.RewardAdInteractionListener,
    private val activity: Activity
) : TTAdNative.RewardVideoAdListener {

    /**
     * Holds the last ad passed to showRewardVideoAd. The cached callback compares against it by
     * reference, so it does not show an ad that the load path already showed.
     */
    private var shownAd: TTRewardVideoAd? = null

    /**
     * Errors are only logged, and the interaction listener is not told that the load failed.
     */
    override fun onError(code: Int, message: String?) {
        LogUtils.i("TTAdManagerHolder", "onError code = $code msg = $message")

    }

    override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd?) {
        LogUtils.i("TTAdManagerHolder", "onRewardVideoAdLoad")
        if (rewardVideoAd == null){
            return
        }
        // An ad that is not ready here is not shown yet. The cached callback checks it again.
        if (rewardVideoAd.mediationManager.isReady){
            shownAd = rewardVideoAd
            //设置激励视频广告的交互监听回调
            rewardVideoAd.setRewardAdInteractionListener(callback)
            //展示广告
            rewardVideoAd.showRewardVideoAd(activity)
        }
    }

    override fun onRewardVideoCached() {
        LogUtils.i("TTAdManagerHolder", "onRewardVideoCached")
    }

    /**
     * Stores the eCPM, reports it, then shows the ad if it is ready and not yet shown.
     */
    override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd?) {
        LogUtils.i("TTAdManagerHolder", "onRewardVideoCached")

        // If the ad, its manager or the eCPM is null, the stored value falls back to the
        // empty-string default.
        CacheDataManager.ecpm = rewardVideoAd?.mediationManager?.showEcpm?.ecpm ?: ""

        // Report the cached ad's eCPM together with the device id
        GlobalScope.launch(Dispatchers.IO) {
            // This runs in GlobalScope on the IO dispatcher, so it is not tied to the activity's
            // lifetime, and its result is not read.
            GN.loginService.getCsjPrice(
                DeviceUtils.getUniqueDeviceId(),
                CacheDataManager.ecpm
            )
        }

        // The eCPM is stored and reported before this check, so a null ad still triggers a report.
        if (rewardVideoAd == null){
            return
        }
        if (rewardVideoAd !== shownAd && rewardVideoAd.mediationManager.isReady){
            shownAd = rewardVideoAd
            //设置激励视频广告的交互监听回调
            rewardVideoAd.setRewardAdInteractionListener(callback)
            //展示广告
            rewardVideoAd.showRewardVideoAd(activity)
        }

    }

}
