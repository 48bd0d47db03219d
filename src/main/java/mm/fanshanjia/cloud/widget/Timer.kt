/*
 * A helper counts down in one TextView as "HH : MM : SS" using a CountDownTimer built at
 * construction. Its methods return the same instance so calls can be chained, and the end callback
 * runs after the text is set to zeros.
 */
package mm.fanshanjia.cloud.widget

import android.os.CountDownTimer
import android.widget.TextView

class Timer(private val textView: TextView, durationInMillis: Long) {
    var listener: ListenerEnd? = null
    /**
     * The timer is created here but not running; ticks begin only after start, about every 1000
     * ms.
     */
    private val timer = object : CountDownTimer(durationInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                val hours = secondsLeft / 3600
                val minutes = (secondsLeft % 3600) / 60
                val seconds = secondsLeft % 60
                // With 61 seconds left this shows "00 : 01 : 01".
                textView.text = String.format("%02d : %02d : %02d", hours, minutes, seconds)
            }

            override fun onFinish() {
                textView.text = "00 : 00 : 00"
                listener?.end()
            }
        }
    fun start(): Timer {
        timer.start()
        return this

    }

    fun cancel(): Timer {
        timer.cancel()
        return this
    }
    fun setListenerEnd(listenerEnd: ListenerEnd): Timer {
        this.listener = listenerEnd
        return this
    }
    interface ListenerEnd {
        fun end()
    }
}
