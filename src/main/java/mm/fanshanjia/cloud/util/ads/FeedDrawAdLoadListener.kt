/*
 * Picks one draw-feed ad at random from each loaded list, stores it in the ObjectRef passed in by
 * the caller, and passes it to FeedAdsCallback.onSuccess. Errors and empty lists go to onError
 * instead.
 */
package mm.fanshanjia.cloud.util.ads

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import kotlin.jvm.internal.Ref
import mm.fanshanjia.cloud.util.ads.callback.FeedAdsCallback

class FeedDrawAdLoadListener(
    private val callback: FeedAdsCallback,
    private val mTTFeedAd: Ref.ObjectRef<TTDrawFeedAd?>
): TTAdNative.DrawFeedAdListener {
    override fun onError(code: Int, message: String) {
        LogUtils.d("TTAdManagerHolder", "feed onError code : $code" + "   --- error is " + message)
        callback.onError(message)
    }

    override fun onDrawFeedAdLoad(list: List<TTDrawFeedAd>) {
        if (list.isNotEmpty()) {
            // random() picks uniformly: with three ads, each has a one-in-three chance. Each load
            // overwrites the previously stored ad.
            mTTFeedAd.element = list.random()
            mTTFeedAd.element?.let {
                callback.onSuccess(it)
            }
        } else {
            callback.onError("")
        }
    }
}
