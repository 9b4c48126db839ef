/*
 * Drives TRTCRoomCallImpl as user A over the in-process IM and TRTC room registry. It records
 * listener callbacks as tags in events, the per-second durations and the last invitation. Each
 * test resets the IM, destroys the shared TRTCCloud and logs A into the IM, then creates and logs
 * in a fresh room instance; teardown exits the room and undoes both. One test follows the owner:
 * entering creates a Meeting group and room, call() adds members, remote joins and leaves are
 * seen, the duration ticks, screen sharing toggles, and the owner exits. The other joins B's
 * meeting through an invitation.
 */
package com.android.xg.tencent.roomkit

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.xg.tencent.im.kits.TIMGroupManager
import com.android.xg.tencent.roomkit.call.TRTCRoomCallImpl
import com.android.xg.tencent.roomkit.call.TRTCRoomListener
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomCallModel
import com.android.xg.tencent.roomkit.model.RoomUserModel
import com.android.xg.tencent.roomkit.model.toEnterMeetParams
import com.telnono.arch.utils.GsonUtils
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCRooms
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The meeting-room rules of TRTCRoomCallImpl over the in-process IM and TRTC, logged in as "A". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TRTCRoomCallImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var room: TRTCRoomCallImpl
    private val events = mutableListOf<String>()
    private val durations = mutableListOf<Long>()
    private var invitation: RoomCallModel? = null
    private val listener = object : TRTCRoomListener {
        // result > 0 is recorded as a boolean, so a successful entry shows as "enter:A:true".
        override fun onEnterRoom(model: RoomUserModel?, result: Long) { events += "enter:${model?.userId}:${result > 0}" }
        override fun onRemoteUserEnterRoom(model: RoomUserModel?) { events += "remoteEnter:${model?.userId}" }
        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) { events += "remoteLeave:$userId" }
        override fun onExitRoom(reason: Int) { events += "exit" }
        override fun onError(code: Int, msg: String?) { events += "error:$code" }
        override fun onScreenCaptureStarted() { events += "share" }
        override fun onScreenCaptureStopped(reason: Int) { events += "shareEnd" }
        override fun onInRoomDuration(duration: Long) { durations += duration }
        // Keeps only the latest invitation model; the second test turns it into EnterMeetParams.
        override fun onInvited(sponsor: String?, model: RoomCallModel?) { invitation = model }
    }

    @Before
    fun login() {
        LocalIMService.get().reset()
        // Drops the shared TRTCCloud left by a previous test before a new room instance is built.
        TRTCCloud.destroySharedInstance()
        V2TIMManager.getInstance().login("A", "sig-A", null)
        room = TRTCRoomCallImpl(app)
        room.addListener(listener)
        room.login(1400000001, "A", "sig-A")
    }

    @After
    fun tearDown() {
        room.exitRoom()
        TRTCCloud.destroySharedInstance()
        V2TIMManager.getInstance().logout(null)
    }

    private fun members(groupId: String): List<String> {
        var ids = listOf<String>()
        // ids holds what the callback set before getGroupMembers returns; a callback that ran
        // later would leave the empty list.
        TIMGroupManager.get().getGroupMembers(groupId) { list -> ids = list.map { it.userID } }
        return ids
    }

    /**
     * Advances the main looper's clock, running whatever falls due, such as the per-second
     * duration ticks.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun ownerCreatesTheMeetingGroupAndRoom_invitesOthers_seesThemComeAndGo_andLeaves() {
        room.enterRoom(EnterMeetParams(mMeetId = 9001, mMeetTitle = "周会"))
        shadowOf(Looper.getMainLooper()).idle() // entering reports once enterRoom has returned
        // Compared as a set, so a repeated entry report would still pass.
        assertEquals(setOf("enter:A:true"), events.toSet())
        events.clear()
        assertEquals(listOf("A"), TRTCRooms.get().users("9001"))
        var group = V2TIMGroupInfo()
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(t: List<V2TIMGroupInfo>?) { group = t!!.single() }
            override fun onError(code: Int, desc: String?) = Unit
        })
        // The group is created with type Meeting and the meeting title as its name.
        assertEquals("Meeting" to "周会", group.groupType to group.groupName)
        // Right after entering, the owner is the only entry in invitedUser.
        assertEquals(listOf("A"), room.invitedUser.map { it.userId })

        // Inviting puts the invitee into the meeting's group; entering and leaving the room is reported.
        room.call("B")
        // call() adds B to the meeting's group, after the owner.
        assertEquals(listOf("A", "B"), members(group.groupID))
        TRTCRooms.get().join("9001", "B")
        TRTCRooms.get().leave("9001", "B")
        // Others joining and leaving room 9001 reach the listener as remote events, in that order.
        assertEquals(listOf("remoteEnter:B", "remoteLeave:B"), events)

        // The duration ticks each second while in the room; sharing the screen toggles.
        idle(2)
        // Three ticks have been recorded: one at 0, then one after each of the 2 idled seconds.
        assertEquals(listOf(0L, 1L, 2L), durations)
        room.toggleScreenCapture()
        assertTrue(room.isScreenCapturing)
        room.toggleScreenCapture()
        assertFalse(room.isScreenCapturing)

        // Leaving exits the room, forgets the members and stops the ticker.
        room.exitRoom()
        idle(2)
        // drop(2) skips the remoteEnter and remoteLeave tags; toggling on then off reports start
        // and stop before the exit.
        assertEquals(listOf("share", "shareEnd", "exit"), events.drop(2))
        assertTrue(TRTCRooms.get().users("9001").isEmpty() && room.invitedUser.isEmpty())
        // Still 3 after another 2 s: the ticker stopped on exit.
        assertEquals(3, durations.size)
    }

    @Test
    fun anInvitationCarriesTheMeeting_acceptingJoinsItsGroupAndRoom() {
        // B logs in briefly to create @m1 as its creator, then A logs back in.
        V2TIMManager.getInstance().login("B", "sig-B", null)
        V2TIMManager.getGroupManager().createGroup(V2TIMGroupInfo().apply { groupID = "@m1"; groupType = "Meeting" }, null, null)
        V2TIMManager.getInstance().login("A", "sig-A", null)
        // B is in room 9002 before A, which fixes the order B, A asserted below.
        TRTCRooms.get().join("9002", "B")

        // The payload is a RoomCallModel for room 9002 with its title and group @m1; the next line
        // reads invitation at once, so onInvited must already have stored it.
        LocalIMService.get().invite("B", "@m1", listOf("A"), GsonUtils.toJson(RoomCallModel(9002, "会诊", "@m1")))
        val params = invitation!!.toEnterMeetParams()
        assertEquals(Triple(9002, "会诊", "@m1"), Triple(params.mMeetId, params.mMeetTitle, params.mMeetGroupId))

        room.enterRoom(params)
        shadowOf(Looper.getMainLooper()).idle()
        // Entering with the invitation's params adds A to both the group and the room, after B.
        assertEquals(listOf("B", "A"), members("@m1"))
        assertEquals(listOf("B", "A"), TRTCRooms.get().users("9002"))
        assertTrue(events.containsAll(listOf("enter:A:true", "remoteEnter:B")))
    }
}
