/*
 * Drives a room admin's settings under the Me tab against a per-test backend, with one admin phone
 * and one doctor phone. openAdmin opens the main screen with the admin promoted inside
 * MainSession.open's lambda and goes to the admin fragment. rows waits for the current list to
 * hold an exact count and returns its row views. doctorsDevices asks the backend which devices the
 * doctor now sees, so the grant tests check the result server-side rather than on screen. The
 * voice test works on room 8001 in the in-process TRTC rooms, and the records test sends an
 * intercom track before reading the list.
 */
package com.android.xg.elab.business.me

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.me.MeScreens.openMe
import com.android.xg.elab.business.me.MeScreens.tap
import com.android.xg.elab.business.MainSession.texts
import com.android.xg.elab.business.me.MeScreens.texts
import com.android.xg.elab.business.me.MeScreens.view
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestELabDevice
import com.android.xg.elab.model.request.RequestTrack
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.BuriedViewModel
import com.android.xg.sdk.model.HikvisionDevice
import com.telnono.androidx.picker.wheelpicker.DateTimePicker
import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity
import com.telnono.arch.utils.AppUtils
import com.tencent.trtc.TRTCRooms
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J12-J15: a room admin's settings reached from the Me tab: device grants, audio management and its records. */
@RunWith(RobolectricTestRunner::class)
class AdminJobsTest {
    private lateinit var backend: ElabBackend
    /**
     * The admin drives every screen; the doctor, given a password in setUp, is the one the grants
     * and the voice removal act on.
     */
    private val admin = "13800000171"
    private val doctor = "13800000172"

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        backend.addDoctor(doctor, "pw")
    }

    @After
    fun tearDown() {
        backend.stop()
        // The voice test joins the doctor to room 8001, and that room outlives the backend, so
        // everyone in it is removed here.
        TRTCRooms.get().users("8001").forEach { TRTCRooms.get().leave("8001", it) } // the rooms live in the process
    }

    /** The admin's Me → admin settings. */
    private fun openAdmin(): MainActivity {
        val main = MainSession.open(backend, admin) { backend.makeAdmin(admin) }
        openMe(main)
        tap(main, R.id.stv_admin_setting, R.id.adminFragment)
        return main
    }

    private fun rows(main: MainActivity, count: Int): List<View> {
        val list = view<RecyclerView>(main, R.id.rv)
        // Waits for the exact count, so a list that is still loading, or one holding extra rows,
        // fails the assertion.
        assertTrue(MainSession.await { list.adapter?.itemCount == count })
        return (0 until count).map { MainSession.row(list, it) }
    }

    /** The names of the devices the doctor now sees. */
    private fun doctorsDevices(): List<String> = runBlocking {
        // Flattens every returned room's devices into one list of names, kept in the backend's
        // order, so the checks compare ordered lists.
        MeScreens.elabApi.device(RequestELabDevice(userPhone = doctor, isPlayBack = 0)).data
    }.flatMap { room -> room.devices.map { it.deviceName } }

    @Test
    fun adminFindsADoctorBySearchAndGrantsARoomLongTerm() {
        val main = openAdmin()
        assertTrue(texts(main).containsAll(listOf("Device authorization", "Device operation records", "Audio management",
            "Audio operation records")))
        tap(main, R.id.stv_device_authorization, R.id.deviceListAuthorizationFragment)
        // The doctor's row is the second of two and offers the authorize action.
        assertTrue(texts(rows(main, 2)[1]).containsAll(listOf("用户0172", doctor, "授权")))

        tap(main, R.id.tool_bar_right_icon, R.id.queryFragment)
        // The search runs on the keyboard's search action, not on a text change.
        view<AutoCompleteTextView>(main, R.id.atv_search).apply { setText(doctor) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        rows(main, 2)[1].findViewById<View>(R.id.tv_device_authorized_op).performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.deviceAuthorizationFragment })
        assertTrue(MainSession.await { texts(main).containsAll(listOf("Authorization period", "Long term", "Date range", "导管室一")) })

        // Ticking the first room's group is expected to grant its three devices, the exact list
        // awaited below.
        rows(main, 2)[0].findViewById<View>(R.id.fl_scb_group_parent).performClick()
        tap(main, R.id.stv_sure)
        assertTrue(MainSession.await { doctorsDevices() == listOf("全景", "术野", "DSA 影像") })
    }

    /** Picks the date [months] from now in the picker a time field opens. */
    private fun pickTime(main: MainActivity, field: Int, months: Int) {
        view<View>(main, field).performClick()
        val picker = MeScreens.picker<DateTimePicker>()
        // The start field gets -1 and the end field +1, one month back and one month ahead, so
        // today falls inside the range.
        picker.wheelLayout.setDefaultValue(DatimeEntity.monthOnFuture(months))
        picker.okView.performClick()
    }

    @Test
    fun aDateRangeGrantShowsWhileTheRangeLasts() {
        val main = openAdmin()
        tap(main, R.id.stv_device_authorization, R.id.deviceListAuthorizationFragment)
        rows(main, 2)[1].findViewById<View>(R.id.tv_device_authorized_op).performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.deviceAuthorizationFragment })
        // Waits for both room rows before the date-range box is ticked.
        rows(main, 2)
        view<View>(main, R.id.checkbox_select_duration).performClick()
        tap(main, R.id.stv_sure) // a range with no dates yet is not sent
        assertTrue(MainSession.await { ShadowToast.showedToast("请选择授权时间！") }) // the start's update check may toast after it
        // Idling 600 ms moves the next taps past the 500 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps count once per 500 ms
        pickTime(main, R.id.tv_start_time, -1)
        pickTime(main, R.id.tv_end_time, 1)
        // This time the second room is granted, and the check after this one confirms that every
        // returned room has that name.
        rows(main, 2)[1].findViewById<View>(R.id.fl_scb_group_parent).performClick()
        tap(main, R.id.stv_sure)
        assertTrue(MainSession.await { doctorsDevices() == listOf("全景", "术野", "DSA 影像") })
        assertTrue(runBlocking { MeScreens.elabApi.device(RequestELabDevice(userPhone = doctor, isPlayBack = 0)).data }
            .all { it.catheterRoomName == "导管室二" })
    }

    @Test
    fun audioManagerListsTheRoomsVoiceMembersAndPutsOneOut() {
        // Record-audio permission is granted to the application before the audio screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = openAdmin()
        tap(main, R.id.stv_trtc_audio_manager, R.id.audioManagerFragment)
        // The room choice is a dialog with a list whose rows are plain TextViews, read through its
        // adapter.
        val rooms = MeScreens.dialogWith(com.telnono.androidx.R.id.dialogplus_list)
            .findViewById<ListView>(com.telnono.androidx.R.id.dialogplus_list)
        val names = (0 until rooms.adapter.count).map { (rooms.adapter.getView(it, null, rooms) as TextView).text.toString() }
        assertEquals(listOf("导管室一", "导管室二"), names)
        // The room account and the doctor's join are set up before the first room is picked, so
        // the list it loads holds both.
        backend.addRoomAccount("13700000001", "room", 1)
        TRTCRooms.get().join("8001", doctor)
        rooms.performItemClick(rooms.adapter.getView(0, null, rooms), 0, 0)

        // The voice hub brings the room's own account in and names the members: that account and the doctor.
        val list = view<RecyclerView>(main, R.id.rv)
        assertTrue(MainSession.await { list.adapter?.itemCount == 3 })
        // Only rows 1 and 2 are searched, and exactly one of them must be the doctor; single
        // throws otherwise.
        val member = (1 until 3).map { MainSession.row(list, it) }.single { texts(it).contains(doctor) }
        assertTrue(texts(member).containsAll(listOf("用户0172", doctor, "移除")))
        // The remove button uses the same id as the authorize button in the grant list.
        member.findViewById<View>(R.id.tv_device_authorized_op).performClick()
        // The removal is checked in the process's TRTC room, not in the list.
        assertTrue(MainSession.await { !TRTCRooms.get().users("8001").contains(doctor) })
    }

    @Test
    fun audioRecordsShowTheRoomAndTheDeviceTalkedThrough() {
        val main = openAdmin()
        val buried = NetWorkModule().let { it.provideBuriedRestService(it.provideOkhttpClient()) }
        // Only the device name and the room name sent here are checked later on the record's row.
        BuriedViewModel().apply { api = buried }.intercom(HikvisionDevice(5, 0, "全景摄像机", 2, catheterRoomName = "导管室二",
            ipAddress = "camera.local", port = "8000", userName = "u", password = "p", channel = 1, isSupportVoice = true,
            isSupportPTZ = false, voiceChannel = null, backDevice = null, hiddenPeriods = null, deviceMark = null, permission = 7))
        assertTrue(MainSession.await {
            // Polls page 1, size 10, for this app name with code 2003 passed as is, until exactly
            // one record exists.
            runBlocking { buried.queryTrackIntercomRecord(RequestTrack(1, 10, AppUtils.getAppName(), 2003)).data.items.size } == 1
        })
        tap(main, R.id.stv_trtc_audio_manager_op_record, R.id.audioOpRecordFragment)
        val row = rows(main, 1)[0]
        assertEquals("导管室二", row.findViewById<TextView>(R.id.tv_audio_manager_cather_room).text.toString())
        assertEquals("全景摄像机", row.findViewById<TextView>(R.id.tv_audio_manager_device).text.toString())
        // The user shown ends with the admin phone's last four digits, just as the doctor's row
        // shows 0172.
        assertEquals("用户0171", row.findViewById<TextView>(R.id.tv_audio_manager_use_user).text.toString())
    }
}
