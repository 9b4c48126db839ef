/*
 * Checks that the scan screen passes a desktop's login code to the backend's scan websocket and
 * that the desktop follows the doctor's answer. The camera permission is granted up front so the
 * screen opens straight onto the scanner. The scan helper feeds the code in through handleResult
 * and waits for the confirm panel. The test then confirms for one desktop and cancels for a second
 * one.
 */
package com.android.xg.elab.business.scan

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.backend.ScanLogin
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.profile.ELabProfileManager
import com.google.zxing.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * D9: the scan screen of a logged-in doctor hands a computer's login code to the scan websocket of the backend
 * replacement (the desktop side); confirming logs that computer in as the doctor, cancelling leaves it logged out.
 */
@RunWith(RobolectricTestRunner::class)
class ScanLoginJobsTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        // Granted before any screen starts, because the scanner asks for the camera when it opens.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() = backend.stop()

    /** Opens the scan screen, waits for its connection and hands it [desktop]'s code as the camera would. */
    private fun scan(phone: String, desktop: ScanLogin.Desktop, connections: Int): ScanActivity {
        val scan = MainSession.start(Intent(ApplicationProvider.getApplicationContext(), ScanActivity::class.java)) as ScanActivity
        assertTrue(MainSession.texts(scan.window.decorView).contains(scan.getString(R.string.elab_scan_tips)))
        // The count is per phone and still includes the socket of an earlier scan screen, so the
        // second scan in the test waits for 2.
        assertTrue(MainSession.await { backend.scanLogin().connections(phone) == connections })
        // A zxing Result built from the desktop's code text alone stands in for a decoded camera
        // frame.
        scan.handleResult(Result(desktop.code(), null, null, null))
        // The desktop only reaches SCANNED after the backend receives the code over the socket,
        // which shows the panel below.
        assertTrue(MainSession.await { desktop.state() == ScanLogin.SCANNED })
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.include_scan_login).visibility)
        assertTrue(MainSession.texts(scan.window.decorView).containsAll(listOf("Log in on the computer?", "Log in", "Cancel login")))
        return scan
    }

    @Test
    fun confirmedScanLogsTheComputerInAsTheDoctor_andCancelLeavesItOut() {
        val phone = "13800000211"
        MainSession.open(backend, phone)
        val desktop = backend.scanLogin().desktop()
        scan(phone, desktop, 1).findViewById<View>(R.id.stv_scan_login).performClick()
        assertTrue(MainSession.await { desktop.state() == ScanLogin.LOGGED_IN })
        // Confirming tags the desktop with the doctor's phone as its account.
        assertEquals(phone, desktop.account())

        val other = backend.scanLogin().desktop()
        // A new desktop and a second scan screen while the first screen's connection stays
        // counted.
        val screen = scan(phone, other, 2)
        screen.findViewById<View>(R.id.stv_scan_login_cancel).performClick()
        assertTrue(MainSession.await { other.state() == ScanLogin.CANCELLED })
        // A cancelled desktop carries no account.
        assertEquals(null, other.account())
        // Cancelling also closes the scan screen.
        assertTrue(screen.isFinishing)
    }
}
