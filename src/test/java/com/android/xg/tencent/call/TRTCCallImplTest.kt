/*
 * Drives TRTCCallImpl as user "A" against the in-process IM service and TRTC room registry. It
 * plays the peers "B" and "C" by posting CallModel JSON to A as custom messages, and reads back
 * what A sent them. The listener appends short tags such as "reject:B" or "end" to events. Each
 * scenario asserts on that list, on the signalling history the peers received and on room
 * membership. Every test starts from a reset IM service with a fresh, logged-in instance, which is
 * hung up and destroyed afterward; answer timeouts are driven by advancing the loopers of threads
 * named "timeoutThread".
 */
package com.android.xg.tencent.call

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMManager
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
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The call-signalling rules of TRTCCallImpl, logged in as "A" over the in-process IM (no send URL). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TRTCCallImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var call: TRTCCallImpl
    /**
     * Tags are appended in callback order by the listener below; tests clear the list between
     * scenarios so exact-list assertions see only the latest call.
     */
    private val events = mutableListOf<String>()
    private val listener = object : TRTCCallListener {
        override fun onInvited(user: String?, userIdList: MutableList<String>, isFromGroup: Boolean, callMediaType: Int, customMessage: CustomMessage) {
            // Records the sponsor and the room id from the custom message, e.g. "invited:B:41"
            // when B invites into room 41.
            events += "invited:$user:${customMessage.roomId}"
        }
        override fun onUserAudioAvailable(user: String?, isEnabled: Boolean) {}
        override fun onUserVideoAvailable(user: String?, isEnabled: Boolean) {}
        override fun onTryToReconnect() {}
        override fun onConnectionRecovery() {}
        override fun onUserEnter(uid: String?, customMessage: CustomMessage) { events += "enter:$uid" }
        override fun onUserLeave(uid: String?, hangupType: Int) { events += "leave:$uid" }
        override fun onRoomParamsCreated(curGroupId: String?, mCurRoomID: Int, call_ID: String?, curCallType: Int, devices: IntArray?) {}
        override fun onNoResp(user: String?) { events += "noResp:$user" }
        override fun onReject(user: String?) { events += "reject:$user" }
        override fun onLineBusy(user: String?) { events += "busy:$user" }
        override fun onInCallDuration(totalTime: Long) {}
        override fun onCallEnd() { events += "end" }
        override fun onCallingCancel() { events += "cancel" }
        override fun onCallingTimeout() { events += "timeout" }
        override fun onConnectionLost() {}
        override fun onExitRoom(reason: Int) {}
        // Records whatever the implementation passes as message; the plain-text test expects the
        // sender id "administrator" here, not the text body.
        override fun onReceiveTIMMessage(message: String) { events += "message:$message" }
        override fun onError(code: Int, msg: String?) { events += "error:$code" }
        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {}
        override fun onGroupCallInviteeListUpdate(user: MutableList<String>) {}
        override fun onSingleUpdate(action: String?, customMessage: CustomMessage) {}
    }

    @Before
    fun login() {
        // Resets the shared in-process IM so histories from earlier tests do not leak into
        // received() and its last() lookups.
        LocalIMService.get().reset()
        call = TRTCCallImpl(app)
        call.addListener(listener)
        call.login(1400000001, "A", "sig-A", "Doctor A", null, null)
        // Login completes synchronously over the in-process IM, so the IM manager already reports
        // A as logged in here.
        assertEquals("A", V2TIMManager.getInstance().loginUser)
    }

    @After
    fun tearDown() {
        // Hangs up first so any call still running ends before the instance is destroyed; logout
        // then clears the shared IM login for the next test.
        call.hangup()
        call.destroy()
        V2TIMManager.getInstance().logout(null)
    }

    /** Signalling models that user received from sender, oldest first. */
    private fun received(user: String, sender: String): List<CallModel> =
        LocalIMService.get().history(user, "c2c_$sender", 100, null).reversed()
            .filter { it.sender == sender }
            .map { Gson().fromJson(String(it.customElem.data), CallModel::class.java) }

    /**
     * Injects a signalling message from sender to A: a video-call CallModel with the given action,
     * call id and room, inviting only A by default; a non-zero send result fails the test at once.
     */
    private fun send(sender: String, action: Int, callId: String?, roomId: Int = 0, invited: List<String> = listOf("A")) {
        val model = CallModel().also {
            it.action = action
            it.callId = callId
            it.roomId = roomId
            it.callType = TRTCCallType.TYPE_VIDEO_CALL.value
            it.invitedList = invited
        }
        val msg = V2TIMManager.getMessageManager().createCustomMessage(model.toJson().toByteArray())
        assertEquals(0, LocalIMService.get().sendMessage(sender, msg, "A", null))
    }

    private fun idleTimeouts(seconds: Long) {
        // Every call instance has its own timeout thread; other tests' instances may still be alive.
        ShadowLooper.getAllLoopers().filter { it.thread.name == "timeoutThread" }
            .forEach { shadowOf(it).idleFor(Duration.ofSeconds(seconds)) }
        // Work the timeouts hand to the main looper runs only when that looper is drained, so it
        // is idled after the timeout loopers have advanced.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun outgoingCall_invitesTheCallee_andEndsOnHangupRejectOrNoAnswer() {
        call.call("B", TRTCCallType.TYPE_VIDEO_CALL)
        // single() also checks that call() sent exactly one message to B.
        val invite = received("B", "A").single()
        // Action 1 is the invitation; the room id it carries is the room A has already entered.
        assertEquals(1, invite.action)
        assertEquals(listOf("B"), invite.invitedList)
        val room = invite.roomId.toString()
        assertTrue(TRTCRooms.get().users(room).contains("A"))

        // The callee entering the room counts as the answer; hanging up tells them and leaves the room.
        TRTCRooms.get().join(room, "B")
        // B joining the room is enough to produce onUserEnter; no accept message is sent.
        assertTrue(events.contains("enter:B"))
        call.hangup()
        // Action 5 is the hang-up A sends to B.
        assertEquals(5, received("B", "A").last().action)
        assertFalse(TRTCRooms.get().users(room).contains("A"))

        // A reject from the only invitee ends the call.
        events.clear()
        call.call("B", TRTCCallType.TYPE_VIDEO_CALL)
        shadowOf(Looper.getMainLooper()).idle() // the room reports its entry on the main looper
        // Echoes the callId of the newest invite B received, as the callee would, with action 3
        // for the reject.
        send("B", 3, received("B", "A").last().callId)
        // Exact list: the reject is reported before the end, with nothing else in between.
        assertEquals(listOf("reject:B", "end"), events)

        // No answer within 60 s: the callee gets a timeout and the caller hears no response.
        events.clear()
        call.call("B", TRTCCallType.TYPE_VIDEO_CALL)
        shadowOf(Looper.getMainLooper()).idle()
        val room3 = received("B", "A").last().roomId.toString()
        // 61 s is one second past the 60 s answer window.
        idleTimeouts(61)
        // Action 4 is the timeout notice A sends to B.
        assertEquals(4, received("B", "A").last().action)
        assertTrue(events.containsAll(listOf("noResp:B", "end")))
        assertFalse(TRTCRooms.get().users(room3).contains("A"))
    }

    @Test
    fun incomingCall_rejectAndAcceptAnswerTheSponsor_unansweredOnesTimeOut() {
        // B invites A (action 1) into room 41 with call id call-1.
        send("B", 1, "call-1", roomId = 41)
        assertEquals(listOf("invited:B:41"), events)
        call.reject()
        // Rejecting answers the sponsor with action 3, and A does not enter room 41.
        assertEquals(3, received("B", "A").last().action)
        assertFalse(TRTCRooms.get().users("41").contains("A"))

        // An invitation nobody answers times out, also after an earlier one was answered.
        events.clear()
        send("B", 1, "call-2", roomId = 42)
        idleTimeouts(61)
        // The call-2 invitation got no accept or reject, so after 61 s the timeout fires for it.
        assertTrue(events.contains("timeout"))

        events.clear()
        send("B", 1, "call-3", roomId = 43)
        // Accepting enters room 43 and answers B with action 7.
        call.accept()
        assertTrue(TRTCRooms.get().users("43").contains("A"))
        assertEquals(7, received("B", "A").last().action)

        // While in that call, another invitation for me is answered "busy".
        send("C", 1, "call-4", roomId = 44)
        // C's invite arrives while call-3 is active, so A answers C with action 6.
        assertEquals(6, received("C", "A").last().action)

        // The sponsor hanging up ends the call (the hang-up carries no call id).
        send("B", 5, null)
        // The hang-up was sent with a null callId, yet it still ends the active call.
        assertTrue(events.contains("end"))
    }

    @Test
    fun plainMessages_areReportedAsIMMessages() {
        val msg = V2TIMManager.getMessageManager().createTextMessage("hello")
        LocalIMService.get().sendMessage("administrator", msg, "A", null)
        // Plain text from the administrator is not signalling: events gets exactly one tag, and
        // that tag holds the sender id.
        assertEquals(listOf("message:administrator"), events)
    }
}
