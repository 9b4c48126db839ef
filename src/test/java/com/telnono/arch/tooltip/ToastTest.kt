/*
 * Robolectric tests of toast() and ToastConfig. The factory records each message and tag it is
 * asked to build and returns a plain Toast, so the test sees exactly which calls reached it. A new
 * toast is expected to cancel the previous one. A call from another thread is expected to be
 * deferred to the main looper.
 */
package com.telnono.arch.tooltip

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import com.telnono.arch.tooltip.interfaces.ToastFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** toast() goes through the configured factory, on the main thread, one toast at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val made = mutableListOf<Pair<CharSequence, Any?>>()
    /**
     * toast() reaches this factory only after it is passed to ToastConfig.initialize, which each
     * test does first.
     */
    private val factory = object : ToastFactory {
        override fun onCreate(context: Context, message: CharSequence, duration: Int, tag: Any?): Toast {
            made += message to tag
            return Toast.makeText(context, message, duration)
        }
    }

    @Test
    fun configuredFactoryMakesEachToastAndReplacesThePrevious() {
        ToastConfig.initialize(app, factory)
        toast("first", tag = 7)
        val first = ShadowToast.getLatestToast()
        "second".toast()
        // Null and empty messages are expected to be dropped before the factory.
        null.toast()
        "".toast()
        assertEquals(listOf<Pair<CharSequence, Any?>>("first" to 7, "second" to null), made)
        assertTrue(shadowOf(first).isCancelled)
        assertEquals("second", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun toastFromAWorkerThreadIsShownOnTheMainThread() {
        ToastConfig.initialize(app, factory)
        val worker = Thread { toast("from worker") }
        worker.start()
        worker.join()
        // Before the main looper runs, the worker's toast has not been built; it is expected to be
        // built and shown only after idle.
        assertTrue(made.none { it.first == "from worker" })
        shadowOf(Looper.getMainLooper()).idle()
        // an earlier test's player thread may still toast; only this toast is looked for
        assertTrue(made.any { it.first == "from worker" })
        assertTrue(ShadowToast.showedToast("from worker"))
    }
}
