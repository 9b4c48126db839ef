/*
 * Robolectric tests of SuperAppCompatEditText, SuperTextView and SmoothCheckBox. Each view is
 * built on an AppCompat-themed wrapper of the application context. Each test drives its widget
 * through public setters and clicks, recording listener calls in locals that are compared
 * afterwards. The edit text test also runs the verification countdown by advancing the main
 * looper's clock.
 */
package com.telnono.androidx

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.telnono.androidx.widget.SmoothCheckBox
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.telnono.androidx.widget.SuperTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The login screen's input rows, the settings rows and the check box, as their screens use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextAndEditViewsTest {

    /**
     * The widgets are created against this wrapper so AppCompat theme attributes resolve without
     * an activity.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    @Test
    fun editTextGivesTrimmedContentAndRunsTheCodeCountdown() {
        val edit = SuperAppCompatEditText(context)
        var asked = 0
        var lastChange: Pair<Boolean, String>? = null
        edit.setSuperEditTextListener(object : SuperAppCompatEditText.SuperEditTextListener {
            override fun onChanged(v: View?, isStandard: Boolean, content: String?) {
                lastChange = isStandard to content!!
            }

            override fun getImgVerificationCode(v: View?) {
                asked++
            }
        })
        // Setting text on the inner EditText fires the change listener. The content is expected
        // trimmed at both ends, and the listener receives true along with the trimmed text.
        edit.inputEditText.setText("  13800000000 ")
        assertEquals("13800000000", edit.content)
        assertEquals(true to "13800000000", lastChange)

        // password mode hides the code button, SMS mode shows it and a tap asks for a code
        edit.exchangeVerificationStatus(false)
        assertEquals(View.GONE, edit.verificationView.visibility)
        edit.exchangeVerificationStatus(true)
        assertEquals(View.VISIBLE, edit.verificationView.visibility)
        edit.verificationView.performClick()
        assertEquals(1, asked)

        // The countdown is expected to start at 60s with the button disabled. Idling for 61
        // seconds runs past the last tick, after which the button is enabled again and the timer
        // reports stopped.
        edit.startTimer()
        assertFalse(edit.verificationView.isEnabled)
        assertEquals("60s", edit.verificationView.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(edit.verificationView.isEnabled)
        assertFalse(edit.isTimerRunning)
    }

    @Test
    fun superTextViewRightTextAndSwitch() {
        val row = SuperTextView(context)
        row.rightString = "30分"
        assertEquals("30分", row.rightString)
        // A null right string is expected to read back as an empty string, not null.
        row.setRightString(null)
        assertEquals("", row.getRightString())

        var heard: Boolean? = null
        row.setSwitchCheckedChangeListener { _, isChecked -> heard = isChecked }
        // Setting the switch in code is expected both to check the inner switch and to notify the
        // checked-change listener.
        row.setSwitchIsChecked(true)
        assertTrue(row.switchIsChecked && row.switch.isChecked)
        assertEquals(true, heard)

        var clicked: SuperTextView? = null
        // The click listener is expected to receive the row itself.
        row.setOnSuperTextViewClickListener { clicked = it }
        row.performClick()
        assertEquals(row, clicked)
    }

    @Test
    fun smoothCheckBoxTogglesOnTapUnlessNotClickable() {
        val box = SmoothCheckBox(context)
        val changes = mutableListOf<Boolean>()
        box.setOnCheckedChangeListener { _, isChecked -> changes += isChecked }
        // The listener records only the first change to true. The second call repeats the same
        // state with a different second argument and adds nothing.
        box.setChecked(true, false)
        box.setChecked(true, true)
        assertEquals(listOf(true), changes)
        // performClick toggles the state, here from true to false.
        box.performClick()
        assertFalse(box.isChecked)
        // the device lists make the boxes ignore taps so the row's own handler decides
        box.isClickable = false
        // Raw down and up events are dispatched instead of performClick, because performClick runs
        // even on a non-clickable view, whereas the touch path is the one a user tap takes.
        box.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        box.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertFalse(box.isChecked)
    }
}
