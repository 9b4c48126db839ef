package com.telnono.arch.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

/**
 * One event on the app-wide [broadcastChannel]: the payload and the tag it was sent with.
 * A tag sent alone (see [sendTag]) travels as a [ChannelTag] payload.
 */
class ChannelEvent<T>(val event: T, val tag: String? = null)

/** The payload of a tag sent without an event. */
class ChannelTag(val tag: String?)

/**
 * A broadcast of events: every channel opened with [openSubscription] receives each element sent
 * after it was opened, until it is cancelled. A subscriber that falls 64 events behind loses the
 * oldest ones.
 */
class EventBroadcast<E> {
    private val subscribers = CopyOnWriteArrayList<Channel<E>>()

    fun openSubscription(): ReceiveChannel<E> {
        val channel = Channel<E>(64, BufferOverflow.DROP_OLDEST)
        subscribers += channel
        channel.invokeOnClose { subscribers -= channel }
        return channel
    }

    fun trySend(element: E) {
        subscribers.forEach { it.trySend(element) }
    }
}

/** The app-wide event bus. */
val broadcastChannel = EventBroadcast<ChannelEvent<Any>>()

/**
 * A main-thread scope bound to [owner]'s lifecycle: it is cancelled when [lifeEvent] happens,
 * which ends the subscriptions launched in it.
 */
class ChannelScope(
    owner: LifecycleOwner,
    private val lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    init {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
    }
}

/** Sends [event] to every subscriber, with an optional [tag] that receivers may filter on. */
fun sendEvent(event: Any, tag: String? = null) {
    broadcastChannel.trySend(ChannelEvent(event, tag))
}

/** Extension form of [sendEvent]: `ShareEvent(id).sendEvent()`. */
@JvmName("sendEventFrom")
fun Any.sendEvent(tag: String? = null) = sendEvent(this, tag)

/** Sends a bare tag; [receiveTag] subscribers for that tag are called with it. */
fun sendTag(tag: String?) {
    broadcastChannel.trySend(ChannelEvent(ChannelTag(tag), tag))
}

/** Extension form of [sendTag]: `TAG.sendTag()`. */
@JvmName("sendTagFrom")
fun String?.sendTag() = sendTag(this)

/**
 * Calls [block] for every event of type [T] sent from now on whose tag is one of [tags] (any tag
 * when none are given), until [lifeEvent].
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String? = emptyArray(),
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = ChannelScope(this, lifeEvent).launch {
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        val event = channelEvent.event
        if (event is T && (tags.isEmpty() || channelEvent.tag in tags)) block(event)
    }
}

/**
 * Calls [block] for every tag sent with [sendTag] from now on that is one of [tags] (any tag when
 * none are given), until [lifeEvent].
 */
fun LifecycleOwner.receiveTag(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job = ChannelScope(this, lifeEvent).launch {
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        val event = channelEvent.event
        if (event is ChannelTag && (tags.isEmpty() || event.tag in tags)) block(event.tag ?: "")
    }
}

/** [receiveTag] for tags given as an array. */
@JvmName("receiveTagArray")
fun LifecycleOwner.receiveTag(
    tags: Array<String>,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job = receiveTag(*tags, lifeEvent = lifeEvent, block = block)
