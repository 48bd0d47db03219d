/*
 * Forwards draw-feed ad load results to a DrawFeedAdsCallback. A non-empty list goes to onSuccess
 * whole, while load errors and an empty list both go to onError.
 */
package mm.fanshanjia.cloud.util.ads

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import mm.fanshanjia.cloud.util.ads.callback.DrawFeedAdsCallback

class DrawFeedAdListListener(
    private val callback: DrawFeedAdsCallback
): TTAdNative.DrawFeedAdListener {
    /**
     * The error code is only logged, and the callback receives just the message.
     */
    override fun onError(code: Int, message: String) {
        LogUtils.d("TTAdManagerHolder", "feed onError code : $code" + "   --- error is " + message)
        callback.onError(message)
    }

    override fun onDrawFeedAdLoad(list: List<TTDrawFeedAd>) {
        if (list.isNotEmpty()) {
            callback.onSuccess(list)
        } else {
            callback.onError("")
        }
    }
}
