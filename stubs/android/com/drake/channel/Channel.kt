/*
 * Stand-in for drake's Channel (com.drake.channel, not served): an event sent with sendEvent
 * reaches, on the main thread, every receiver registered with receiveEvent for its tag and type;
 * a receiver lives until its LifecycleOwner reaches ON_DESTROY (or its Job is cancelled).
 */
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

private class ChannelReceiver(
    val tags: Array<out String>,
    val scope: CoroutineScope,
    val block: suspend CoroutineScope.(Any) -> Unit,
)

private val receivers = CopyOnWriteArrayList<ChannelReceiver>()

/** Sends [event] to the receivers of [tag] (and to those registered without tags). */
fun sendEvent(event: Any, tag: String) {
    for (receiver in receivers) {
        if (receiver.tags.isEmpty() || tag in receiver.tags) {
            receiver.scope.launch { receiver.block(this, event) }
        }
    }
}

/** Runs [block] on the main thread for each event of type [T] sent to one of [tags] (or any tag). */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String,
    noinline block: suspend CoroutineScope.(event: T) -> Unit,
): Job = addReceiver(this, tags) { event -> if (event is T) block(this, event) }

@PublishedApi
internal fun addReceiver(
    owner: LifecycleOwner,
    tags: Array<out String>,
    block: suspend CoroutineScope.(Any) -> Unit,
): Job {
    val job = SupervisorJob()
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        job.cancel()
        return job
    }
    val receiver = ChannelReceiver(tags, CoroutineScope(job + Dispatchers.Main), block)
    receivers += receiver
    job.invokeOnCompletion { receivers -= receiver }
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                job.cancel()
            }
        }
    })
    return job
}
