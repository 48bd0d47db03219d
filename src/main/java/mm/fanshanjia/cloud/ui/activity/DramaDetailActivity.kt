/*
 * Hosts a short-drama detail player: it reads launch options from the Intent and the static
 * outerDrama, builds a DJXDramaDetailConfig around an unlock listener, and places the resulting
 * widget's fragment into flContainer. When a locked episode is reached, unlockFlowStart shows
 * either the continuous-unlock AlertDialog or an UnlockDialog. The UnlockDialog's choices go
 * through a server check handled by UnlockCheckCallback, or straight to an ad unlock.
 * SDK-requested custom ads are loaded and shown by showAds, and a valid reward followed by the ad
 * closing runs executeTask. Playback position flows from the drama listener into playProgress, and
 * is reported together with the widget's current index on every pause. The favor icon flips only
 * after the collect request returns a non-null result.
 */
package mm.fanshanjia.cloud.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.drake.channel.sendEvent
import com.hjq.base.BaseDialog
import com.hjq.base.utils.click
import com.hjq.base.utils.viewBinding
import mm.fanshanjia.cloud.R
import mm.fanshanjia.cloud.aop.SingleClick
import mm.fanshanjia.cloud.app.AppActivity
import mm.fanshanjia.cloud.databinding.ActivityDramaDetailBinding
import mm.fanshanjia.cloud.util.csj.DefaultDramaListener
import mm.fanshanjia.cloud.util.csj.DemoLog
import mm.fanshanjia.cloud.util.csj.UnlockDialog
import java.util.Locale

/**
 * The widget is built once, from initView, and only if DJXSdk.isStartSuccess() is true at that
 * moment; isInited blocks any repeat build.
 */
class DramaDetailActivity : AppActivity() {

    private val binding: ActivityDramaDetailBinding by viewBinding(ActivityDramaDetailBinding::inflate)

    private var drama: DJXDrama? = null
    /**
     * Stays null until initWidget runs with a non-null drama. reportProgress reads its current
     * index, and onDestroy tears it down.
     */
    internal var dpWidget: IDJXWidget? = null
    /**
     * A value of 1 means favored; updateFavorUI shows any other value as unselected, and
     * collectPlaylet turns 0 into 1 and anything else into 0.
     */
    private var isFavor = 0
    private var isInited = false

    /**
     * Defaults to 5 and is passed as the second argument of DJXDramaDetailConfig.obtain.
     */
    private val freeSet by lazy {
        intent.getIntExtra(KEY_DRAMA_FREE_SET, 5)
    }
    /**
     * Defaults to 2. It is the episode count in every DJXDramaUnlockInfo built here, and the range
     * width shown by showContinuesDialog.
     */
    private val lockSet by lazy {
        intent.getIntExtra(KEY_DRAMA_LOCK_SET, 2)
    }
    /**
     * Time of the last accepted unlockFlowStart. Starting at 0 means the first request always
     * passes the 800 ms check.
     */
    private var lastTime = 0L
    internal val shortplayId by lazy {
        intent.getStringExtra(KEY_SHORT_PLAYID)
    }
    /**
     * Passed to the widget params as currentDuration.
     */
    private val playDuration by lazy {
        intent.getIntExtra(KEY_DRAMA_PLAY_DURATION, 0)
    }
    private val enableInfiniteScroll by lazy {
        intent.getBooleanExtra(KEY_DRAMA_ENABLE_INFINITY, true)
    }

    private val enableContinuesUnlock by lazy {
        intent.getBooleanExtra(KEY_DRAMA_ENABLE_CONTINUES_UNLOCK, false)
    }
    private val enableCustomReport by lazy {
        intent.getBooleanExtra(KEY_CUSTOM_REPORT_PAGE, false)
    }

    /**
     * Falls back to MODE_COMMON when the extra is absent or is not a DJXDramaUnlockAdMode.
     */
    private val adMode: DJXDramaUnlockAdMode by lazy {
        intent.getSerializableExtra(KEY_DRAMA_AD_MODE) as? DJXDramaUnlockAdMode
            ?: DJXDramaUnlockAdMode.MODE_COMMON
    }

