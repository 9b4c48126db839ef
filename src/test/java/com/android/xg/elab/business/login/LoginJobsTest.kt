/*
 * Exercises the password login, SMS login, registration, password reset, protocol agreement, token
 * expiry and input checks of LoginActivity against a local backend. Each test starts logged out
 * with the remembered credentials cleared. A test builds the activity with openLogin, fills fields
 * with type and taps with click, which idles the main looper. It then uses waitFor to poll until
 * the backend's asynchronous answer shows up as a started activity, a toast or a view. Toast
 * checks read and then reset ShadowToast, so each toasted call sees only the toasts shown since
 * the previous call. Every openLogin replaces `login`, so the helpers always act on the newest
 * activity.
 */
package com.android.xg.elab.business.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.App
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.profile.ELabProfileManager
import com.telnono.androidx.widget.SmoothCheckBox
import com.telnono.androidx.widget.SuperAppCompatEditText
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs B1-B5 and A5 through the login screens (LoginActivity and its navigation_login fragments) against
 * the backend replacement on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private lateinit var backend: ElabBackend
    private lateinit var login: Activity

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        // Clearing the remembered phone and password stops one test's remembered login from
        // prefilling another test's screen.
        ELabProfileManager.getInstance().remember(false, "", "")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun rememberedPasswordRefillsTheLoginScreen() {
        backend.addDoctor("13800000011", "pw11")
        openLogin()
        type(R.id.stv_login_phone, "13800000011")
        type(R.id.stv_login_pwd, "pw11")
        // Ticking remember-password before the login makes the phone and password get stored for
        // the next login screen.
        click(R.id.tv_remmber_password)
        loginAgreed()
        assertEquals(MainActivity::class.java.name, waitForStart().component!!.className)

        // A logout alone must keep the remembered credentials, which the new screen is then
        // expected to show, with the box still ticked.
        ELabProfileManager.getInstance().logout()
        openLogin()
        assertEquals("13800000011", field(R.id.stv_login_phone).content)
        assertEquals("pw11", field(R.id.stv_login_pwd).content)
        assertTrue(login.findViewById<SmoothCheckBox>(R.id.cb_login_remmber_password).isChecked())
    }

    @Test
    fun smsLoginWithTheSentCodeOpensMain() {
        openLogin()
        click(R.id.tv_login_sms_title)
        assertEquals(View.VISIBLE, field(R.id.stv_login_sms).visibility)
        assertEquals(View.GONE, field(R.id.stv_login_pwd).visibility)
        type(R.id.stv_login_phone, "13800000012")
        // Mode 1 picks the SMS-login code from the backend's code log; registration below uses
        // mode 0 and password reset uses mode 2.
        val code = requestCode(R.id.stv_login_sms, "13800000012", 1)
        type(R.id.stv_login_sms, code)
        loginAgreed()
        assertEquals(MainActivity::class.java.name, waitForStart().component!!.className)
        assertTrue(ELabProfileManager.getInstance().isLogin())
    }

    @Test
    fun registerThenLogInWithTheNewAccount() {
        openLogin()
        click(R.id.tv_login_register)
        type(R.id.stv_forget_password_phone, "13800000013")
        type(R.id.stv_forget_password_new_password, "pw13")
        type(R.id.stv_forget_password_new_password_again, "pw13")
        type(R.id.stv_forget_password_sms, requestCode(R.id.stv_forget_password_sms, "13800000013", 0))
        click(R.id.tv_login_register)
        // After registering, the screen returns to the login fragment; its login button
        // reappearing is the signal.
        waitFor { login.findViewById<View>(R.id.tv_login_button) != null }
        assertTrue(toasted(R.string.elab_login_register_success_tips))

        type(R.id.stv_login_phone, "13800000013")
        type(R.id.stv_login_pwd, "pw13")
        loginAgreed()
        assertEquals(MainActivity::class.java.name, waitForStart().component!!.className)
    }

    @Test
    fun foundPasswordReplacesTheOldOne() {
        backend.addDoctor("13800000014", "old14")
        openLogin()
        click(R.id.tv_forget_password)
        type(R.id.stv_forget_password_phone, "13800000014")
        type(R.id.stv_forget_password_new_password, "new14")
        type(R.id.stv_forget_password_new_password_again, "new14")
        type(R.id.stv_forget_password_sms, requestCode(R.id.stv_forget_password_sms, "13800000014", 2))
        click(R.id.tv_change_password_button)
        waitFor { login.findViewById<View>(R.id.tv_login_button) != null }
        assertTrue(toasted(R.string.elab_login_modify_success_tips))

        type(R.id.stv_login_phone, "13800000014")
        // The old password is tried first: it must be refused with a toast and no MainActivity
        // start, and the profile must stay logged out.
        type(R.id.stv_login_pwd, "old14")
        loginAgreed()
        // Waits for any toast other than the update check's answer, which is the refusal.
        waitFor { otherToasts() > 0 }
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(ELabProfileManager.getInstance().isLogin())
        type(R.id.stv_login_pwd, "new14")
        click(R.id.tv_login_button)
        assertEquals(MainActivity::class.java.name, waitForStart().component!!.className)
    }

    @Test
    fun loginWaitsForTheAgreementFromTheProtocolDialog() {
        backend.addDoctor("13800000015", "pw15")
        openLogin()
        type(R.id.stv_login_phone, "13800000015")
        type(R.id.stv_login_pwd, "pw15")
        // With the agreement box unticked, the login is refused with a toast and nothing is sent.
        click(R.id.tv_login_button)
        assertTrue(toasted(R.string.elab_login_accept_protocols))

        click(R.id.tv_protocol)
        val protocol = ShadowDialog.getLatestDialog()
        assertTrue(protocol.isShowing)
        // Agreeing in the protocol dialog must close it and tick the agreement box, after which
        // the same login button goes through.
        protocol.findViewById<View>(R.id.btn_agree).performClick()
        idle()
        assertFalse(protocol.isShowing)
        assertTrue(login.findViewById<SmoothCheckBox>(R.id.cb_login_agree).isChecked())
        click(R.id.tv_login_button)
        assertEquals(MainActivity::class.java.name, waitForStart().component!!.className)
    }

    @Test
    fun anExpiredTokenShowsTheExpiryDialogAndReturnsToLogin() {
        backend.addDoctor("13800000016", "pw16")
        openLogin()
        type(R.id.stv_login_phone, "13800000016")
        type(R.id.stv_login_pwd, "pw16")
        loginAgreed()
        val toMain = waitForStart()
        // Expires the token the login stored, so MainActivity's first backend requests are
        // answered as expired.
        backend.expireToken(ELabProfileManager.getInstance().loginInfo!!.accessToken)
        // MainActivity is built from the very intent the login screen started.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val tips = com.telnono.androidx.R.id.tv_dialog_content
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(tips)?.text == "登录已过期，请重新登录" }
        // Runs about 40 rounds of 50 ms of looper time plus 20 ms of real sleep before the latest
        // dialog is tapped.
        repeat(40) { idle(); Thread.sleep(20) } // the screen's other requests expire too: their dialogs show over it
        ShadowDialog.getLatestDialog().findViewById<View>(com.telnono.androidx.R.id.btn_dialog_pos).performClick()
        val app = ApplicationProvider.getApplicationContext<App>()
        // Several activities may have been started, so the queue is drained until the first intent
        // aimed at LoginActivity; the sequence stops at null, and first throws if no such intent
        // was started.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null &&
            it.component!!.className == LoginActivity::class.java.name }
        MainSession.start(next) // as the system would: the other requests' expiry dialogs show over it
        idle()
        assertFalse(ELabProfileManager.getInstance().isLogin())
        assertTrue(main.isFinishing)
        // FLAG_ACTIVITY_CLEAR_TASK on the restart intent is what removes MainActivity's task
        // behind the new login screen.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun screenChecksShowTheirMessageAndSendNothing() {
        backend.addDoctor("13800000017", "pw17")
        openLogin()
        // Each refused check taps login and expects exactly this toast; toasted also clears the
        // toast log for the next check.
        fun refused(message: Int) {
            click(R.id.tv_login_button)
            assertTrue(toasted(message))
        }
        refused(R.string.elab_login_enter_correct_phone)
        // A seven-digit number is still refused as an incorrect phone.
        type(R.id.stv_login_phone, "1380000")
        refused(R.string.elab_login_enter_correct_phone)
        type(R.id.stv_login_phone, "13800000017")
        refused(R.string.elab_login_password_not_empty)
        type(R.id.stv_login_pwd, "pw17")
        refused(R.string.elab_login_accept_protocols)
        // Switching to SMS login swaps the password field for the SMS field, so the missing-code
        // check comes next.
        click(R.id.tv_login_sms_title)
        refused(R.string.elab_login_smscode_not_empty)
        type(R.id.stv_login_phone, "")
        // Tapping the code button with an empty phone must toast instead of requesting a code.
        field(R.id.stv_login_sms).verificationView.performClick()
        assertTrue(toasted(R.string.elab_login_enter_correct_phone))

        // Idles so that any request sent by mistake has time to reach the backend before the
        // checks below.
        repeat(10) { idle() }
        assertTrue(backend.sms().sent().isEmpty())
        assertFalse(ELabProfileManager.getInstance().isLogin())
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(0, otherToasts())
    }

    private fun openLogin() {
        // setup() drives create, start and resume, so the views exist before any findViewById.
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun field(id: Int) = login.findViewById<SuperAppCompatEditText>(id)

    /**
     * Writes into the inner edit text of the compound field; the tests read it back through the
     * field's content.
     */
    private fun type(id: Int, text: String) = field(id).inputEditText.setText(text)

    private fun click(id: Int) {
        login.findViewById<View>(id).performClick()
        idle()
    }

    private fun loginAgreed() {
        login.findViewById<SmoothCheckBox>(R.id.cb_login_agree).setChecked(true)
        click(R.id.tv_login_button)
    }

    /** Taps the field's code button, waits for the backend's code, and sees the countdown run. */
    private fun requestCode(id: Int, phone: String, mode: Int): String {
        // The countdown is read from this button's text and enabled state.
        val button = field(id).verificationView
        val before = button.text.toString()
        button.performClick()
        // The request is done when the backend has logged a code for this phone and mode and the
        // button has been disabled by the countdown.
        waitFor { backend.sms().lastCode(phone, mode) != null && !button.isEnabled }
        val first = button.text.toString()
        // Advancing the main looper 2 s lets the countdown tick: the text must differ from before
        // the tap, and must change again while counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(before, first)
        assertNotEquals(first, button.text.toString())
        // Not null here, since waitFor has already seen this code.
        return backend.sms().lastCode(phone, mode)
    }

    /** Whether [message] was toasted since the last look (the update check's answer may toast in between). */
    private fun toasted(message: Int) = ShadowToast.showedToast(login.getString(message)).also { ShadowToast.reset() }

    /** How many toasts other than the update check's answer showed since the last look. */
    private fun otherToasts() = ShadowToast.shownToastCount() -
        (if (ShadowToast.showedToast(login.getString(com.telnono.update.R.string.xupdate_error_check_no_new_version))) 1 else 0)

    /**
     * Advances Robolectric's main-looper clock by 50 ms and runs whatever became due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls up to 200 times, each with 50 ms of looper time and 20 ms of real sleep (about 4 s of
     * real time), so answers from background threads can arrive; after that it fails with "timed
     * out".
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun waitForStart(): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue as it reads it, so the intent is
        // kept in `started` when it is read.
        waitFor { shadowOf(login).nextStartedActivity.also { started = it } != null }
        return MainSession.declared(started!!)
    }
}
