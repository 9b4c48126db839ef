package com.android.xg.elab.viewmodel

import android.app.Application
import android.os.Looper
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.device.DeviceGroupParentUIModel
import com.android.xg.elab.business.device.DeviceHoverHeaderModel
import com.android.xg.elab.business.device.LinkHoverHeaderModel
import com.android.xg.elab.business.device.LinkTitleUIModel
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestCreateShortCut
import com.android.xg.elab.model.request.RequestELabDevice
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestRegister
import com.android.xg.elab.model.request.RequestSendSms
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.sdk.manager.DeviceConfig
import java.math.BigInteger
import java.security.MessageDigest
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
 * The device picker's list from ELabViewModel.getDeviceFromServer against the replacement backend: the user's
 * shortcuts first (header + one row of links), then a header and one expandable group per catheter room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ELabViewModelTest {
    private lateinit var backend: ElabBackend
    private val module = NetWorkModule()
    private val client by lazy { module.provideOkhttpClient() }

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun md5(text: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    @Test
    fun deviceListStartsWithTheShortcutsThenGroupsDevicesByRoom() = runBlocking {
        val account = module.provideAccountRestService(client)
        val elab = module.provideELabRestService(client)
        val phone = "13800000011"
        assertTrue(account.sendSms(RequestSendSms(0, phone)).isSuccess)
        assertTrue(account.register(RequestRegister(phone, md5("pw"), backend.sms().lastCode(phone, 0))).isSuccess)
        ELabProfileManager.getInstance().login(phone, "pw", account.loginByAccount(RequestLogin(phone, md5("pw"), "")).data)
        backend.grant(phone)
        val rooms = elab.device(RequestELabDevice(phone, null, 0)).data
        val firstDevice = rooms.first().devices.first()
        assertTrue(elab.createShortcut(RequestCreateShortCut("ward", 4, listOf(DeviceConfig(firstDevice.deviceId, 0)))).isSuccess)

        val vm = ELabViewModel().apply {
            accountApi = account
            api = elab
            roomApi = module.provideRoomRestService(client)
        }
        var list: List<Any>? = null
        vm.devices.observeForever { list = it }
        vm.getDeviceFromServer()
        repeat(200) {
            if (list == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }

        val models = list!!
        assertTrue(models[0] is LinkHoverHeaderModel)
        assertEquals(listOf("ward"), (models[1] as LinkTitleUIModel).items.map { it.item.name })
        assertTrue(models[2] is DeviceHoverHeaderModel)
        val groups = models.drop(3).map { it as DeviceGroupParentUIModel }
        assertEquals(rooms.map { it.catheterRoomName }, groups.map { it.title })
        assertEquals(rooms.first().devices.map { it.deviceId }, groups.first().items.map { it.device!!.deviceId })
    }
}
