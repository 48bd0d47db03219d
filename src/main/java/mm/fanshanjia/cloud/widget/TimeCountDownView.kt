/*
 * A custom view shows a countdown as separate two-digit hour, minute and second fields inflated
 * from a layout. After startCountDown, an Android CountDownTimer rewrites the three TextViews
 * about once a second, sets them to 00 at the end and then calls the optional finish callback.
 * Only one timer is kept, and it is cancelled when the view leaves the window.
 */
package mm.fanshanjia.cloud.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import mm.fanshanjia.cloud.R

class TimeCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val timeContainer: ShapeLinearLayout
    private val hoursText: TextView
    private val minutesText: TextView
    private val secondsText: TextView
    private var countDownTimer: CountDownTimer? = null
    private var onFinishListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_time_countdown, this, true)
        
        timeContainer = findViewById(R.id.time_container)
        hoursText = findViewById(R.id.tv_hours)
        minutesText = findViewById(R.id.tv_minutes)
        secondsText = findViewById(R.id.tv_seconds)
    }

    fun startCountDown(hours: Int, minutes: Int, seconds: Int) {
        // The Long literals make the arithmetic Long, so a large hour count cannot overflow Int;
        // for example 1, 2, 5 gives 3725 seconds.
        val totalSeconds = hours * 3600L + minutes * 60L + seconds
        val totalMillis = totalSeconds * 1000L

        // Cancelling any earlier timer stops two timers from writing to the same fields when the
        // countdown is restarted.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                // With 3725 seconds left: h = 1, m = 125 / 60 = 2, s = 5, shown as 01, 02 and 05.
                val h = secondsLeft / 3600
                val m = (secondsLeft % 3600) / 60
                val s = secondsLeft % 60
                hoursText.text = String.format("%02d", h)
                minutesText.text = String.format("%02d", m)
                secondsText.text = String.format("%02d", s)
            }

            override fun onFinish() {
                hoursText.text = "00"
                minutesText.text = "00"
                secondsText.text = "00"
                // The listener is read only when the countdown ends, so it may be set after
                // startCountDown.
                onFinishListener?.invoke()
            }
        }.start()
    }

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops further ticks, so a detached view is no longer updated and the finish
        // listener is not called.
        countDownTimer?.cancel()
    }
}
