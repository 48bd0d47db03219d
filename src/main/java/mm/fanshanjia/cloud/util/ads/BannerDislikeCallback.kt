/*
 * Logs the banner dislike dialog's show, selection and cancel events under the TTAdManagerHolder
 * tag and takes no other action.
 */
package mm.fanshanjia.cloud.util.ads

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdDislike

class BannerDislikeCallback(): TTAdDislike.DislikeInteractionCallback{
    override fun onShow() {
        LogUtils.d("TTAdManagerHolder", "banner dislike show")
    }

    /**
     * The position, value and enforce arguments are ignored, so every selection logs the same
     * message.
     */
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        LogUtils.d("TTAdManagerHolder", "banner dislike closed")
    }

    override fun onCancel() {
        LogUtils.d("TTAdManagerHolder", "banner dislike cancel")
    }
}
