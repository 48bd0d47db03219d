package mm.fanshanjia.cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import mm.fanshanjia.cloud.databinding.WidgetStatusLayoutBinding

/**
 * 状态布局：在内容之上显示加载中 / 空数据 / 出错等提示（widget_status_layout），hide() 后露出内容
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: OnRetryListener? = null

    /** The status view is inflated on first use and added above the content, hidden. */
    private val binding by lazy {
        WidgetStatusLayoutBinding.inflate(LayoutInflater.from(context), this, false).also {
            it.root.visibility = GONE
            it.ivStatusRetry.setOnClickListener { listener?.onRetry(this) }
            it.ivStatusRetry.visibility = if (listener == null) GONE else VISIBLE
            addView(it.root)
        }
    }

    /**
     * 显示状态布局（盖住内容）
     */
    fun show() {
        binding.root.visibility = VISIBLE
        binding.root.bringToFront()
    }

    /**
     * 隐藏状态布局，露出内容
     */
    fun hide() {
        binding.root.visibility = GONE
    }

    fun isShow(): Boolean = binding.root.visibility == VISIBLE

    /**
     * 设置提示文本
     */
    fun setHint(text: CharSequence?) {
        binding.ivStatusText.text = text
    }

    /**
     * 设置重试监听；设置后显示重试按钮
     */
    fun setOnRetryListener(listener: OnRetryListener?) {
        this.listener = listener
        binding.ivStatusRetry.visibility = if (listener == null) GONE else VISIBLE
    }

    /**
     * 重试监听器
     */
    interface OnRetryListener {
        fun onRetry(layout: StatusLayout)
    }
}
