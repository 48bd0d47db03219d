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

    /** The status view is inflated on first use and added above the content, hidden, without its retry button. */
    private val binding by lazy {
        WidgetStatusLayoutBinding.inflate(LayoutInflater.from(context), this, false).also {
            it.root.visibility = GONE
            it.ivStatusRetry.visibility = GONE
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
}