    /**
     * Defaults to -1, which reaches the widget as the string "-1".
     */
    private val fromGid by lazy {
        intent.getLongExtra(KEY_FROM_GID, -1)
    }

    private val insertDrawAd by lazy {
        intent.getBooleanExtra(KEY_DRAMA_INSERT_DRAW_AD, false)
    }

    /**
     * Comma-separated episode positions, e.g. "3,8", which toNumberList turns into [3, 8].
     */
    private val insertDrawAdConfigStr by lazy {
        intent.getStringExtra(KEY_DRAMA_INSERT_DRAW_AD_CONFIG)
    }

    /**
     * Wrapped by DefaultDramaListener in initWidget. Only duration changes are handled, and each
     * one overwrites playProgress for the next reportProgress.
     */
    private val dramaDetailListener: IDJXDramaListener by lazy {
        object : IDJXDramaListener() {
            override fun onDurationChange(current: Long) {
                playProgress = current
            }
        }
    }

    companion object {
        private const val TAG = "DramaDetailActivity"

        /**
         * These statics are shared by every instance, so the caller must set them before starting
         * the activity; initView copies outerDrama into drama, and the last write wins.
         */
        var enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
        var outerDrama: DJXDrama? = null

        const val KEY_FROM_GID = "from_gid"
        const val KEY_SHORT_PLAYID = "short_playId"
        const val KEY_GLOBAL_SPEED = "djxsdk_tt_player_global_speed"
        const val KEY_DRAMA_FREE_SET = "key_drama_free_set"
        const val KEY_DRAMA_LOCK_SET = "key_drama_lock_set"
        const val KEY_DRAMA_PLAY_DURATION = "key_drama_play_duration"
        const val KEY_DRAMA_ENABLE_INFINITY = "key_drama_enable_infinity"
        const val KEY_DRAMA_ENABLE_CONTINUES_UNLOCK = "key_drama_enable_continues_unlock"
        const val KEY_DRAMA_AD_MODE = "key_drama_ad_mode"
        const val KEY_CUSTOM_REPORT_PAGE = "key_custom_report_page"

        /**
         * Initial favor state, 0 or 1, read once in initView.
         */
        const val KEY_COLLECTION = "is_collection"

        /**
         * Each hide flag is read in initWidget with a default of false.
         */
        const val KEY_DRAMA_HIDE_LIKE_BUTTON = "key_drama_hide_like_button"
        const val KEY_DRAMA_HIDE_FAVOR_BUTTON = "key_drama_hide_favor_button"
        const val KEY_DRAMA_HIDE_REWARD_DIALOG = "key_drama_hide_reward_dialog"
        const val KEY_DRAMA_HIDE_BACK = "key_drama_hide_back"
        const val KEY_DRAMA_HIDE_TOP_INFO = "key_drama_hide_top_info"
        const val KEY_DRAMA_HIDE_BOTTOM_INFO = "key_drama_hide_bottom_info"
        const val KEY_DRAMA_HIDE_MORE = "key_drama_hide_more"
        const val KEY_DRAMA_HIDE_CELLULAR_TOAST = "key_drama_hide_cellular_toast"
        /**
         * The margin and offset extras default to -1, which is passed to the config unchanged.
         */
        const val KEY_DRAMA_SCRIPT_TOP_MARGIN = "key_drama_script_top_margin"
        const val KEY_DRAMA_ICP_BOTTOM_MARGIN = "key_drama_icp_bottom_margin"
        const val KEY_DRAMA_TOP_OFFSET = "key_drama_top_offset"
        const val KEY_DRAMA_BOTTOM_OFFSET = "key_drama_bottom_offset"

        const val KEY_DRAMA_INSERT_DRAW_AD = "key_drama_insert_draw_ad"
        const val KEY_DRAMA_INSERT_DRAW_AD_CONFIG = "key_drama_insert_draw_ad_config"

        const val KEY_DRAMA_INSERT_CUSTOM_VIEW = "key_drama_insert_custom_view"
    }

