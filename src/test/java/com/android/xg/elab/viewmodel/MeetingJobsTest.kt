/*
 * Tests RoomViewModel's meeting calls against the in-process backend. Set-up adds a doctor, logs
 * in over the account service and into IM, and gives the view model the room service. The await
 * helper turns each callback into a return value by pumping the main looper until it fires. The
 * test creates a scheduled and a quick meeting, joins the quick one and fails to join an unknown
 * room. It then queries the list for several type and status values.
 */
package com.android.xg.elab.viewmodel

import android.app.Application
import android.os.Looper
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.ui.UIModelHomeMeeting
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.roomkit.model.MeetingStatus
import com.tencent.imsdk.v2.V2TIMManager
import java.math.BigInteger
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The meeting jobs through RoomViewModel against the replacement backend: a scheduled and a quick meeting are
 * created (with their chat groups), the quick one is joined, and the meeting list's tabs find each under its
 * status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeetingJobsTest {
    private lateinit var backend: ElabBackend
    /**
     * One view model per test instance; its api is only set in setUp, so no call may run before
     * that.
     */
    private val vm = RoomViewModel()
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @Before
    fun setUp() = runBlocking {
        backend = ElabBackend.start()
        backend.addDoctor("13800000021", "pw21")
        val module = NetWorkModule()
        val client = module.provideOkhttpClient()
        // The password is sent as the zero-padded hex MD5 that the login endpoint expects.
        val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest("pw21".toByteArray())))
        val secret = module.provideAccountRestService(client).loginByAccount(RequestLogin("13800000021", md5, "")).data
        ELabProfileManager.getInstance().login("13800000021", "pw21", secret)
        // The IM login is undone in tearDown so a later test starts logged out.
        V2TIMManager.getInstance().login("13800000021", "sig", null)
        vm.api = module.provideRoomRestService(client)
    }

    @After
    fun tearDown() {
        V2TIMManager.getInstance().logout(null)
        backend.stop()
    }

    /**
     * Runs start with a callback that stores its argument, then pumps the main looper every 10 ms
     * for up to 10 seconds; the NONE sentinel tells no callback from one that delivered null.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        start { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result === NONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no callback", result !== NONE)
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Queries the meeting list with the given type and status and returns its answer through
     * await.
     */
    private fun tab(type: Int, status: Int): UIModelHomeMeeting =
        await { done -> vm.querySelfMeeting(type = type, status = status) { done(it) } }

    @Test
    fun scheduledQuickAndJoinedMeetingsShowUnderTheirTabs() {
        val begin = LocalDateTime.now().plusHours(1)
        await<Unit> { done ->
            vm.createScheduleRoom("周会", begin.format(time), begin.plusMinutes(30).format(time), listOf(), null) { done(Unit) }
        }
        // The quick room's callback gives the room id and its chat group id.
        val (roomId, groupId) = await<Pair<Int, String>> { done -> vm.createQuickRoom { id, group -> done(id to group) } }
        assertTrue(groupId.startsWith("@"))
        assertTrue(await<Boolean> { done -> vm.joinMeeting(roomId, success = { done(true) }, failure = { done(false) }) })
        // Joining an id 1000 past the quick room reports failure rather than success.
        assertTrue(!await<Boolean> { done -> vm.joinMeeting(roomId + 1000, success = { done(true) }, failure = { done(false) }) })

        // Type 0 with status -1 finds only the scheduled meeting, still not started since it
        // begins an hour from now.
        val scheduled = tab(0, -1).data.single()
        assertEquals("周会" to MeetingStatus.NOT_STARTED, scheduled.title to scheduled.status)
        // The joined quick meeting is the single item listed for type -1 with status 1.
        val running = tab(-1, 1).data.single()
        assertEquals(roomId to MeetingStatus.RUNNING, running.roomId to running.status)
        // Status 2 and type 2 each return nothing for these two meetings.
        assertTrue(tab(-1, 2).data.isEmpty() && tab(2, -1).data.isEmpty())
    }

    private companion object {
        /**
         * A private object that no callback can pass, so an identity check against it is
         * unambiguous.
         */
        val NONE = Any()
    }
}
