/*
 * Tests the meeting screens of a logged-in doctor under Robolectric, with a backend started per
 * test and the local IM service and TRTCRooms holding IM and room state in process. Each test logs
 * in through MainSession.open and uses meetingLinks to reach the home header's meeting page. It
 * then taps one of the page's links and follows each MeetParentActivity that opens with next,
 * which waits for the started intent and brings the activity up. Meeting numbers are then checked
 * three ways: on screen, in the EnterMeetParams the intent carries, and in TRTCRooms' member list
 * for that room. setUp logs the profile and IM out, resets the IM service, destroys the shared
 * TRTCCloud and grants camera and microphone before every test. befriend and runningMeeting
 * prepare contacts and backend meetings before the screens open, and pickContact drives the
 * contact sheet shared by the invite and schedule flows.
 */
package com.android.xg.elab.business.meet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.me.MeScreens
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestCreateMeet
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.R
import com.android.xg.tencent.roomkit.call.TRTCRoomCallImpl
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomCallModel
import com.android.xg.tencent.roomkit.ui.MailsDialogFragment
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.android.xg.tencent.roomkit.ui.TRTCRoomLayoutManager
import com.telnono.androidx.picker.wheelpicker.DateTimePicker
import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity
import com.telnono.androidx.widget.SuperTextView
import com.telnono.arch.utils.GsonUtils
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCRooms
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * G/D5/C6 through the meeting screens of a logged-in doctor, opened from the home page's meeting links: a quick
 * meeting created on its screen is entered with the own camera, shows another account coming in and is ended by its
 * host through the exit dialog; a meeting number typed on the join or share screen enters that meeting; a scheduled
 * meeting reaches the contact invited to it; an invitation reaching the main screen asks first and opens the meeting
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class MeetScreensJobsTest {
    /**
     * The application context, whose shadow grants permissions and records activities that are
     * started without an activity.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        // Each test gets its own backend, which the meeting and account services reach.
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        // Logs the IM manager out, since befriend and the schedule test log in as other accounts
        // and a test may fail before logging out.
        V2TIMManager.getInstance().logout(null)
        LocalIMService.get().reset()
        // Destroys the shared room instance, so no room entered by a previous test is still
        // active.
        TRTCCloud.destroySharedInstance()
        // Camera and microphone are granted before any meeting screen opens, so entering a room
        // needs no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = backend.stop()

    /** The activity that [from] (or the application) starts next, set up. */
    private fun next(from: Activity?): Pair<Intent, MeetParentActivity> {
        // Set inside the await lambda, because the started intent can only be captured while
        // polling.
        var started: Intent? = null
        // Polls the started-activity queue of the given activity, or of the application when from
        // is null. Meeting rooms opened after the quick, join or share screens and from an
        // invitation are read from the application's queue.
        assertTrue(MainSession.await {
            (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity)?.also { started = it } != null
        })
        // Fails if the next started activity is anything but MeetParentActivity.
        assertEquals(MeetParentActivity::class.java.name, started!!.component!!.className)
        // Returns both the intent, so its extras can be read, and the running activity, so its
        // views can be found.
        return started!! to MainSession.start(started!!) as MeetParentActivity
    }

    /** The activity's screen shows each of [words]. */
    private fun shows(activity: Activity, vararg words: String) =
        assertTrue(MainSession.texts(activity.window.decorView).containsAll(words.toList()))

    /**
     * The cast throws if the extra is missing or is of another type, which fails the test at that
     * point.
     */
    private fun meetParams(intent: Intent) =
        intent.getSerializableExtra(MeetParentActivity.ENTER_MEET_PARAMS) as EnterMeetParams

    /** Discovery -> Home, then the home header's meeting page, whose links open the meeting screens. */
    private fun meetingLinks(main: MainActivity) {
        // Home is reached through Discovery using the action from Discovery, not by tapping a tab.
        MainSession.go(main, com.android.xg.elab.R.id.navigation_discovery,
            com.android.xg.elab.R.id.action_navigation_discovery_to_navigation_home)
        val home = main.findViewById<RecyclerView>(com.android.xg.elab.R.id.rv)
        // Waits until the adapter has rows, because the header is row 0 and does not exist before
        // the data arrives.
        assertTrue(MainSession.await { (home.adapter?.itemCount ?: 0) > 0 })
        val header = MainSession.row(home, 0)
        // The meeting link switches the header's pager; the pager's own page change is checked
        // below.
        header.findViewById<View>(com.android.xg.elab.R.id.ll_link_meetting).performClick()
        val pages = header.findViewById<ViewPager2>(com.android.xg.elab.R.id.vp2)
        MainSession.row(home, 0)
        // Runs the pending main-looper tasks so the pager's page change has taken effect before
        // currentItem is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Page index 2 is asserted as the meeting page, whose links the tests tap next.
        assertEquals(2, pages.currentItem)
    }

    /** A meeting of the logged-in doctor that runs on the backend, with its chat group: (number, group). */
    private fun runningMeeting(phone: String): Pair<Int, String> {
        // A room service built the same way MeScreens builds its services, pointing at the running
        // backend.
        val rooms = NetWorkModule().let { it.provideRoomRestService(it.provideOkhttpClient()) }
        val meeting = runBlocking {
            // The phone is both organizer and president, with no times, no invitees and no
            // password, so the meeting runs at once.
            rooms.createMeeting(RequestCreateMeet("周会", 0, organizer = phone, president = phone, beginTime = null,
                endTime = null, location = "", invitees = listOf(), password = null, openMicrophone = true,
                openSpeaker = true, openCamera = false))
        }.data!!
        // The meeting's chat group is also created in the IM service under the backend's groupId,
        // so joining finds that group.
        V2TIMManager.getGroupManager().createGroup(
            V2TIMGroupInfo().apply { groupID = meeting.groupId; groupType = "Meeting" }, null, null)
        // Both ids are forced non-null; a backend reply without them fails here instead of in the
        // test.
        return meeting.roomId!! to meeting.groupId!!
    }

    /** [friend], named [name], and [phone] are each other's contacts. */
    private fun befriend(phone: String, friend: String, name: String) {
        // Logs in as the friend so that the nickname and the friend request below come from that
        // account.
        V2TIMManager.getInstance().login(friend, "sig", null)
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { setNickname(name) }, null)
        // A both-way friendship puts each account in the other's contacts, so the phone's contact
        // sheet will list the friend.
        V2TIMManager.getFriendshipManager().addFriend(V2TIMFriendAddApplication(phone)
            .apply { setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) }, null)
        // Logs out again, so the phone's own session starts without the friend's login.
        V2TIMManager.getInstance().logout(null)
    }

    /** The sheet that lists the contacts, shown by the fragment of [activity]'s screen; its row [row] is picked. */
    private fun pickContact(activity: MeetParentActivity, row: Int) {
        // Runs pending main-looper work so the sheet fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single requires exactly one fragment in the activity and exactly one MailsDialogFragment
        // among its children, and throws otherwise.
        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .single { it is MailsDialogFragment } as MailsDialogFragment
        assertTrue(MainSession.texts(sheet.requireView()).containsAll(listOf("通讯录选择", "确定")))
        // Clicks the caller's row, then the bottom menu, which confirms the choice and closes the
        // sheet.
        MainSession.row(sheet.requireView().findViewById(R.id.rv_contact), row).performClick()
        sheet.requireView().findViewById<View>(R.id.ll_bottom_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun quickMeetingIsEnteredWithTheOwnCameraShowsWhoComesIn_andTheHostsEndEndsItForAll() {
        val phone = "13800000051"
        // The friendship is set up before login, so the contact list already holds the friend when
        // the invite sheet opens.
        befriend(phone, "13900000052", "韩梅梅")
        val main = MainSession.open(backend, phone)
        meetingLinks(main)
        main.findViewById<View>(com.android.xg.elab.R.id.ll_meeting_quick_join).performClick()
        val quick = next(main).second
        val number = quick.findViewById<SuperTextView>(R.id.stv_meet_number)
        // The number is filled in asynchronously, and both the copy check and the room check
        // compare against it.
        assertTrue(MainSession.await { number.rightString.isNotEmpty() })
        shows(quick, "快速会议", "Meeting number", "Camera on", "Microphone on", "Speaker on", "Start meeting")
        // the row's copy icon copies the number
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps count once per 500 ms
        // The copy tap comes only after the idle above, because the copy icon ignores a second tap
        // inside its 500 ms window.
        MainSession.tap(number.rightIconIV)
        val clipboard = quick.getSystemService(ClipboardManager::class.java)
        assertTrue(MainSession.await { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == number.rightString })
        MainSession.inside(quick, R.id.stv_switch_camera_status, R.id.stv_quick_join)
        // Flips the camera switch before the meeting starts; the camera switch button in the
        // meeting is then expected to be visible.
        quick.findViewById<SuperTextView>(R.id.stv_switch_camera_status).switch.performClick()
        quick.findViewById<View>(R.id.stv_quick_join).performClick()
        // The meeting room is started from the application, not from the quick screen, so next is
        // called with null.
        val (intent, meet) = next(null)
        assertEquals(MeetMode.Meet.value, intent.getIntExtra(MeetParentActivity.MEET_MODE, -1))
        val room = meetParams(intent)
        assertEquals(number.rightString, "${room.mMeetId}")
        // Right after entering, the host is the only member of that room.
        assertEquals(listOf(phone), TRTCRooms.get().users("${room.mMeetId}"))
        // The tool bar holds the float-window button, and the camera switch shows once the own camera runs.
        assertEquals(View.VISIBLE, meet.findViewById<View>(com.telnono.arch.R.id.tool_bar_right_icon).visibility)
        assertEquals(View.VISIBLE, meet.findViewById<View>(R.id.tool_bar_left_switch_camera).visibility)
        shows(meet, "结束", "Share screen", "Invite", "Members")
        MainSession.inside(meet, R.id.tv_title) // the own tile's name

        // an invited contact is listed under 未入会 until they come in; Mute all then turns every member's audio off
        meet.findViewById<View>(R.id.ll_user_invite).performClick()
        // Invites through the contact sheet; the invitee must then show under 未入会 in the members
        // dialog.
        pickContact(meet, 1)
        meet.findViewById<View>(R.id.ll_user_manager).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The members dialog is the most recently shown dialog.
        val members = ShadowDialog.getLatestDialog()
        assertTrue(MainSession.texts(members.window!!.decorView).containsAll(listOf("用户0051", "会议中", "未入会", "Mute all", "Close")))
        // Opens the not-joined tab, where the single invited contact must be the only row.
        MainSession.tap(MainSession.viewWithText(members.window!!.decorView, "未入会")!!)
        val rows = members.findViewById<RecyclerView>(R.id.rv)
        assertTrue(rows.isShown && rows.adapter!!.itemCount == 1)
        val layout = meet.findViewById<TRTCRoomLayoutManager>(R.id.room_layout_manager)
        // The tile count before the join lets the check below see that a tile was added for the
        // newcomer.
        val tiles = layout.childCount
        // Joins the contact straight into the room registry, as another device would.
        TRTCRooms.get().join("${room.mMeetId}", "13900000052")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(layout.childCount > tiles)
        members.findViewById<View>(R.id.stv_mute_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the contact is in, the not-joined list is no longer shown.
        assertTrue(!rows.isShown) // the tab's empty page, now that the contact is in
        // After Mute all, every invited user's audio flag is off in the shared call instance.
        assertTrue(TRTCRoomCallImpl.sharedInstance()!!.invitedUser.none { it.audio })
        members.findViewById<View>(R.id.tv_dissmiss).performClick()

        // The host's end: the meeting ends on the server, so its number no longer joins.
        meet.findViewById<TextView>(R.id.tool_bar_right_title).performClick()
        // The exit sheet is the newest dialog after the tool bar's end button is tapped.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(MainSession.texts(sheet.window!!.decorView).containsAll(listOf("Leave meeting", "Cancel")))
        sheet.findViewById<View>(R.id.stv_meet_exit).performClick()
        assertTrue(MainSession.await { meet.isFinishing })
        // The host has left and only the contact is still listed in the room.
        assertEquals(listOf("13900000052"), TRTCRooms.get().users("${room.mMeetId}"))
        // Joining the ended meeting's number must show the 会议不存在 toast and start no activity.
        main.findViewById<View>(com.android.xg.elab.R.id.ll_meeting_join).performClick()
        val enter = next(main).second
        enter.findViewById<SuperTextView>(R.id.stv_meet_number).editText.setText("${room.mMeetId}")
        enter.findViewById<View>(R.id.stv_join_meet).performClick()
        assertTrue(MainSession.await { ShadowToast.showedToast("会议不存在") })
        // Nothing was queued on the application, so no meeting screen opened for the ended number.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun joinScreenEntersTheMeetingOfTheTypedNumber() {
        val phone = "13800000055"
        val main = MainSession.open(backend, phone)
        // Created after login, so the home page is already showing when the meeting links are
        // opened.
        val (number, group) = runningMeeting(phone)
        meetingLinks(main)
        main.findViewById<View>(com.android.xg.elab.R.id.ll_meeting_join).performClick()
        val enter = next(main).second
        shows(enter, "加入会议", "Meeting number", "Your name", "Join meeting")
        MainSession.inside(enter, R.id.stv_meet_number, R.id.stv_join_meet)
        // An 11-digit input is rejected with the 请输入会议号 toast and no activity.
        enter.findViewById<SuperTextView>(R.id.stv_meet_number).editText.setText("12345678901") // too long for a number
        enter.findViewById<View>(R.id.stv_join_meet).performClick()
        assertTrue(MainSession.await { ShadowToast.showedToast("请输入会议号") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps count once per 500 ms
        enter.findViewById<SuperTextView>(R.id.stv_meet_number).editText.setText("$number")
        enter.findViewById<View>(R.id.stv_join_meet).performClick()
        val joined = next(null)
        // The join intent carries both the meeting number and its chat group as the backend
        // created them.
        assertEquals(number to group, meetParams(joined.first).let { it.mMeetId to it.mMeetGroupId })
        // Joining must add the phone to the room's member list.
        assertTrue(TRTCRooms.get().users("$number").contains(phone))
    }

    @Test
    fun shareScreenJoinsByNumber_andTheMeetingSharesTheScreen() {
        val phone = "13800000057"
        val main = MainSession.open(backend, phone)
        val (number, _) = runningMeeting(phone)
        meetingLinks(main)
        main.findViewById<View>(com.android.xg.elab.R.id.ll_meeting_share_screen).performClick()
        val share = next(main).second
        shows(share, "Share your screen", "Share screen")
        // The number is typed into the screen's plain edit text rather than into a SuperTextView.
        share.findViewById<EditText>(R.id.et_content).setText("$number")
        share.findViewById<View>(R.id.stv_meet_share).performClick()
        val (intent, meet) = next(null)
        // The share screen's intent targets the typed meeting.
        assertEquals(number, meetParams(intent).mMeetId)
        assertTrue(TRTCRooms.get().users("$number").contains(phone))
        val label = meet.findViewById<TextView>(R.id.tv_screen_share)
        // Tapping the share button must change its label to 停止共享.
        meet.findViewById<View>(R.id.ll_screen_share).performClick()
        assertEquals("停止共享", label.text.toString())
    }

    @Test
    fun scheduledMeetingWithAnInviteeChosenFromTheContacts_reachesTheInvitee() {
        val phone = "13800000058"
        befriend(phone, "13900000059", "李雷")
        val main = MainSession.open(backend, phone)
        meetingLinks(main)
        main.findViewById<View>(com.android.xg.elab.R.id.ll_meeting_senior_meeting).performClick()
        val schedule = next(main).second
        shows(schedule, "预定会议", "Title", "Start time", "Duration", "Invitees", "Meeting password", "Schedule meeting")
        // Assumes the tool bar's background is a ColorDrawable; the cast throws otherwise.
        val bar = schedule.findViewById<View>(R.id.tool_bar).background as ColorDrawable
        // The title color must differ from the bar's color, so the title stays visible on it.
        assertTrue(schedule.findViewById<TextView>(R.id.tool_bar_center_title).currentTextColor != bar.color)
        MainSession.inside(schedule, R.id.stv_meet_title, R.id.stv_meet_member, R.id.stv_create_meet_schedule)
        schedule.findViewById<SuperTextView>(R.id.stv_meet_title).editText.setText("病例讨论")
        val invitees = schedule.findViewById<SuperTextView>(R.id.stv_meet_member)
        invitees.performClick()
        pickContact(schedule, 1)
        // After the pick, the row shows the nickname that befriend set for the contact.
        assertEquals("李雷", invitees.rightString)
        // a start a month on: the meeting keeps its 30 minutes after it
        schedule.findViewById<View>(R.id.stv_meet_start_time).performClick()
        // picker returns the newest showing DateTimePicker.
        val picker = MeScreens.picker<DateTimePicker>()
        // Sets the start a month ahead before confirming.
        picker.wheelLayout.setDefaultValue(DatimeEntity.monthOnFuture(1))
        picker.okView.performClick()
        schedule.findViewById<View>(R.id.stv_create_meet_schedule).performClick()
        // Scheduling closes the screen once the request is done.
        assertTrue(MainSession.await { schedule.isFinishing })

        // Logs in as the invitee to read which groups the scheduled meeting added them to.
        V2TIMManager.getInstance().login("13900000059", "sig", null)
        var groups = listOf<String>()
        // The list is read straight after the call, so this check relies on the callback having
        // run by then.
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(t: List<V2TIMGroupInfo>?) { groups = t!!.map { it.groupName } }
            override fun onError(code: Int, desc: String?) = Unit
        })
        // The invitee belongs to exactly one group, named with the meeting title typed above.
        assertEquals(listOf("病例讨论"), groups)
    }

    @Test
    fun meetingInvitationAsksOnTheMainScreenAndAcceptingOpensTheMeeting() {
        val phone = "13800000053"
        MainSession.open(backend, phone)
        // The meeting group exists before the invitation, which refers to it by id.
        V2TIMManager.getGroupManager().createGroup(V2TIMGroupInfo().apply { groupID = "@m53"; groupType = "Meeting" }, null, null)
        // Sends an invitation from another account to the logged-in phone, with a RoomCallModel as
        // JSON carrying number 8053 and group @m53.
        LocalIMService.get().invite("13900000054", "@m53", listOf(phone), GsonUtils.toJson(RoomCallModel(8053, "周会", "@m53")))
        // Lets 500 ms of main-looper time pass, so the invitation dialog has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("收到会议邀请", dialog.findViewById<TextView>(com.telnono.androidx.R.id.tv_dialog_content).text.toString())
        dialog.findViewById<View>(com.telnono.androidx.R.id.btn_dialog_pos).performClick()
        // Accepting starts the meeting room from the application, so next is called with null.
        val (intent, _) = next(null)
        assertEquals(MeetMode.Meet.value, intent.getIntExtra(MeetParentActivity.MEET_MODE, -1))
        // The intent carries the invitation's number and group, and the phone must be in that
        // room.
        assertEquals(8053 to "@m53", meetParams(intent).let { it.mMeetId to it.mMeetGroupId })
        assertTrue(TRTCRooms.get().users("8053").contains(phone))
    }
}