    /**
     * Only ivFavor is handled. A null shortplayId is sent to the collect request as an empty
     * string.
     */
    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivFavor -> {
                collectPlaylet(shortplayId ?: "")
            }
        }
    }

    override fun setBingView() {
        setContentView(binding.root)
    }

    /**
     * The favor state is drawn before the player is attached. setOnClickListener routes ivFavor
     * taps to onClick.
     */
    override fun initView() {
        isFavor = intent.getIntExtra(KEY_COLLECTION, 0)
        updateFavorUI()
        setOnClickListener(R.id.ivFavor)

        drama = outerDrama
        if (DJXSdk.isStartSuccess()) {
            init()
        }
    }

    override fun initData() {
    }

    /**
     * The local state flips only when the request's result is non-null, so a null result leaves
     * the icon and the toast untouched. Success shows "favorited" or "unfavorited" and sends event
     * 1 with the tag "refreshFavorite" for other listeners.
     */
    private fun collectPlaylet(shortplayId: String) {
        launchRequest(
            {
                CollectPlayletRequest(shortplayId).request()
            },
            {
                if (it != null){
                    // 根据 isFavor 状态更新为相反的状态
                    if (isFavor == 0) {
                        isFavor = 1
                    } else {
                        isFavor = 0
                    }
                    updateFavorUI()
                    toast(if (isFavor == 1) "收藏成功" else "取消收藏成功")
                    sendEvent(1, "refreshFavorite")
                }
            }
        )
    }
    
    private fun updateFavorUI() {
        binding.ivFavor.setImageResource(
            if (isFavor == 1)
                R.drawable.djx_favor_selected
            else
                R.drawable.djx_favor_unselected
        )
    }

    /**
     * Runs on every pause, so leaving or backgrounding the screen records the latest position.
     */
    override fun onPause() {
        super.onPause()
        reportProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        dpWidget?.destroy()
    }

    /**
     * Does nothing while drama is null. Otherwise it sends shortplayId (possibly null), the last
     * playProgress, and the widget's current index, which is null if no widget exists.
     */
    private fun reportProgress() {
        drama?.let {
            launchRequest({
                ReportProgressRequest(shortplayId, playProgress, dpWidget?.currentDramaIndex).request()
            })
        }
    }

    internal var playProgress = 0L

    internal var taskDialog: BaseDialog? = null

    /**
     * Reset to false each time a reward ad loads, set from onRewardArrived, and read when the ad
     * closes.
     */
    internal var isRewardArrived = false

    /**
     * The fragment is attached only after initWidget has had the chance to set dpWidget. With a
     * null drama no fragment is added, but isInited still becomes true, so later calls build
     * nothing.
     */
    private fun init() {
        if (isInited) {
            return
        }
        initWidget()
        dpWidget?.let {
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, it.fragment).commit()
        }

        isInited = true
    }


    private fun initWidget() {
        val config = DJXDramaDetailConfig.obtain(
            adMode,
            freeSet,
            object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    map: Map<String, Any>?
                ) {
                    // Continuous unlocking takes this path only when the feature extra is on and
                    // the SDK map marks the request as a continuity unlock. first_unlock_index
                    // becomes the start of the next range.
                    if (enableContinuesUnlock) {
                        if (map?.get("is_continuity_unlock") as? Boolean == true) {
                            showContinuesDialog(
                                this@DramaDetailActivity,
                                lockSet,
                                drama,
                                callback,
                                map,
                                drama.index,
                                map?.get("first_unlock_index") as? Int
                            )
                            return
                        }
                    }
                    // ignore repeated unlock requests within 800 ms
                    if ((System.currentTimeMillis() - lastTime) > 800) {
                        lastTime = System.currentTimeMillis()
                        // A request arriving, for example, 500 ms after the last accepted one is
                        // dropped without calling the callback.
                        val unlockDialog = UnlockDialog(this@DramaDetailActivity)
                        // The first action checks the task first; UnlockCheckCallback goes on by
                        // its code (1 unlocks, 2 shows the wait, 3 warns and then unlocks). With a
                        // null result, the callback is not called from here.
                        unlockDialog.setListener({
                            launchRequest(
                                {
                                    UnlockFlowStartRequest().request()
                                },
                                UnlockCheckCallback(this@DramaDetailActivity, drama, callback))
                        }, {
                            // The dialog is hidden before confirming, and the SDK is then asked
                            // for an ad unlock of lockSet episodes with a reward toast.
                            unlockDialog.hide()
                            callback.onConfirm(
                                DJXDramaUnlockInfo(
                                    drama.id,
                                    lockSet,
                                    DJXDramaUnlockMethod.METHOD_AD,
                                    rewardToast = true
                                )
                            )
                        })
                        unlockDialog.show()
                    }
                }

                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    map: Map<String, Any>?
                ) {
                    DemoLog.d("DramaDetailActivity", "unlockFlowEnd: $drama, code: $errCode, map: $map")
                }

                // Every SDK custom-ad request loads a new reward video through showAds.
                override fun showCustomAd(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    showAds(callback)
                }
            }
        )

        config.infiniteScrollEnabled(enableInfiniteScroll)

        // The wrapper receives dramaDetailListener, which keeps playProgress current.
        config.listener(DefaultDramaListener(dramaDetailListener))

        config.hideLikeButton(intent.getBooleanExtra(KEY_DRAMA_HIDE_LIKE_BUTTON, false))
        config.hideFavorButton(intent.getBooleanExtra(KEY_DRAMA_HIDE_FAVOR_BUTTON, false))
        config.hideRewardDialog(intent.getBooleanExtra(KEY_DRAMA_HIDE_REWARD_DIALOG, false))
        config.hideBack(intent.getBooleanExtra(KEY_DRAMA_HIDE_BACK, false), null)
        config.hideTopInfo(intent.getBooleanExtra(KEY_DRAMA_HIDE_TOP_INFO, false))
        config.hideBottomInfo(intent.getBooleanExtra(KEY_DRAMA_HIDE_BOTTOM_INFO, false))
        config.hideMore(intent.getBooleanExtra(KEY_DRAMA_HIDE_MORE, false))
        config.hideCellularToast(intent.getBooleanExtra(KEY_DRAMA_HIDE_CELLULAR_TOAST, false))

        config.setScriptTipsTopMargin(intent.getIntExtra(KEY_DRAMA_SCRIPT_TOP_MARGIN, -1))
        config.setIcpTipsBottomMargin(intent.getIntExtra(KEY_DRAMA_ICP_BOTTOM_MARGIN, -1))
        config.setTopOffset(intent.getIntExtra(KEY_DRAMA_TOP_OFFSET, -1))
        config.setBottomOffset(intent.getIntExtra(KEY_DRAMA_BOTTOM_OFFSET, -1))

        // When enabled, the SDK's custom report hook is given the context and gid to pass to
        // enterCustomReport.
        if (enableCustomReport) {
            config.setCustomReport { context, gid -> enterCustomReport(context, gid) }
        }

        if (insertDrawAd) {
            // Positions come from the config string; a null string yields null positions, and an
            // empty one yields an empty list. Each ad slot gets a new DramaDrawAdView.
            config.adCustomProvider(object : IDJXDramaAdCustomProvider {
                override fun getDetailDrawAdPositions(): List<Int>? {
                    return insertDrawAdConfigStr?.toNumberList()
                }

                override fun getDetailAdDrawView(): IDJXCustomView {
                    return DramaDrawAdView(this@DramaDetailActivity)
                }
            })
        }


        // The widget is created only when a drama was supplied, starting at its index and its
        // stored duration, with the gid and enterFrom values attached.
        drama?.let {
            dpWidget = DJXSdk.factory()
                .createDramaDetail(
                    DJXWidgetDramaDetailParams.obtain(it.id, it.index, config)
                        .currentDuration(playDuration)
                        .fromGid(fromGid.toString())
                        .from(enterFrom)
                )
        }

    }

    /**
     * Confirms an ad unlock of lockSet episodes. The mode is UNLOCKTYPE_CONTINUES when continuous
     * unlocking is enabled, otherwise UNLOCKTYPE_DEFAULT, and the reward toast is off.
     */
    internal fun nextAction(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback
    ) {

        val type = if (enableContinuesUnlock) DJXUnlockModeType.UNLOCKTYPE_CONTINUES else DJXUnlockModeType.UNLOCKTYPE_DEFAULT
        callback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id,
                lockSet,
                DJXDramaUnlockMethod.METHOD_AD,
                false,
                unlockMode = type
            )
        )
    }

    private fun enterCustomReport(context: Context, gid: Long) {
    }

    /**
     * A new ad native and slot are built on each call. A load error reports an unverified reward
     * to the SDK, while a successful load shows the ad at once. The cached callbacks do nothing,
     * and a null ad reaches no callback.
     */
    private fun showAds(callback: IDJXDramaUnlockListener.CustomAdCallback) {
        val adNative = TTAdSdk.getAdManager().createAdNative(this)

        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_REWARD_AD_CODE_ID")
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onError(), $code, $message")
                callback.onRewardVerify(DJXRewardAdResult(false, null))
            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                ad?.apply {
                    // Cleared before showing so that a reward from an earlier ad cannot count for
                    // this one.
                    isRewardArrived = false
                    setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onAdShow()")
                            printShowInfo(this@apply)
                            // Passes the mediation eCPM string, or an empty string when no show
                            // eCPM is available.
                            callback.onShow(this@apply.mediationManager.showEcpm?.ecpm ?: "")
                        }

                        override fun onAdVideoBarClick() {
                            DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onAdVideoBarClick()")
                        }

                        override fun onAdClose() {
                            DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onAdClose()")
                            // If the ad closes before any valid onRewardArrived, the flag is still
                            // false and no task request is sent.
                            if (isRewardArrived) {
                                executeTask()
                            }
                        }

                        override fun onVideoComplete() {
                            DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onVideoComplete()")
                        }

                        override fun onVideoError() {
                            DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onVideoError()")
                        }

                        override fun onRewardVerify(p0: Boolean, p1: Int, p2: String?, p3: Int, p4: String?) {
                            DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onRewardVerify()")
                        }

                        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                            DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onRewardArrived()")
                            // The SDK receives the same validity that later decides whether
                            // executeTask runs.
                            isRewardArrived = isRewardValid
                            callback.onRewardVerify(DJXRewardAdResult(isRewardValid, null))
                        }

                        override fun onSkippedVideo() {
                            DemoLog.d("DramaDetailActivity", "loadRewardVideoAd.onSkippedVideo()")
                        }

                    })
                    showRewardVideoAd(this@DramaDetailActivity)
                }
            }

        })
    }

    /**
     * Logs only when mediation supplies eCPM info for the shown ad.
     */
    fun printShowInfo(csjSplashAd: TTRewardVideoAd) {
        val mediationManager = csjSplashAd.mediationManager
        val ecpmInfo = mediationManager.showEcpm
        if (ecpmInfo != null) {
            logEcpmInfo(ecpmInfo)
        }
    }

    /**
     * trimIndent strips the shared leading spaces, so each field is logged on its own line.
     */
    fun logEcpmInfo(item: MediationAdEcpmInfo) {
        Log.d(TAG, """
     EcpmInfo: 
     SdkName: ${item.sdkName},
     CustomSdkName: ${item.customSdkName},
     SlotId: ${item.slotId},
     Ecpm: ${item.ecpm},
     ReqBiddingType: ${item.reqBiddingType},
     ErrorMsg: ${item.errorMsg},
     RequestId: ${item.requestId},
     RitType: ${item.ritType},
     AbTestId: ${item.abTestId},
     ScenarioId: ${item.scenarioId},
     SegmentId: ${item.segmentId},
     Channel: ${item.channel},
     SubChannel: ${item.subChannel},
     customData: ${item.customData}
     """.trimIndent()
        )
    }

    /**
     * The response is ignored here because the success block is empty.
     */
    internal fun executeTask() {
        launchRequest(
            {
                ExecuteTaskRequest().request()
            },
            {
            })
    }

    /**
     * Splits on commas only, with no trimming. "" gives an empty list and "3,8" gives [3, 8],
     * while "3, 8" throws NumberFormatException on " 8".
     */
    private fun String.toNumberList(): List<Int> {
        if (this.isEmpty()) {
            return listOf()
        }
        val list = mutableListOf<Int>()
        this.split(",").forEach {
            list.add(it.toInt())
        }
        return list
    }

    /**
     * Each bindHolder builds a new view with the text "this is a fake Draw ad". Tapping it calls
     * notifyDelete on the listener the SDK last passed in, if there is one. The other callbacks
     * only log.
     */
    class DramaDrawAdView(val ctx: Context) : IDJXCustomView {
        private var myListener: IDJXCustomView.IDJXNotifyListener? = null
        override fun notifyListener(listener: IDJXCustomView.IDJXNotifyListener?) {
            myListener = listener
        }

        override fun createHolder(position: Int, index: Int) {
            DemoLog.d("DramaDetailActivity", "DramaDrawAdView createHolder")
        }

        override fun bindHolder(position: Int, index: Int): View {
            DemoLog.d("DramaDetailActivity", "DramaDrawAdView bindHolder")
            val textView = TextView(ctx)
            textView.text = String.format("这是一个伪 Draw 广告")
            textView.setTextColor(Color.BLACK)
            textView.click {
                myListener?.notifyDelete()
            }
            return LinearLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                background = ctx.getDrawable(R.color.default_window_bg)
                setVerticalGravity(Gravity.CENTER)
                addView(textView)
            }
        }

        override fun selectHolder(position: Int, index: Int) {
            DemoLog.d("DramaDetailActivity", "DramaDrawAdView selectHolder")
        }

        override fun onDestroy() {
            DemoLog.d("DramaDetailActivity", "DramaDrawAdView onDestroy")
        }

    }

    /**
     * For example, with unlockIndexCount 2, from 5 and nextFrom 7, the message reads "unlocked
     * episodes 5-6" and the positive button reads "unlock 7-8 more". With a count of 1, only the
     * single episode numbers are shown.
     */
    private fun showContinuesDialog(
        activity: Activity,
        unlockIndexCount: Int,
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, Any>?,
        from: Int,
        nextFrom: Int?
    ) {
        val builder = AlertDialog.Builder(activity)
        val unlockIndexCountDesc = if (unlockIndexCount == 1) {
            String.format(Locale.getDefault(), "您已解锁第%d集", from)
        } else {
            String.format(
                Locale.getDefault(),
                "您已解锁第%d-%d集",
                from,
                from + unlockIndexCount - 1
            )
        }
        // With no next index, the method returns before any dialog is shown, so the callback is
        // never called on this path.
        val nextFrom = nextFrom ?: return
        val continueUnlockIndexCountDesc = if (unlockIndexCount == 1) {
            String.format(Locale.getDefault(), "再解锁第%d集", nextFrom, nextFrom + unlockIndexCount - 1)
        } else {
            String.format(Locale.getDefault(), "再解锁%d-%d集", nextFrom, nextFrom + unlockIndexCount - 1)
        }
        // The dialog cannot be cancelled, so every exit goes through one of the two buttons, and
        // both of them confirm to the callback.
        builder.setMessage(unlockIndexCountDesc)
            .setCancelable(false)
            .setPositiveButton(continueUnlockIndexCountDesc) { dialog, which ->
                callback.onConfirm(
                    DJXDramaUnlockInfo(
                        drama.id,
                        unlockIndexCount,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        unlockMode = DJXUnlockModeType.UNLOCKTYPE_CONTINUES
                    )
                )
            }
            .setNegativeButton("关闭弹窗") { dialog, which ->
                callback.onConfirm(
                    DJXDramaUnlockInfo(
                        drama.id,
                        unlockIndexCount,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        null,
                        true
                    )
                )
                dialog.cancel()
            }
        val alertDialog = builder.create()
        alertDialog.show()
    }

}
