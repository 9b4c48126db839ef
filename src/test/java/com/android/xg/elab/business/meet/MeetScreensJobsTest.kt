package com.android.xg.elab.business.meet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.R
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomCallModel
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.android.xg.tencent.roomkit.ui.TRTCRoomLayoutManager
import com.telnono.androidx.widget.SuperTextView
import com.telnono.arch.utils.GsonUtils
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCRooms
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * G/D5/C6 through the meeting screens of a logged-in doctor, opened from the home page's meeting links: a quick
 * meeting created on its screen is entered, shows another account coming in and is left through the exit dialog; a
 * meeting number typed on the join screen enters that meeting; an invitation reaching the main screen asks first and
 * opens the meeting screen.
 */
@RunWith(RobolectricTestRunner::class)
class MeetScreensJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        V2TIMManager.getInstance().logout(null)
        LocalIMService.get().reset()
        TRTCCloud.destroySharedInstance()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = backend.stop()

    /** The activity that [from] (or the application) starts next, set up. */
    private fun next(from: Activity?): Pair<Intent, MeetParentActivity> {
        var started: Intent? = null
        assertTrue(MainSession.await {
            (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity)?.also { started = it } != null
        })
        assertEquals(MeetParentActivity::class.java.name, started!!.component!!.className)
        return started!! to MainSession.start(started!!) as MeetParentActivity
    }

    private fun meetParams(intent: Intent) =
        intent.getSerializableExtra(MeetParentActivity.ENTER_MEET_PARAMS) as EnterMeetParams

    @Test
    fun quickMeetingIsEnteredShowsWhoComesInAndIsLeftThroughTheExitDialog_andItsNumberJoinsIt() {
        val phone = "13800000051"
        val main = MainSession.open(backend, phone)
        MainSession.go(main, com.android.xg.elab.R.id.navigation_discovery,
            com.android.xg.elab.R.id.action_navigation_discovery_to_navigation_home)
        val home = main.findViewById<RecyclerView>(com.android.xg.elab.R.id.rv)
        assertTrue(MainSession.await { (home.adapter?.itemCount ?: 0) > 0 })
        val header = MainSession.row(home, 0)
        header.findViewById<View>(com.android.xg.elab.R.id.ll_link_meetting).performClick()
        val pages = header.findViewById<ViewPager2>(com.android.xg.elab.R.id.vp2)
        MainSession.row(home, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pages.currentItem)
        main.findViewById<View>(com.android.xg.elab.R.id.ll_meeting_quick_join).performClick()
        val quick = next(main).second
        val number = quick.findViewById<SuperTextView>(R.id.stv_meet_number)
        assertTrue(MainSession.await { number.rightString.isNotEmpty() })
        quick.findViewById<View>(R.id.stv_quick_join).performClick()
        val (intent, meet) = next(null)
        assertEquals(MeetMode.Meet.value, intent.getIntExtra(MeetParentActivity.MEET_MODE, -1))
        val room = meetParams(intent)
        assertEquals(number.rightString, "${room.mMeetId}")
        assertEquals(listOf(phone), TRTCRooms.get().users("${room.mMeetId}"))

        val layout = meet.findViewById<TRTCRoomLayoutManager>(R.id.room_layout_manager)
        val tiles = layout.childCount
        TRTCRooms.get().join("${room.mMeetId}", "13900000052")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(layout.childCount > tiles)

        meet.findViewById<TextView>(R.id.tool_bar_right_title).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stv_meet_exit).performClick()
        assertEquals(listOf("13900000052"), TRTCRooms.get().users("${room.mMeetId}"))
        assertTrue(meet.isFinishing)

        // The join screen (beside the quick one on the home page): the number of this running meeting enters it.
        main.findViewById<View>(com.android.xg.elab.R.id.ll_meeting_join).performClick()
        val enter = next(main).second
        enter.findViewById<SuperTextView>(R.id.stv_meet_number).editText.setText("${room.mMeetId}")
        enter.findViewById<View>(R.id.stv_join_meet).performClick()
        val joined = next(null)
        assertEquals(room.mMeetId to room.mMeetGroupId, meetParams(joined.first).let { it.mMeetId to it.mMeetGroupId })
        assertEquals(listOf("13900000052", phone), TRTCRooms.get().users("${room.mMeetId}"))
    }

    @Test
    fun meetingInvitationAsksOnTheMainScreenAndAcceptingOpensTheMeeting() {
        val phone = "13800000053"
        MainSession.open(backend, phone)
        V2TIMManager.getGroupManager().createGroup(V2TIMGroupInfo().apply { groupID = "@m53"; groupType = "Meeting" }, null, null)
        LocalIMService.get().invite("13900000054", "@m53", listOf(phone), GsonUtils.toJson(RoomCallModel(8053, "周会", "@m53")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("收到会议邀请", dialog.findViewById<TextView>(com.telnono.androidx.R.id.tv_dialog_content).text.toString())
        dialog.findViewById<View>(com.telnono.androidx.R.id.btn_dialog_pos).performClick()
        val (intent, _) = next(null)
        assertEquals(MeetMode.Meet.value, intent.getIntExtra(MeetParentActivity.MEET_MODE, -1))
        assertEquals(8053 to "@m53", meetParams(intent).let { it.mMeetId to it.mMeetGroupId })
        assertTrue(TRTCRooms.get().users("8053").contains(phone))
    }
}
