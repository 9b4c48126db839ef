/*
 * Robolectric tests of the channel send and receive helpers and of UnPeekLiveData. They use a
 * hand-made LifecycleOwner that starts resumed and is destroyed by moving its registry. Sends are
 * delivered through the main looper, so each test idles it before asserting what the receivers
 * collected.
 */
package com.telnono.arch.channel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telnono.arch.base.livedata.UnPeekLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Event-delivery rules: tags and types filter, subscriptions end with the owner, no replay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelTest {

    private class Owner : LifecycleOwner {
        /**
         * Starting at RESUMED makes every receiver active as soon as it is registered.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tagsAndEventsReachMatchingReceiversUntilDestroyed() {
        val owner = Owner()
        val got = mutableListOf<String>()
        owner.receiveTag("a") { got += "tag:$it" }
        owner.receiveTag(arrayOf("b")) { got += "array:$it" }
        owner.receiveEvent<Int>("n") { got += "int:$it" }
        // Only matching deliveries are expected: tag "c" has no receiver, event 2 has no tag, and
        // the String sent on "n" does not match the Int receiver.
        sendTag("a")
        "b".sendTag()
        sendTag("c")
        sendEvent(1, "n")
        sendEvent(2)
        sendEvent("not an int", "n")
        idle()
        // After ON_DESTROY the receivers are expected gone, so the later "a" is not recorded.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        sendTag("a")
        idle()
        assertEquals(listOf("tag:a", "array:b", "int:1"), got)
    }

    @Test
    fun unPeekLiveDataDoesNotReplayToLateObservers() {
        val owner = Owner()
        val data = UnPeekLiveData<String>()
        // The value set before observe must not reach the new observer; only "new" is expected.
        data.value = "old"
        val got = mutableListOf<String?>()
        data.observe(owner) { got += it }
        data.value = "new"
        assertEquals(listOf<String?>("new"), got)
    }
}
