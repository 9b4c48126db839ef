package com.android.xg.elab.domain

import android.app.Application
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestFindPassword
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestRegister
import com.android.xg.elab.model.request.RequestSendSms
import com.android.xg.elab.model.request.RequestTimProfile
import com.android.xg.elab.profile.ELabProfileManager
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account jobs through the app's own Retrofit service and interceptors (NetWorkModule) against the
 * replacement backend on this machine (stubs/com/android/xg/elab/backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {
    private lateinit var backend: ElabBackend
    private lateinit var api: AccountRestService

    private val register = 0
    private val login = 1
    private val forgetPassword = 2

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        val module = NetWorkModule()
        api = module.provideAccountRestService(module.provideOkhttpClient())
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** What the login screen sends as pwd: the MD5 hex of the typed password. */
    private fun md5(text: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    private fun code(phone: String, mode: Int) = backend.sms().lastCode(phone, mode)

    private fun registerAccount(phone: String, password: String) = runBlocking {
        assertTrue(api.sendSms(RequestSendSms(register, phone)).isSuccess)
        assertTrue(api.register(RequestRegister(phone, md5(password), code(phone, register))).isSuccess)
    }

    private fun passwordLogin(phone: String, password: String) = runBlocking {
        api.loginByAccount(RequestLogin(phone, md5(password), ""))
    }

    @Test
    fun loginWithPhoneAndPasswordThenTimProfile() = runBlocking {
        registerAccount("13800000001", "secret1")

        assertEquals("100004", passwordLogin("13800000001", "wrong").statusCode)
        val secret = passwordLogin("13800000001", "secret1")
        assertTrue(secret.isSuccess)
        ELabProfileManager.getInstance().login("13800000001", "secret1", secret.data)
        val tim = api.timProfile(RequestTimProfile("13800000001"))
        assertTrue(tim.isSuccess)
        assertTrue(tim.data.userSign!!.isNotEmpty())
    }

    @Test
    fun smsLoginRegistersAnUnknownPhone() = runBlocking {
        assertTrue(api.sendSms(RequestSendSms(login, "13800000002")).isSuccess)
        assertNotEquals("000000", api.loginBySms(RequestLogin("13800000002", "", "000000x")).statusCode)

        val secret = api.loginBySms(RequestLogin("13800000002", "", code("13800000002", login)))
        assertTrue(secret.isSuccess)
        ELabProfileManager.getInstance().login("13800000002", "", secret.data)
        assertEquals("13800000002", api.getUserProfileInfo().data.mobile)
    }

    @Test
    fun registerNeedsTheSentCodeThenLogsIn() = runBlocking {
        assertTrue(api.sendSms(RequestSendSms(register, "13800000003")).isSuccess)
        assertEquals("100002", api.register(RequestRegister("13800000003", md5("pw3"), "12345x")).statusCode)
        assertTrue(api.register(RequestRegister("13800000003", md5("pw3"), code("13800000003", register))).isSuccess)
        assertEquals("100003", api.sendSms(RequestSendSms(register, "13800000003")).statusCode)

        assertTrue(passwordLogin("13800000003", "pw3").isSuccess)
    }

    @Test
    fun findPasswordReplacesTheOldOne() = runBlocking {
        registerAccount("13800000004", "old-pw")
        assertTrue(api.sendSms(RequestSendSms(forgetPassword, "13800000004")).isSuccess)
        val found = api.findPassword(RequestFindPassword("13800000004", md5("new-pw"), code("13800000004", forgetPassword)))
        assertTrue(found.isSuccess)

        assertTrue(passwordLogin("13800000004", "new-pw").isSuccess)
        assertEquals("100004", passwordLogin("13800000004", "old-pw").statusCode)
    }

    @Test
    fun anExpiredTokenGets401() = runBlocking {
        registerAccount("13800000005", "pw5")
        val secret = passwordLogin("13800000005", "pw5").data
        ELabProfileManager.getInstance().login("13800000005", "pw5", secret)
        assertTrue(api.getUserProfileInfo().isSuccess)

        backend.expireToken(secret.accessToken)
        assertEquals("401", api.getUserProfileInfo().statusCode)
    }
}
