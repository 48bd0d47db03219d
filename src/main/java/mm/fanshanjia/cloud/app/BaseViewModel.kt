/*
 * Base ViewModel that gives subclasses a nullable MediaPlayer field and a LifecycleEventObserver
 * they can attach to a lifecycle owner.
 */
package mm.fanshanjia.cloud.app

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /**
     * Starts null; nothing here creates or releases it.
     */
    var mPlayer: MediaPlayer? = null

    // Lifecycle events are observed but currently not acted upon
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> {
            }

            Lifecycle.Event.ON_DESTROY -> {
            }

            else -> {
            }
        }
    }
}
