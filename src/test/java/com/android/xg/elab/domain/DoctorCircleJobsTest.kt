package com.android.xg.elab.domain

import android.app.Application
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.ebs.community.bean.CommentType
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.UIModel.toDoctorCircleWrapperBean
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestMoment
import com.android.xg.elab.model.request.RequestPublish
import com.android.xg.elab.profile.ELabProfileManager
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The doctor-circle feed job: moments published through the app's Retrofit service come back newest first, a page
 * at a time by the last moment id, as the feed's rows (praises, replies) against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DoctorCircleJobsTest {
    private lateinit var backend: ElabBackend
    private lateinit var account: AccountRestService
    private lateinit var api: DoctorCommunityRestService

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        val module = NetWorkModule()
        val client = module.provideOkhttpClient()
        account = module.provideAccountRestService(client)
        api = module.provideDoctorCommunityRestService(client)
        backend.addDoctor("13900000001", "pw1")
        backend.addDoctor("13900000002", "pw2")
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun loginAs(phone: String, password: String) = runBlocking {
        val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(password.toByteArray())))
        ELabProfileManager.getInstance().login(phone, password, account.loginByAccount(RequestLogin(phone, md5, "")).data)
    }

    @Test
    fun feedPagesNewestFirstWithPraisesAndReplies() = runBlocking {
        loginAs("13900000001", "pw1")
        val ids = (1..11).map {
            api.publish(RequestPublish("case $it", "", "cover.png", "v$it.mp4", 1, "15", null)).data.momentId!!
        }

        loginAs("13900000002", "pw2")
        assertEquals(true, api.like(ids.last()).isSuccess)
        val reply = RequestMoment(ids.last(), "thanks", null, api.queryOneDynamic(ids.last()).data.user!!.userId)
        assertEquals(true, api.comment(reply).isSuccess)

        val first = api.momentDynamic("0", "10").data.toDoctorCircleWrapperBean()
        assertEquals(11, first.totalCount)
        assertEquals(ids.reversed().take(10), first.doctorCircleBeans!!.map { it.momentId })
        assertEquals(ids[1], first.lastMomentId)
        val top = first.doctorCircleBeans!!.first()
        assertEquals(true, top.isPraise)
        assertEquals(1, top.praiseBeans!!.size)
        assertEquals(CommentType.COMMENT_TYPE_REPLY, top.commentBeans!!.single().commentType)
        assertEquals("thanks", top.commentBeans!!.single().commentContent)

        val second = api.momentDynamic(first.lastMomentId, "10").data.toDoctorCircleWrapperBean()
        assertEquals(listOf(ids.first()), second.doctorCircleBeans!!.map { it.momentId })
    }
}
