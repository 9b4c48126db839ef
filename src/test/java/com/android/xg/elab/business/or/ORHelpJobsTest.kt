/*
 * Tests the OR help screen from end to end against the in-process backend. Set-up first logs out
 * of the profile and IM, clears the local IM store and hangs up any call. The test then prepares a
 * friend specialist under a second IM login and opens the screen from a main session. It picks
 * that friend and then the first room's devices. Finally it checks the room user list and the call
 * invitation stored in the local IM history.
 */
package com.android.xg.elab.business.or

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.call.OtherSide
import com.android.xg.elab.business.MainSession.texts
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.call.CallModel
import com.android.xg.tencent.call.TRTCCallImpl
import com.google.gson.Gson
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.trtc.TRTCRooms
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * F10: OR help (its entry is hidden in this build, so the screen is started): the doctor picks a specialist among
 * the friends who take consultations, then devices of one catheter room; the room's host is brought in through the
 * voice hub and the consultation invites the specialist.
 */
@RunWith(RobolectricTestRunner::class)
class ORHelpJobsTest {
    /**
     * A fresh backend is started before each test and stopped after it, so no server state is
     * shared between tests.
     */
    private lateinit var backend: ElabBackend
    /**
     * Logged in as the doctor who asks for help; the specialist and the room host come from
     * OtherSide.
     */
    private val phone = "13800000037"

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        V2TIMManager.getInstance().logout(null)
        LocalIMService.get().reset()
        // Hangs up a call a previous test may have left running, since the help flow starts a new
        // call through the same shared instance.
        TRTCCallImpl.sharedInstance(ApplicationProvider.getApplicationContext())?.hangup()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun orHelpInvitesAChosenSpecialistWithTheDevicesOfOneRoom() {
        val other = OtherSide(backend)
        val im = V2TIMManager.getInstance()
        // Signs in as the specialist only long enough to set its profile: self info can only be
        // written for the logged-in user.
        im.login(other.doctor, "sig", null)
        im.setSelfInfo(V2TIMUserFullInfo().apply {
            // The custom Diagnose flag is what puts this friend in the list of consultants;
            // allowing any request lets the friend request below go through without approval.
            setNickname("Dr. Wang"); allowType = V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY; customInfo["Diagnose"] = "1".toByteArray()
        }, null)
        im.logout(null)
        im.login(phone, "sig", null)
        // The friend request must be sent while logged in as the asking doctor, before the main
        // session opens with that phone.
        V2TIMManager.getFriendshipManager().addFriend(V2TIMFriendAddApplication(other.doctor).apply {
            setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) }, null)
        im.logout(null)
        val main = MainSession.open(backend, phone) { backend.grant(phone) }

        val help = MainSession.start(Intent(main, ORHelpActivity::class.java)) as ORHelpActivity
        val friends = help.findViewById<RecyclerView>(com.android.xg.tencent.R.id.rv_contact)
        // Reads every bound row of the contact list; an adapter not yet set counts as zero rows.
        fun rows() = (0 until (friends.adapter?.itemCount ?: 0)).map { MainSession.row(friends, it) }
        assertTrue(MainSession.await { rows().any { texts(it).contains("Dr. Wang") } })
        assertTrue(texts(help.window.decorView).let { it.containsAll(listOf("Select specialists", "Next")) && "ELab" !in it })
        // Before a specialist is picked, the Next text is drawn in a color other than the tool
        // bar's.
        assertTrue((rightTitle(help) as TextView).currentTextColor != help.getColor(R.color.color_toolbar))
        val row = rows().first { texts(it).contains("Dr. Wang") }
        row.findViewById<View>(com.android.xg.tencent.R.id.selectable_contact_item).performClick()
        // Next moves to the device page only after the row click above has selected the
        // specialist.
        rightTitle(help).performClick()

        assertTrue(MainSession.await { texts(help.window.decorView).containsAll(listOf("Select devices", "OK", "导管室一")) })
        val devices = help.findViewById<View>(R.id.device_select).findViewById<RecyclerView>(R.id.rv)
        // Clicking the first group's parent row selects all devices of that one room.
        MainSession.row(devices, 0).findViewById<View>(R.id.fl_scb_group_parent).performClick()
        rightTitle(help).performClick()
        Thread.sleep(1500) // the hub connects while the screen waits its second before asking for the host
        assertTrue(MainSession.await { help.isFinishing })

        // The host has joined the voice room of the other side, which shows the hub brought it in.
        assertTrue(TRTCRooms.get().users("${other.voiceRoom}").contains(other.host))
        // The host must have received exactly one message from the specialist's side in the c2c
        // conversation.
        val invitation = LocalIMService.get().history(other.doctor, "c2c_${other.host}", 1, null).single()
        // The invitation is a JSON CallModel carried as the custom element's bytes.
        val call = Gson().fromJson(String(invitation.customElem.data), CallModel::class.java)
        assertEquals(1, call.action)
        assertEquals(other.voiceRoom, call.roomId)
        assertEquals(listOf(other.doctor, other.host), call.invitedList)
        // The video ids are the devices of the room picked on the device page.
        assertEquals(listOf(1, 2, 3), call.videoid.toList())
    }

    /** The right text of the shown page's tool bar. */
    private fun rightTitle(help: ORHelpActivity): View {
        val host = help.supportFragmentManager.findFragmentById(R.id.or_layout)!!
        // Takes the last child fragment of the OR container, so it always reads the tool bar of
        // the page now shown.
        return host.childFragmentManager.fragments.last().requireView().findViewById(R.id.tool_bar_right_title)
    }
}
