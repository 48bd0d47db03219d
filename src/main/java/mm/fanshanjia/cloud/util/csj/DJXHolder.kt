/*
 * Wraps the DJX short-drama SDK in one object: init configures and initialises it, then start
 * launches it, as steps 1 and 2 in the comments. loadDramaDraw and loadDramaHome build feed and
 * home widgets that share the mutable FREE_SET and LOCK_SET unlock settings. jumpDramaDetail
 * fetches one drama by id and sets its starting episode, then passes the drama to
 * DramaDetailActivity through static fields and display options through Intent extras.
 */
package mm.fanshanjia.cloud.util.csj

import android.app.Application
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import mm.fanshanjia.cloud.ui.activity.DramaDetailActivity
import kotlin.ranges.coerceAtLeast

object DJXHolder {
    private const val TAG = "DJXHolder"

    /**
     * Both are read at every call, so a change affects only widgets and intents built afterwards;
     * LOCK_SET goes to each DefaultDramaUnlockListener.
     */
    var FREE_SET = 20
    var LOCK_SET = 2

    fun init(application: Application) {
        doInitTask(application)
    }

    private fun doInitTask(application: Application) {
        // The privacy controller is set on the built config before DJXSdk.init receives it, so
        // that config reports teenager mode as off.
        val config = DJXSdkConfig.Builder()
            .debug(false)
            .newUser(true)
            .build()

        // 可选：设置隐私接口
        config.setPrivacyController(object : IDJXPrivacyController() {
            override fun isTeenagerMode() = false
        })

        // 步骤 1：初始化接入
        DJXSdk.init(application, "SDK_Setting_5658801.json", config)
    }

    /**
     * The SDK's message and error are only logged, and the optional callback gets just the success
     * flag.
     */
    fun start(callback: ((Boolean) -> Unit)?) {
        // 步骤 2：启动短剧sdk
        DJXSdk.start { success, message, error ->
            LogUtils.d(TAG, "doInitTask: $success, $message, $error")
            callback?.invoke(success)
        }
    }

    /**
     * Returns the widget without attaching it, so the caller must host it; null listeners go into
     * the Default* wrappers, and adListener goes unwrapped to the detail config but wrapped to the
     * feed.
     */
    fun loadDramaDraw(
        dramaListener: IDJXDramaListener?,
        drawListener: IDJXDrawListener?,
        adListener: IDJXAdListener?
    ): IDJXWidget {
        val config = DJXDramaDetailConfig
            .obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                FREE_SET,
                DefaultDramaUnlockListener(LOCK_SET, null)
            )
            .listener(DefaultDramaListener(dramaListener))
            .adListener(adListener)

        val params = DJXWidgetDrawParams.obtain()
            .adOffset(0) // 设置第一屏需要展示的广告索引
            // 内容类型，短剧或小视频
            .drawContentType(1)
            // 设置频道的类型
            .drawChannelType(1)
            .hideClose(true, null)
            .hideChannelName(true)
            .detailConfig(config)
            .listener(DefaultDrawListener(drawListener))
            .adListener(DefaultAdListener(adListener)) // 混排流内广告监听

        return DJXSdk.factory().createDraw(params)
    }

    /**
     * Uses the same MODE_COMMON unlock settings as the feed and hides the back button; the caller
     * hosts the returned widget.
     */
    fun loadDramaHome(listener: IDJXDramaHomeListener?): IDJXWidget {
        val param = DJXWidgetDramaHomeParams.obtain(
            DJXDramaDetailConfig.obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                FREE_SET,
                DefaultDramaUnlockListener(LOCK_SET, null)
            )
        ).showBackBtn(false).listener(DefaultDramaHomeListener(listener))

        return DJXSdk.factory().createDramaHome(param)
    }

    /**
     * Nothing opens until the request succeeds with a non-empty list, and a failure only shows a
     * toast. A null progress becomes 0, and is_collect is forwarded unchanged.
     */
    fun jumpDramaDetail(
        context: Context,
        shortplay_id: Long,
        is_collect: Int? = 0,
        episodes: Int? = 1,
        progress: Int? = 0
    ) {
        requestDrama(shortplay_id, episodes) { drama ->
            val intent = Intent(context, DramaDetailActivity::class.java)

            // These are set before startActivity so the activity can read them; a second jump
            // before it reads them replaces the first drama.
            DramaDetailActivity.outerDrama = drama
            DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT

            // Intent 取额外配置项
            intent.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC)
            intent.putExtra("key_drama_free_set", FREE_SET)
            intent.putExtra("key_drama_lock_set", LOCK_SET)

            // 指定视频的起始播放进度，为空时传 0
            intent.putExtra("key_drama_play_duration", progress ?: 0)

            intent.putExtra("key_drama_enable_infinity", false)
            intent.putExtra("key_drama_enable_continues_unlock", false)
            intent.putExtra("key_custom_report_page", false)

            intent.putExtra("key_drama_insert_draw_ad", false)

            intent.putExtra("key_drama_hide_like_button", true)
            intent.putExtra("key_drama_hide_favor_button", true)
            intent.putExtra("key_drama_hide_reward_dialog", false)
            intent.putExtra("key_drama_hide_back", false)
            intent.putExtra("key_drama_hide_top_info", false)
            intent.putExtra("key_drama_hide_bottom_info", false)
            intent.putExtra("key_drama_hide_more", false)

            intent.putExtra("key_drama_hide_cellular_toast", false)

            intent.putExtra("key_drama_insert_custom_view", true)

            intent.putExtra("key_drama_script_top_margin", -1)
            intent.putExtra("key_drama_icp_bottom_margin", -1)

            // 按钮偏移策略
            intent.putExtra("key_drama_top_offset", -1)
            intent.putExtra("key_drama_bottom_offset", -1)

            intent.putExtra("is_collection", is_collect)
            // The id is stored as a String, so the activity must read it with getStringExtra.
            intent.putExtra("short_playId", shortplay_id.toString())

            // 设置全局倍速
            DJXSdk.service().setGlobalSpeedPlay(-1f)

            context.startActivity(intent)
        }
    }

    // 请求短剧详情
    private fun requestDrama(id: Long, episodes: Int? = 1, callback: (drama: DJXDrama) -> Unit) {
        DJXSdk.service().requestDrama(
            listOf(id),
            object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onError(error: DJXError) {
                    ToastUtils.showLong("请求失败")
                }

                override fun onSuccess(dataList: List<DJXDrama>?, others: DJXOthers?) {
                    // A null episodes gives 1, and values below 1 are raised to 1, so 0 or -3
                    // become 1 while 5 stays 5.
                    dataList?.firstOrNull()?.index = (episodes ?: 1).coerceAtLeast(1)
                    // If the list is null or empty, the callback is skipped.
                    if (dataList != null && dataList.isNotEmpty() && dataList.first() != null) {
                        callback.invoke(dataList.first())
                    }
                }
            })
    }
}
