/*
 * The implementer receives the View for a banner ad through callbackView.
 */
package mm.fanshanjia.cloud.util.ads.callback

import android.view.View

interface BannerAdsCallback {
    fun callbackView(view: View)
}
