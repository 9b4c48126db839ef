/*
 * Runs the jobs of a logged-in session against a backend started per test and a local IM service
 * that is reset each time, so IM logins from one test never carry into the next. openLoggedIn
 * opens the main screen for a phone and waits until the IM login user equals that phone, which
 * every test takes as the session being up. loginStarted drains the application's started-activity
 * queue until it reaches the login screen. The tests cover the forced re-login dialog, logging out
 * and logging in as a second account, the stored shortcut config, and the update check, which
 * downloads a published release into the APK cache.
 */
package com.android.xg.elab.business.main

import android.app.Application
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestCreateShortCut
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.profile.StorageProfileManager
import com.blankj.utilcode.util.AppUtils
import com.telnono.androidx.widget.SmoothCheckBox
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The session jobs of a logged-in doctor: A4 the IM ending the session (the account logged in elsewhere, or its
 * signature expired) asks to log in again and returns to the login screen; A9 logging out ends the IM session, so the
 * next account's is its own; C3 the account's config with all its shortcuts is stored after the IM login; A6 the
 * update check against the backend's version endpoint, from MainActivity's start and from the settings' version row.
 */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    /**
     * The application context, used for the started-activity queue and for the update library's
     * strings.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        // Resets IM state held in the process, so the login user seen by each test is set only by
        // that test.
        LocalIMService.get().reset()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * beforeStart is passed as is to MainSession.open; the config test uses it to create its
     * shortcuts.
     */
    private fun openLoggedIn(phone: String, beforeStart: () -> Unit = {}): MainActivity {
        val main = MainSession.open(backend, phone, beforeStart)
        assertTrue(MainSession.await { V2TIMManager.getInstance().loginUser == phone })
        return main
    }

    /** The login screen that a screen of the app started. */
    private fun loginStarted(): Intent = generateSequence { shadowOf(app).nextStartedActivity }
        .first { it.component?.className == LoginActivity::class.java.name }

    @Test
    fun loginElsewhereOrAnExpiredSignatureAsksToLogInAgainAndReturnsToLogin() {
        // Two ways for IM to end a session: index 0 logs the phone in on another device, and index
        // 1 expires its signature. Each gets its own phone, 13800000230 and 13800000231.
        val ends = listOf<(String) -> Unit>({ LocalIMService.get().loginElsewhere(it, "another-device") },
            { LocalIMService.get().expireUserSig(it) })
        ends.forEachIndexed { i, end ->
            val phone = "1380000023$i"
            val main = openLoggedIn(phone)
            end(phone)
            val title = main.getString(R.string.elab_dialog_relogin_title)
            var dialog: Dialog? = null
            // Finds the dialog by its title text rather than by type, takes the last one still
            // showing, and stores it for the tap below.
            assertTrue(MainSession.await {
                ShadowDialog.getShownDialogs().lastOrNull { it.isShowing &&
                    it.findViewById<TextView>(com.telnono.arch.R.id.tv_title)?.text?.toString() == title }
                    ?.also { dialog = it } != null
            })
            // The non-null assertion holds because the await above succeeds only after assigning
            // dialog.
            val confirm = dialog!!.findViewById<TextView>(com.telnono.arch.R.id.btn_pos)
            assertEquals(main.getString(R.string.elab_dialog_relogin_sure), confirm.text.toString())
            confirm.performClick()
            // Confirming clears the stored login and finishes the main screen; loginStarted then
            // throws NoSuchElementException if no login screen was queued.
            assertFalse(ELabProfileManager.getInstance().isLogin())
            assertTrue(main.isFinishing)
            loginStarted()
        }
    }

    @Test
    fun loggingOutEndsTheIMSessionAndTheNextAccountLogsInAsItself() {
        // The second account gets a password so it can sign in through the login form later.
        backend.addDoctor("13800000242", "pw42")
        val main = openLoggedIn("13800000241")
        main.findViewById<View>(R.id.navigation_me).performClick()
        MainSession.await { main.findViewById<View>(R.id.stv_setting) != null }
        main.findViewById<View>(R.id.stv_setting).performClick()
        MainSession.await { main.findViewById<View>(R.id.stv_logout) != null }
        // Twenty rounds of a 50 ms sleep followed by a main-looper idle, about one second in all,
        // before the logout tap.
        repeat(20) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle() } // the screen's own requests answer
        main.findViewById<View>(R.id.stv_logout).performClick()
        // Logout ends the IM session at once: the login user is already null right after the
        // click, with no wait.
        assertNull(V2TIMManager.getInstance().loginUser)

        // The queued login intent is launched by hand so its form can be filled in.
        val login = MainSession.start(loginStarted())
        login.findViewById<SuperAppCompatEditText>(R.id.stv_login_phone).inputEditText.setText("13800000242")
        login.findViewById<SuperAppCompatEditText>(R.id.stv_login_pwd).inputEditText.setText("pw42")
        login.findViewById<SmoothCheckBox>(R.id.cb_login_agree).setChecked(true)
        login.findViewById<View>(R.id.tv_login_button).performClick()
        var next: Intent? = null
        // Takes the screen that the login screen starts next and launches it, so the new account's
        // IM login can be observed.
        assertTrue(MainSession.await { shadowOf(login).nextStartedActivity?.also { next = it } != null })
        MainSession.start(next!!)
        // The login user must be the second phone, which shows that the first account's session
        // did not linger.
        assertTrue(MainSession.await { V2TIMManager.getInstance().loginUser == "13800000242" })
    }

    @Test
    fun configWithMoreThanTwentyShortcutsIsStoredWithEveryShortcut() {
        // The app's own REST client creates 21 shortcuts, and runBlocking waits for every call to
        // return.
        openLoggedIn("13800000251") {
            val api = NetWorkModule().let { it.provideELabRestService(it.provideOkhttpClient()) }
            runBlocking { (1..21).forEach { api.createShortcut(RequestCreateShortCut("Wall $it", 4, listOf())) } }
        }
        // 21 is one past twenty, the bound named in the test; every one of them must be stored.
        assertTrue(MainSession.await { ELabProfileManager.getInstance().userConfig?.shortcuts?.size == 21 })
        val esr = ELabProfileManager.getInstance().userConfig!!.esr
        // esr holds a label line and then a name line for each shortcut, every line ending in a
        // bar. The check looks at the first pair for Wall 1 and the last pair for Wall 21, and
        // uses esr itself as the failure message.
        assertTrue(esr, esr.startsWith("快捷一|\nWall 1|\n") && esr.endsWith("快捷二十一|\nWall 21|\n"))
    }

    @Test
    fun updateCheckFindsNoNewVersion_thenOffersDownloadsAndInstallsAPublishedOne() {
        val main = openLoggedIn("13800000261")
        // With no release published yet, the check at the main screen's start must show the update
        // library's no-new-version toast.
        val latest = app.getString(com.telnono.update.R.string.xupdate_error_check_no_new_version)
        assertTrue(MainSession.await { ShadowToast.getTextOfLatestToast() == latest })

        // Bytes 0..4095 wrap to 0..127 then -128..-1, sixteen times over, so the downloaded file
        // can be compared byte for byte.
        val apk = ByteArray(4096) { it.toByte() }
        // A version code one above the installed app's makes the release newer than the app.
        backend.publishRelease(AppUtils.getAppVersionCode() + 1, "9.1", "Faster video walls", apk, false)
        main.findViewById<View>(R.id.navigation_me).performClick()
        MainSession.await { main.findViewById<View>(R.id.stv_setting) != null }
        main.findViewById<View>(R.id.stv_setting).performClick()
        MainSession.await { main.findViewById<View>(R.id.stv_version) != null }
        main.findViewById<View>(R.id.stv_version).performClick()
        var prompt: AlertDialog? = null
        // The prompt is the latest AlertDialog shown; its title is the library's title string
        // formatted with 9.1, and its message is the release note.
        assertTrue(MainSession.await { ShadowAlertDialog.getLatestAlertDialog()?.also { prompt = it }?.isShowing == true })
        assertEquals(app.getString(com.telnono.update.R.string.xupdate_lab_new_version_title, "9.1"),
            shadowOf(prompt).title.toString())
        assertEquals("Faster video walls", shadowOf(prompt).message.toString())
        // The positive button leads to an install intent with the APK MIME type, which the next
        // await looks for in the started-activity queue.
        prompt!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(MainSession.await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.type == APK } })
        // The file name joins the package name and the version name 9.1, under the app's APK cache
        // path.
        assertArrayEquals(apk, File(StorageProfileManager.instance.getApkCachePath(), "${app.packageName}_9.1.apk").readBytes())
    }

    private companion object {
        /**
         * The Android package archive MIME type, matched against the install intent's type.
         */
        const val APK = "application/vnd.android.package-archive"
    }
}
