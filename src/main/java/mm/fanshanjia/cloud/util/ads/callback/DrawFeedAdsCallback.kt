/*
 * Reports a list of draw feed ads, or an error message.
 */
package mm.fanshanjia.cloud.util.ads.callback

import com.bytedance.sdk.openadsdk.TTDrawFeedAd

interface DrawFeedAdsCallback {
    fun onError(error: String)
    fun onSuccess(list: List<TTDrawFeedAd>)
}
