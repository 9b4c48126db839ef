/*
 * Tests the Me tab's start-OR entry, which first binds a catheter room account and later opens
 * that room's consultation status. Set-up clears both the profile login and any room binding, so
 * the entry starts on the bind page. startOR clicks the entry and launches the intent it queued,
 * because Robolectric records started activities without running them. The test binds with a bad
 * and then a good account, then starts and stops a consultation. It checks the countdown text and
 * finally unbinds.
 */
package com.android.xg.elab.business.status

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.call.OtherSide
import com.android.xg.elab.business.MainSession.texts
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.profile.ELabProfileManager
import com.telnono.androidx.widget.SuperAppCompatEditText
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * F11: Me -> start OR binds a catheter room's account, then shows the room's specialists and runs its consultation
 * status (with the three-hour countdown); unbinding ends it.
 */
@RunWith(RobolectricTestRunner::class)
class ConsultationStatusJobsTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        // Without this, a binding kept from an earlier test would send start OR to the status page
        // instead of the bind page.
        ELabProfileManager.getInstance().unBindOR()
    }

    @After
    fun tearDown() = backend.stop()

    private fun startOR(main: MainActivity): Activity {
        main.findViewById<View>(R.id.stv_start_or).performClick()
        // Takes the next queued intent; each call also consumes that intent, so earlier queued
        // intents must already be drained.
        return MainSession.start(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun bindARoomThenRunItsConsultationAndUnbind() {
        val other = OtherSide(backend)
        val main = MainSession.open(backend, "13800000038")
        main.findViewById<View>(R.id.navigation_me).performClick()
        // The Me page loads after the tab click, so its start-OR row may not exist yet.
        assertTrue(MainSession.await { main.findViewById<View>(R.id.stv_start_or)?.isShown == true })

        val bind = startOR(main)
        assertTrue(MainSession.await { bind.findViewById<View>(R.id.tv_login_button) != null })
        // the pages' own start helpers open the screen that hosts them
        ConsultationLoginFragment.start(main)
        ConsultationStatusFragment.start(main)
        // Each helper queued one intent to the same host activity; reading both here also clears
        // them so the next startOR gets its own intent.
        repeat(2) { assertEquals(ConsultationStatusActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className) }
        fun bindAs(account: String) {
            // Both fields are set through the inner edit text of the custom widget, which is what
            // the login button reads.
            bind.findViewById<SuperAppCompatEditText>(R.id.stv_login_phone).inputEditText.setText(account)
            bind.findViewById<SuperAppCompatEditText>(R.id.stv_login_pwd).inputEditText.setText("room")
            bind.findViewById<View>(R.id.tv_login_button).performClick()
        }
        // a room account that no room has: its login works, the bind fails, nothing is marked bound
        backend.addRoomAccount("13700000009", "room")
        bindAs("13700000009")
        // The failed bind is reported by a toast, and the bind page stays open.
        assertTrue(MainSession.await { ShadowToast.getTextOfLatestToast() != null })
        assertFalse(bind.isFinishing || ELabProfileManager.getInstance().isBindOR())
        // The host account from OtherSide belongs to a room, so this bind succeeds and closes the
        // page.
        bindAs(other.host)
        assertTrue(MainSession.await { bind.isFinishing })
        assertTrue(ELabProfileManager.getInstance().isBindOR())

        // With the room bound, the same entry now opens the status page.
        val status = startOR(main)
        // The page lists the host's name and another user from the room.
        assertTrue(MainSession.await { texts(status.window.decorView).containsAll(listOf(other.hostName, "用户0002")) })
        val duration = status.findViewById<TextView>(R.id.tv_duration)
        assertTrue(MainSession.readable(duration)) // on its idle circle, and on the running one below
        status.findViewById<View>(R.id.fl_status_consultation).performClick()
        assertTrue(MainSession.await { duration.text.startsWith("会诊中") })
        assertTrue(MainSession.readable(duration))
        val shown = duration.text.toString()
        // Advances the main looper's clock two seconds so the running countdown must redraw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(shown, duration.text.toString())
        status.findViewById<View>(R.id.fl_status_consultation).performClick()
        // A second click stops the consultation and the text returns to the idle label.
        assertTrue(MainSession.await { duration.text.toString() == "开启会诊" })

        status.findViewById<View>(R.id.tool_bar_right_title).performClick()
        // Unbinding asks for confirmation; clicking sure in the latest dialog ends the binding and
        // closes the page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_sure).performClick()
        assertTrue(MainSession.await { status.isFinishing })
        assertFalse(ELabProfileManager.getInstance().isBindOR())
    }
}
