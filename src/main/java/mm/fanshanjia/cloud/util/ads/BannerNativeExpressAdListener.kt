/*
 * Takes the result of a banner express ad load, wires the first ad to the given interaction and
 * dislike handlers, renders it, and hands its view to the BannerAdsCallback. Load errors are only
 * logged, and the callback receives nothing on failure.
 */
package mm.fanshanjia.cloud.util.ads

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import mm.fanshanjia.cloud.util.ads.callback.BannerAdsCallback

class BannerNativeExpressAdListener(
    private val expressAdInteractionListener: BannerExpressAdListener,
    private val activity: Activity,
    private val dislikeInteractionCallback: BannerDislikeCallback,
    private val callback: BannerAdsCallback
) : TTAdNative.NativeExpressAdListener {
    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        ads?.let { LogUtils.d("TTAdManagerHolder", "banner load success: ${it.size}") }
        // A null or empty list returns early, so callbackView is not called.
        if (ads == null || ads.size == 0) {
            return
        }
        // Only the first ad is used, and any further ads in the list are ignored.
        ads[0].run {
            setExpressInteractionListener(expressAdInteractionListener)
            setDislikeCallback(activity, dislikeInteractionCallback)
            // An express ad draws its view only once asked to render.
            render()
            // If expressAdView is null, the callback is skipped.
            expressAdView?.let {
                callback.callbackView(it)
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        LogUtils.d("TTAdManagerHolder", "banner load fail: $errorCode, $errorMsg")
    }
}
