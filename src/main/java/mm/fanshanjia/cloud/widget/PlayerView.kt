/*
 * A FrameLayout that inflates widget_player_view into itself on construction, so the layout's
 * views become its children without any further call.
 */
package mm.fanshanjia.cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import mm.fanshanjia.cloud.databinding.WidgetPlayerViewBinding

/**
 * 视频播放 View：widget_player_view 的容器
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        WidgetPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
