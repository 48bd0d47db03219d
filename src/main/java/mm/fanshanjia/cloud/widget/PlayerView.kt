package mm.fanshanjia.cloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import mm.fanshanjia.cloud.databinding.WidgetPlayerViewBinding

/**
 * 视频播放 View（widget_player_view）：用 VideoView 播放一个视频路径，控制按钮切换播放 / 暂停
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivPlayerViewControl.setOnClickListener {
            if (binding.vvPlayerViewVideo.isPlaying) pause() else start()
        }
        binding.vvPlayerViewVideo.setOnCompletionListener { binding.ivPlayerViewControl.pause() }
    }

    /**
     * 设置视频路径（本地文件路径或网址）
     */
    fun setVideoSource(path: String) {
        binding.vvPlayerViewVideo.setVideoPath(path)
    }

    fun start() {
        binding.vvPlayerViewVideo.start()
        binding.ivPlayerViewControl.play()
    }

    fun pause() {
        binding.vvPlayerViewVideo.pause()
        binding.ivPlayerViewControl.pause()
    }
}
