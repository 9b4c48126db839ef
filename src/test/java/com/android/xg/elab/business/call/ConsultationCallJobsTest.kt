package com.android.xg.elab.business.call

import android.content.Intent
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.call.CallModel
import com.android.xg.tencent.call.TRTCCallType
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * C5/F1: a consultation invitation reaching the main screen opens the call screen; rejecting it there sends the
 * reject of that call to its sponsor through the app's TIM message relay on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ConsultationCallJobsTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        V2TIMManager.getInstance().logout(null)
        LocalIMService.get().reset()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun invitationOpensTheCallScreenAndItsRejectGoesThroughTheRelay() {
        val phone = "13800000036"
        val main = MainSession.open(backend, phone)
        val invite = CallModel().also {
            it.action = 1
            it.callId = "call-9"
            it.roomId = 77
            it.callType = TRTCCallType.TYPE_VIDEO_CALL.value
            it.invitedList = listOf(phone)
        }
        LocalIMService.get().sendMessage("13900000001",
            V2TIMManager.getMessageManager().createCustomMessage(invite.toJson().toByteArray()), phone, null)
        var started: Intent? = null
        assertTrue(MainSession.await { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        assertEquals(VideoCallActivity::class.java.name, started!!.component!!.className)

        val call = MainSession.start(started!!) as VideoCallActivity
        call.findViewById<View>(R.id.ll_hangup).performClick()
        assertTrue(MainSession.await { backend.relayed().isNotEmpty() })
        val sent = backend.relayed().last()
        assertEquals(phone, sent["sender"].asString)
        assertEquals("13900000001", sent["receivers"].asJsonArray.single().asString)
        assertEquals(5, sent["content"].asJsonObject["action"].asInt)
        assertEquals("call-9", sent["content"].asJsonObject["callid"].asString)
    }
}
