/*
 * Logs banner clicks and impressions under the TTAdManagerHolder tag; the render failure and
 * success callbacks have empty bodies, so render results are neither logged nor forwarded.
 */
package mm.fanshanjia.cloud.util.ads

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class BannerExpressAdListener() : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
        LogUtils.d("TTAdManagerHolder", "banner clicked")
    }

    override fun onAdShow(view: View?, type: Int) {
        LogUtils.d("TTAdManagerHolder", "banner show")
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
    }

}
