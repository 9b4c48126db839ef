package com.android.xg.elab.business.call

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.MainSession.texts
import com.android.xg.elab.business.call.OtherSide.Peer
import com.android.xg.elab.business.consultation.ConsultationActivity
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.call.TRTCCallImpl
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtc.TRTCRooms
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.android.xg.elab.business.elab.Wall
import com.android.xg.sdk.menu.ELab7MenuData
import androidx.viewpager2.widget.ViewPager2
import com.android.xg.sdk.R as SdkR
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.shadows.ShadowChoreographer
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.event.MarkEvent
import com.android.xg.elab.model.bean.Page
import com.tencent.imsdk.v2.V2TIMMessage
import com.telnono.arch.channel.sendEvent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import android.app.NotificationManager
import android.media.SoundPool
import com.telnono.arch.utils.SoundUtils
import android.os.Looper
import java.time.Duration
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.android.xg.sdk.manager.ELabLayoutManagerRestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * C5/F1, F2/F4: a doctor starts a consultation in catheter room 1 (its host brought in through the voice hub) that
 * invites the app's user; the call rings on MainActivity with who calls; a reject reaches the host, an accept opens
 * the consultation room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ConsultationCallJobsTest {
    private lateinit var backend: ElabBackend
    private val phone = "13800000036"

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        V2TIMManager.getInstance().logout(null)
        LocalIMService.get().reset()
        TRTCCallImpl.sharedInstance(ApplicationProvider.getApplicationContext())?.run { hangup(); destroy() }
        // a fresh call singleton takes the current TRTC cloud (other tests destroy the shared one that it kept)
        ReflectionHelpers.setStaticField(TRTCCallImpl::class.java, "sITRTCVideoCall", null)
        ELabLayoutManagerRestore.clear() // a wall's kept slots outlive their test (SPUtils keeps its preferences)
    }

    @After
    fun tearDown() {
        backend.stop()
        // the rooms live in the process: the host and peers put in OtherSide's voice room leave it with their test
        val voiceRoom = "8001"
        TRTCRooms.get().users(voiceRoom).forEach { TRTCRooms.get().leave(voiceRoom, it) }
    }

    private var lastGroup = ""

    private var main: MainActivity? = null

    /** Opens the main screen (once), has the other side invite the app's user and starts the call screen it rings. */
    private fun ring(other: OtherSide): VideoCallActivity {
        val main = main ?: MainSession.open(backend, phone).also { main = it }
        assertTrue(MainSession.await { ELabProfileManager.getInstance().userInfo != null }) // the profile the room shows
        lastGroup = other.invite(phone)["groupId"].asString
        var started: Intent? = null
        assertTrue(MainSession.await { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertEquals(VideoCallActivity::class.java.name, started!!.component!!.className)
        return MainSession.start(started!!) as VideoCallActivity
    }

    private fun records() = runBlocking {
        NetWorkModule().let { it.provideELabRestService(it.provideOkhttpClient()) }.videoRecords(Page(1, 10)).data.items
    }

    @Test
    fun invitationShowsWhoCallsAndItsRejectReachesTheSponsor() {
        val other = OtherSide(backend)
        val call = ring(other)
        assertEquals(other.hostName, call.findViewById<TextView>(R.id.tv_sponsor_user_name).text.toString())
        assertTrue(texts(call.window.decorView).containsAll(listOf("Reject", "Accept")))

        call.findViewById<View>(R.id.ll_hangup).performClick()
        assertTrue(MainSession.await { backend.relayed().isNotEmpty() })
        val sent = backend.relayed().last()
        assertEquals(phone, sent["sender"].asString)
        assertEquals(other.host, sent["receivers"].asJsonArray.single().asString)
        assertEquals(3, sent["content"].asJsonObject["action"].asInt)
        assertEquals(other.callId, sent["content"].asJsonObject["callid"].asString)
    }

    @Test
    fun acceptedConsultationRunsItsRoomAndLeavingHangsUpOnBothSides() {
        val other = OtherSide(backend)
        val call = ring(other)
        val groupId = lastGroup
        call.findViewById<View>(R.id.ll_dialing).performClick()
        val room = MainSession.start(shadowOf(call).nextStartedActivity) as ConsultationActivity
        // the doctors' page lays out its tiles before it turns its camera on
        assertTrue(MainSession.await { (room.findViewById<ViewGroup>(R.id.trtc_layout_manager)?.childCount ?: 0) >= 2 })
        val peer = Peer("13900000003", "${other.voiceRoom}")
        assertTrue(MainSession.await { TRTCRooms.get().users("${other.voiceRoom}").contains(phone) })
        // the doctors' page: a tile per doctor, the running duration and the controls, which reach the room
        assertTrue(MainSession.await { room.findViewById<TextView>(R.id.tv_time).text.toString() != "00 : 00" })
        assertTrue(texts(room.window.decorView).containsAll(listOf("Live signals", other.hostName, "Mic on", "Speaker on", "Camera on", "Hang up")))
        assertTrue(MainSession.await { peer.video[phone] == true })
        room.findViewById<View>(R.id.ll_mute).performClick()
        room.findViewById<View>(R.id.ll_camera).performClick()
        room.findViewById<View>(R.id.ll_handsfree).performClick()
        assertTrue(MainSession.await { peer.audio[phone] == false && peer.video[phone] == false })
        assertTrue(texts(room.window.decorView).containsAll(listOf("Mic off", "Speaker off", "Camera off")))
        assertTrue(MainSession.await { records().single().answerStatus })

        // the switch icon over the pages turns them from either page
        val pages = room.findViewById<ViewPager2>(R.id.view_pager)
        listOf(1, 0).forEach {
            MainSession.inside(room, R.id.iv_switch_screen)
            MainSession.tap(room.findViewById(R.id.iv_switch_screen))
            assertTrue(MainSession.await { pages.currentItem == it })
        }

        // the floating chat is the consultation's group chat: a typed text and a marked image go to the group
        MainSession.inside(room, R.id.floating_chat)
        MainSession.tap(room.findViewById(R.id.floating_chat))
        assertTrue(MainSession.await { room.findViewById<View>(R.id.fl_container).isShown })
        assertTrue(texts(room.findViewById(R.id.fl_container)).contains("Consultation chat"))
        room.findViewById<EditText>(com.android.xg.tencent.R.id.chat_message_input).setText("Please look at the DSA")
        room.findViewById<View>(com.android.xg.tencent.R.id.send_btn).performClick()
        val image = File(room.filesDir, "mark.png").apply { writeBytes(ByteArray(16)) }
        sendEvent(MarkEvent(image.path))
        assertTrue(MainSession.await { LocalIMService.get().history(other.host, "group_$groupId", 10, null).size == 2 })
        val sent = LocalIMService.get().history(other.host, "group_$groupId", 10, null)
        assertEquals("Please look at the DSA", sent[1].textElem.text)
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent[0].elemType)

        // leaving through the exit dialog hangs up towards the host and leaves the room
        room.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(com.android.xg.tencent.R.id.btn_pos).performClick()
        assertTrue(MainSession.await { room.isFinishing })
        assertTrue(MainSession.await { backend.relayed().any { it["content"].asJsonObject["action"].asInt == 5 &&
            it["receivers"].asJsonArray.map { r -> r.asString } == listOf(other.host) } })
        assertTrue(MainSession.await { !TRTCRooms.get().users("${other.voiceRoom}").contains(phone) })
    }

    @Test
    fun inTheBackgroundTheInvitationIsANotificationThatOpensTheCallScreen() {
        // frames come one per 15 ms of the clock, not at once: the E-Lab tab's loading spinner repeats without end
        ShadowChoreographer.setPaused(true)
        val other = OtherSide(backend)
        val main = MainSession.open(backend, phone)
        // the user leaves the app: its main screen, the one started activity (earlier tests' ones are gone), stops
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField<Any>(
            Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE"), "mForegroundCount", 1)
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performStop", ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ClassParameter.from(String::class.java, "home"))
        val sounds = shadowOf(ReflectionHelpers.getField<SoundPool>(SoundUtils.getInstance(), "soundPool"))
        sounds.notifyResourceLoaded(com.android.xg.tencent.R.raw.ringback, true)
        sounds.clearPlayed()
        other.invite(phone)
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        assertTrue(MainSession.await { notifications.getNotification(VideoCallActivity.notificationId) != null })
        // no ringback: no screen is there to stop it if the notification is never tapped
        assertFalse(sounds.wasResourcePlayed(com.android.xg.tencent.R.raw.ringback))
        val tap = shadowOf(notifications.getNotification(VideoCallActivity.notificationId).contentIntent)
        assertTrue(tap.isImmutable) // from Android 12 on a PendingIntent must say its mutability
        val call = MainSession.start(tap.savedIntent) as VideoCallActivity
        assertEquals(other.hostName, call.findViewById<TextView>(R.id.tv_sponsor_user_name).text.toString())
    }

    /** The call rules beyond reject: busy while ringing, accept, the host's hang-up, and no answer. */
    @Test
    fun busyAcceptRemoteHangUpAndTimeout() {
        val other = OtherSide(backend)
        val call = ring(other)
        val first = other.callId
        fun sent(action: Int, id: String) = backend.relayed().any {
            it["content"].asJsonObject["action"].asInt == action && it["content"].asJsonObject["callid"].asString == id
        }
        other.invite(phone)
        assertTrue(MainSession.await { sent(6, other.callId) })

        call.findViewById<View>(R.id.ll_dialing).performClick()
        val room = MainSession.start(shadowOf(call).nextStartedActivity) as ConsultationActivity
        assertTrue(MainSession.await { sent(7, first) && TRTCRooms.get().users("${other.voiceRoom}").contains(phone) })
        val time = room.findViewById<TextView>(R.id.tv_time)
        assertTrue(MainSession.await { time.text.toString() != "00 : 00" })
        other.signal(5, phone, first)
        assertTrue(MainSession.await { room.isFinishing && !TRTCRooms.get().users("${other.voiceRoom}").contains(phone) })
        val shown = time.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, time.text.toString())

        val unanswered = ring(other)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(MainSession.await { unanswered.isFinishing })
    }

    /** F5: Me -> consultation records lists it; the call-back icon rings it again through the hub, or calls (old kind). */
    @Test
    fun recordsListTheConsultationAndItsCallBackRingsAgain() {
        val other = OtherSide(backend)
        other.invite(phone)
        Thread.sleep(1100) // the newer record lists first
        other.invite(phone, senderType = 0)
        val main = MainSession.open(backend, phone)
        main.findViewById<View>(R.id.navigation_me).performClick()
        assertTrue(MainSession.await { main.findViewById<View>(R.id.stv_consulation_record)?.isShown == true })
        main.findViewById<View>(R.id.stv_consulation_record).performClick()
        assertTrue(MainSession.await { main.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 2 })
        val list = main.findViewById<RecyclerView>(R.id.rv)
        assertTrue(texts(MainSession.row(list, 0)).contains(other.hostName))

        MainSession.row(list, 0).findViewById<View>(R.id.iv_video).performClick()
        var started: Intent? = null
        assertTrue(MainSession.await { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertEquals(AudioCallActivity::class.java.name, started!!.component!!.className)

        MainSession.row(list, 1).findViewById<View>(R.id.iv_video).performClick()
        Thread.sleep(1500) // the hub connects while the screen waits its second before asking for the host
        assertTrue(MainSession.await { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        val call = MainSession.start(started!!) as VideoCallActivity
        assertEquals(other.hostName, call.findViewById<TextView>(R.id.tv_sponsor_user_name).text.toString())
        assertEquals(ConsultationActivity::class.java.name, shadowOf(call).nextStartedActivity.component!!.className)
    }

    /** F3: the signals page plays the invitation's devices and its menu takes taps; its device icon adds a device. */
    @Test
    fun signalsPagePlaysTheInvitationsDevicesAndAddsOne() {
        MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext())
        ShadowChoreographer.setPaused(true)
        val other = OtherSide(backend)
        main = MainSession.open(backend, phone) { backend.grant(phone) }
        val call = ring(other)
        call.findViewById<View>(R.id.ll_dialing).performClick()
        val room = MainSession.start(shadowOf(call).nextStartedActivity) as ConsultationActivity
        fun playing() = Wall.wall(room).getCurrentLayoutType().deviceConfigs.map { it.deviceId }
        assertTrue(MainSession.await { Wall.surfaces(room.window.decorView); Wall.slot(room, 1).isPreViewing && Wall.slot(room, 1).isSelected })
        assertEquals(listOf(1, 2), playing().take(2))

        // the menu's zoom and picture compare (scrolled in) lie clear of the chat button and do their jobs
        val menu = room.findViewById<RecyclerView>(SdkR.id.main_rv)
        fun tap(title: Int) = MainSession.tap((0 until menu.childCount).map { menu.getChildAt(it) }
            .single { texts(it) == listOf(room.getString(title)) }
            .also { assertTrue(MainSession.whole(it)) })
        tap(SdkR.string.elab_menu_zoom)
        assertTrue(MainSession.await { ELab7MenuData.zoom.isSelected })
        tap(SdkR.string.elab_menu_zoom)
        assertTrue(MainSession.await { !ELab7MenuData.zoom.isSelected })
        menu.scrollBy(1000, 0)
        tap(SdkR.string.elab_menu_picture_compare)
        assertTrue(MainSession.await { Wall.wall(room).mBannerData.size == 1 })

        // the clarity icon switches the stream; the bar then shows its device icon, which opens the selection
        val bar = room.findViewById<Toolbar>(R.id.include_toolbar)
        bar.findViewById<View>(R.id.tool_bar_right_icon).performClick()
        // (while the switched stream loads, the icon asks the user to wait)
        assertTrue(MainSession.await { (0 until bar.childCount).any { bar.getChildAt(it) is ImageButton } && !Wall.wall(room).isLoadingDevice })
        val (select, request) = Wall.openSelection(room)
        Wall.check(select, "导管室一", "DSA 影像")
        Wall.confirm(room, select, request)
        assertTrue(MainSession.await { playing().contains(3) })
    }
}
