/*
 * Robolectric tests for two floating windows. The first is a call float shown over an activity
 * through EasyFloat. The second is a meeting float that the room object adds directly to the
 * WindowManager. Both tests use touch and drag, which dispatch synthetic MotionEvents and drain
 * the main looper after each one, so posted work settles before the next event or assertion. One
 * test logs in, shows the call float, drags its container and hangs up. The other registers a room
 * listener, enters float status, drags the window, then taps it and expects the listener to get
 * the same params and the window to be removed.
 */
package com.telnono.androidx

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.android.xg.tencent.R
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.roomkit.call.TRTCRoomCallImpl
import com.android.xg.tencent.roomkit.call.TRTCRoomListener
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.widget.CallFloatView
import com.telnono.androidx.easyfloat.EasyFloat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The floating windows: the voice-call float over a screen (EasyFloat) and the minimised meeting (EasyWindow). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatsTest {

    /**
     * Minimal host activity. The AppCompat NoActionBar theme is set before super.onCreate because
     * AppCompatActivity needs an AppCompat theme when it builds its decor.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Uses the same value for down time and event time, with meta state 0, then idles the main
     * looper so anything the view posts in response runs before returning.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Starts at (20, 20) and moves in two halves, so for dx = -100 the moves land at x = -30 and
     * then -80, and the up is at -80. The handler thus sees both an intermediate and a final
     * position.
     */
    private fun drag(view: View, dx: Float, dy: Float) {
        touch(view, MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(view, MotionEvent.ACTION_MOVE, 20f + dx / 2, 20f + dy / 2)
        touch(view, MotionEvent.ACTION_MOVE, 20f + dx, 20f + dy)
        touch(view, MotionEvent.ACTION_UP, 20f + dx, 20f + dy)
    }

    @Test
    fun voiceCallFloatShowsDragsAndHangsUp() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        TRTCCallImpl.sharedInstance(activity)!!.login(1400000001, "13800000030", "sig", null, null, null) // a call needs a login
        CallFloatView(activity).call("13800000031")
        shadowOf(Looper.getMainLooper()).idle()
        // The float is registered under CallFloatView's simple class name, so that tag serves both
        // isShow and getFloatView.
        val tag = CallFloatView::class.java.simpleName
        assertTrue(EasyFloat.isShow(tag))
        val float = EasyFloat.getFloatView(tag)!!
        assertEquals("呼叫中..", float.findViewById<TextView>(R.id.tv_status).text.toString())

        // The drag is checked on the float's parent container, whose x and y are expected to shift
        // by the drag delta; the 1-pixel tolerance absorbs rounding.
        val container = float.parent as View
        val (x, y) = container.x to container.y
        drag(container, -100f, -150f)
        assertEquals(x - 100f, container.x, 1f)
        assertEquals(y - 150f, container.y, 1f)

        // Hanging up is expected to close the float immediately, with no looper idle in between.
        float.findViewById<View>(R.id.ll_hangup).performClick()
        assertFalse(EasyFloat.isShow(tag))
    }

    @Test
    fun meetingFloatDragsAndATapRestoresTheMeeting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val restored = mutableListOf<EnterMeetParams>()
        val room = TRTCRoomCallImpl.sharedInstance(app)!!
        val listener = object : TRTCRoomListener { // held weakly by the room
            override fun onRestoreRoom(params: EnterMeetParams) {
                restored += params
            }
        }
        // The listener stays in a local until removeListener at the end, which keeps it reachable
        // for the weak reference during the whole test.
        room.addListener(listener)
        // Robolectric's shadow of the app WindowManager records added views, which is how the
        // meeting window is found after enterFloatStatus.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        val params = EnterMeetParams(mMeetId = 123456, mMeetTitle = "病例讨论", mMeetGroupId = "g1")
        room.enterFloatStatus(params)
        shadowOf(Looper.getMainLooper()).idle()
        // The newest added view is taken as the meeting float; the parent_float lookup confirms it
        // holds the float layout.
        val window = windows.views.last()
        assertTrue(window.findViewById<View>(R.id.parent_float) != null)

        // This window moves through its layout params, not its view position. After a drag of
        // (100, 200), gravity is expected to be TOP|START and x, y are expected to equal the
        // deltas, so the window must start at 0, 0.
        drag(window, 100f, 200f)
        val lp = window.layoutParams as WindowManager.LayoutParams
        assertEquals(Gravity.TOP or Gravity.START, lp.gravity)
        assertEquals(100 to 200, lp.x to lp.y)

        // A down and up at the same point, with no move between, counts as a tap. The tap is
        // expected to restore the meeting with the exact params given to enterFloatStatus and to
        // remove the window from the WindowManager.
        touch(window, MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(window, MotionEvent.ACTION_UP, 20f, 20f)
        assertEquals(listOf(params), restored)
        assertFalse(window in windows.views)
        room.removeListener(listener)
    }
}
