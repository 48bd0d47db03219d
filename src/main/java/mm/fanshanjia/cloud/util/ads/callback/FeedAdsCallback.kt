/*
 * Reports a single draw feed ad, or an error message.
 */
package mm.fanshanjia.cloud.util.ads.callback

import com.bytedance.sdk.openadsdk.TTDrawFeedAd

interface FeedAdsCallback {
    fun onError(error: String)
    fun onSuccess(feedAd: TTDrawFeedAd)
}
