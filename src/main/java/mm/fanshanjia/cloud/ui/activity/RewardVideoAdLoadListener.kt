/*
 * Handles the ad SDK's reward-video load callbacks for the drama unlock flow and passes the
 * results to the drama SDK's CustomAdCallback. A load error reports onError. A loaded ad gets an
 * interaction listener and is shown at once over the activity. The reward outcome is stored in
 * activity.isRewardArrived, so a later skip reports failure only when no reward arrived, and a
 * verified reward triggers activity.executeTask. When an ad is cached, its eCPM is saved in
 * CacheDataManager and sent to the server together with the device id.
 */
package mm.fanshanjia.cloud.ui.activity

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import kotlinx.coroutines.launch

import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN

/**
 * 描述：激励视频广告加载的监听
 */

class RewardVideoAdLoadListener(
    private val callback: IDJXDramaUnlockListener.CustomAdCallback,
    private val activity: DramaDetailActivity,
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        callback.onError()

    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        ad?.run {
            activity.printShowInfo(this)
            setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    // The unlock callback is told the ad is showing, with an empty string as its
                    // argument.
                    callback.onShow("")

                }

                override fun onAdVideoBarClick() {
                }

                override fun onAdClose() {

                }

                override fun onVideoComplete() {
                }

                override fun onVideoError() {
                    // A playback error is passed on as a failed reward, so the unlock callback
                    // still gets a verdict.
                    callback.onRewardVerify(DJXRewardAdResult(false))
                }

                override fun onRewardArrived(
                    rewardVerify: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle,
                ) {
                    val result = DJXRewardAdResult(rewardVerify)
                    activity.isRewardArrived = rewardVerify
                    callback.onRewardVerify(result)
                    // executeTask runs only after the reward flag and the callback have both been
                    // updated with a positive result.
                    if (rewardVerify) activity.executeTask()
                }

                override fun onSkippedVideo() {
                    // A skip after a reward was granted sends nothing, so in that case the unlock
                    // callback receives the single positive verdict from onRewardArrived.
                    if (!activity.isRewardArrived) {
                        callback.onRewardVerify(DJXRewardAdResult(false))
                    }
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String,
                    errorCode: Int,
                    errorMsg: String
                ) {
                }
            })

            // The ad is shown as soon as it loads, with the detail activity as its host.
            showRewardVideoAd(activity)
        }
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        ad?.run {
            // Missing mediation data or eCPM leaves an empty string, which is still sent to
            // getCsjPrice.
            CacheDataManager.ecpm = this.mediationManager?.showEcpm?.ecpm ?: ""
            activity.lifecycleScope.launch {
                runCatching {
                    // The dialog is opened inside runCatching, so an exception from the request
                    // still reaches onFailure, which hides it.
                    activity.showDialog()
                    GN.loginService.getCsjPrice(
                        imei = DeviceUtils.getUniqueDeviceId(),
                        estimateMoney = CacheDataManager.ecpm
                    )
                }.onSuccess {
                    activity.hideDialog()
                    if (!it.isSuccess) {
                        activity.toast(it.responseMessage)
                    }
                }.onFailure {
                    activity.apply {
                        hideDialog()
                        toast("网络不给力，请检查后再试")
                        LogUtils.e("okhttp", "请求失败: ${it.message}", it)
                    }
                }
            }

            activity.printShowInfo(this)
        }

    }


}
