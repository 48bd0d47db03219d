/*
 * Gives an empty body to each reward-video listener method it overrides (show, click, close,
 * complete, error, reward and skip), so a subclass overrides only the events it handles; being
 * abstract, it cannot be created directly.
 */
package mm.fanshanjia.cloud.util.ads.impl

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

abstract class RewardAdInteractionListenerImpl : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {

    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {

    }

    override fun onVideoComplete() {

    }

    override fun onVideoError() {

    }

    override fun onRewardVerify(
        p0: Boolean,
        p1: Int,
        p2: String?,
        p3: Int,
        p4: String?
    ) {

    }

    override fun onSkippedVideo() {

    }

    override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {

    }
}
