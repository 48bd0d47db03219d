/*
 * Holds the ad app id and the ad slot codes for splash, banner, banner pause, reward and drawer as
 * compile-time constants.
 */
package mm.fanshanjia.cloud.util.ads

object AdsChannelConfig {
    const val ADS_APP_ID = "YOUR_ADS_APP_ID"

    const val ADS_SPLASH_CODE = "YOUR_SPLASH_CODE"

    const val ADS_BANNER_CODE = "YOUR_BANNER_CODE"

    const val ADS_BANNER_PAUSE_CODE = ""

    const val ADS_REWARD_CODE = "YOUR_REWARD_CODE"

    // 抽屉广告位id
    const val ADS_DRAWER_CODE = "YOUR_DRAWER_CODE"
}
