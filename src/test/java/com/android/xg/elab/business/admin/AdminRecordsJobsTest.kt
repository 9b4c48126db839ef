/*
 * Checks that a device picked through MainActivity's device selection shows up as a row of the
 * admin's device operation records, and that the same records list shows its empty state and then
 * its error state. Each test runs against its own ElabBackend, which setUp starts and tearDown
 * stops. openedDeviceShowsAsRecordRow hands MainActivity the selection screen's result directly,
 * then calls openRecords. openRecords grants admin rights and walks Me → admin → records, waiting
 * on the main looper through MainSession.await at each step. The second test sees the empty state,
 * stops the backend, and refreshes so the next query fails.
 */
package com.android.xg.elab.business.admin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.sdk.manager.ELab7LayoutManager
import com.android.xg.sdk.model.HikvisionDevice
import com.drake.brv.PageRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * L4 + J15: a device chosen through the E-Lab screen's device selection is reported (BuriedViewModel.openDevice) and
 * an admin sees it in Me → admin → device operation records; with no records the list shows the empty state, a failing
 * query the error state.
 */
@RunWith(RobolectricTestRunner::class)
class AdminRecordsJobsTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        // The profile manager is a singleton, so it is logged out here; MainSession.open then
        // registers and logs in the test's phone from scratch.
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() = backend.stop()

    /** Opens the admin's device operation records the way the Me screen does. */
    private fun openRecords(main: MainActivity, phone: String) {
        // Admin rights are granted before Me opens, so the admin entry that is awaited below can
        // appear.
        backend.makeAdmin(phone)
        MainSession.go(main, R.id.navigation_me)
        // The entry is looked up once and then polled for isShown, so it must already be in the Me
        // layout while hidden.
        val admin = main.findViewById<View>(R.id.stv_admin_setting)
        assertTrue(MainSession.await { admin.isShown })
        admin.performClick()
        // The records entry only exists after the admin click, so it is awaited as non-null before
        // it is clicked.
        assertTrue(MainSession.await { main.findViewById<View>(R.id.stv_device_op_record) != null })
        main.findViewById<View>(R.id.stv_device_op_record).performClick()
        // The method returns only once the records fragment is the current destination, so callers
        // find its rv and page.
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.deviceOpRecordFragment })
    }

    /**
     * True when v is visible (isShown also checks its ancestors) and is either a TextView with
     * exactly this text or a group with such a descendant.
     */
    private fun shown(v: View, text: String): Boolean = v.isShown &&
        (v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { shown(v.getChildAt(it), text) })

    @Test
    fun openedDeviceShowsAsRecordRow() {
        val phone = "13800000071"
        val main = MainSession.open(backend, phone)
        val elab = main.findViewById<ELab7LayoutManager>(R.id.elab)
        assertTrue(MainSession.await { !elab.isLoadingDevice })
        val toolbar = main.findViewById<Toolbar>(R.id.include_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The selection screen is never run: its request code is checked, and its result is then
        // fed back by hand.
        val select = shadowOf(main).nextStartedActivityForResult
        assertEquals(DeviceSelectActivity.SELECT_DEVICE_REQUEST, select.requestCode)
        val device = HikvisionDevice(5, 0, "全景摄像机", 2, catheterRoomName = "导管室二", ipAddress = "camera.local",
            port = "8000", userName = "u", password = "p", channel = 1, isSupportVoice = false, isSupportPTZ = false,
            voiceChannel = null, backDevice = null, hiddenPeriods = null, deviceMark = null, permission = 7)
        // This is delivered as if the selection returned RESULT_OK with an array of one device,
        // which is the report the records list reads.
        shadowOf(main).receiveResult(select.intent, Activity.RESULT_OK,
            Intent().putExtra(DeviceSelectActivity.SELECTED_DEVICE, arrayOf(device)))
        openRecords(main, phone)
        val list = main.findViewById<RecyclerView>(R.id.rv)
        // Exactly one row is expected: the device reported above.
        assertTrue(MainSession.await { list.adapter?.itemCount == 1 })
        // MainSession.row lays the list out, so the holder at position 0 exists.
        val row = MainSession.row(list, 0)
        assertEquals("导管室二", row.findViewById<TextView>(R.id.tv_device_authorized_cather_room).text.toString())
        assertEquals("全景摄像机", row.findViewById<TextView>(R.id.tv_device_authorized_device).text.toString())
        // The user column ends in the phone's last four digits: 0071 from 13800000071.
        assertEquals("用户0071", row.findViewById<TextView>(R.id.tv_device_authorized_use_user).text.toString())
    }

    @Test
    fun noRecordsShowEmptyAndAFailingQueryShowsError() {
        val main = MainSession.open(backend, "13800000072")
        openRecords(main, "13800000072")
        val page = main.findViewById<PageRefreshLayout>(R.id.page)
        assertTrue(MainSession.await { shown(page, "暂无数据") })
        // With the backend stopped, the refresh's query fails and the page switches from the empty
        // text to the error text.
        backend.stop()
        page.autoRefresh()
        assertTrue(MainSession.await { shown(page, "加载失败，点击重试") })
    }
}
