/*
 * Listens to the drama SDK's player events for DramaDetailActivity. It copies each reported
 * duration into the activity's playProgress. An intent flag decides whether the detail page gets a
 * custom overlay showing a title from the SDK's map or the SDK's default view.
 */
package mm.fanshanjia.cloud.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

class DramaDetailListener(private val activity: DramaDetailActivity) : IDJXDramaListener() {
    override fun onDurationChange(duration: Long) {
        super.onDurationChange(duration)
        LogUtils.d("DramaDetailActivity", "onDurationChange: $duration")
        // Every duration change overwrites the previous value, so the activity always sees the
        // latest one.
        activity.playProgress = duration
    }

    /**
     * 剧集详情页插入互动view回调
     *
     * @param map       额外信息
     */
    //自定义剧集详情页插入view
    override fun createCustomView(container: ViewGroup?, map: Map<String?, Any?>?): View? {
        // The flag defaults to false, so the custom view appears only when the launching intent
        // sets it.
        if (activity.intent.getBooleanExtra("key_drama_insert_custom_view", false)) {
            if (null == container) return null
            if (null == map) return null
            LogUtils.d("DramaDetailActivity", "createCustomView: map=$map")
            val text = TextView(container.context)
            // A missing or null title shows an empty label rather than the text "null".
            text.text = "${map["title"] ?: ""}"
            text.setTextColor(Color.parseColor("#f1f1f1"))
            text.textSize = 20f
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The 300 margin is in pixels, because LayoutParams margins are not scaled for screen
            // density.
            params.topMargin = 300
            params.gravity = Gravity.CENTER_HORIZONTAL
            text.layoutParams = params
            val frameLayout = FrameLayout(container.context)
            // The full-size FrameLayout wraps the label so that its gravity and top margin take
            // effect within the container.
            frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            frameLayout.addView(text)
            return frameLayout
        } else {
            // Otherwise the SDK's own behaviour decides what is inserted.
            return super.createCustomView(container, map)
        }
    }
}
