/*
 * Tests ELabViewModel's device list and device grants against the in-process backend through the
 * real Retrofit services of NetWorkModule. Helpers register and log in a doctor over those
 * services, and viewModel wires the three APIs into a new view model. The view model answers on
 * the main looper, so awaitMain pumps it until a callback or LiveData has delivered. One test
 * checks the order of the device picker's list, the other that an admin's grant shows as a checked
 * device.
 */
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
import com.android.xg.sdk.manager.ELabLayoutManagerRestore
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
    /**
     * One OkHttp client is built lazily per test instance and shared by all three services.
     */
    private val client by lazy { module.provideOkhttpClient() }

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        ELabLayoutManagerRestore.clear() // a wall's kept slots outlive their test (SPUtils keeps its preferences)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Hex of the MD5 digest padded to 32 characters; BigInteger drops leading zero digits, so a
     * digest starting with byte 0x0a would otherwise give 31 characters.
     */
    private fun md5(text: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))

    private val account by lazy { module.provideAccountRestService(client) }
    private val elab by lazy { module.provideELabRestService(client) }

    /**
     * Each view model gets the account, device and room services by field, since nothing injects
     * them in this test.
     */
    private fun viewModel() = ELabViewModel().apply {
        accountApi = account
        api = elab
        roomApi = module.provideRoomRestService(client)
    }

    private fun register(phone: String) = runBlocking {
        assertTrue(account.sendSms(RequestSendSms(0, phone)).isSuccess)
        // The code used to register is the last one the backend recorded for this phone and type
        // 0, the type the send request above used.
        assertTrue(account.register(RequestRegister(phone, md5("pw"), backend.sms().lastCode(phone, 0))).isSuccess)
    }

    private fun login(phone: String) = runBlocking {
        // The profile is logged in with the secret returned by loginByAccount, which the view
        // model's requests then rely on.
        ELabProfileManager.getInstance().login(phone, "pw", account.loginByAccount(RequestLogin(phone, md5("pw"), "")).data)
    }

    /** Runs the main looper until [done] holds (the view model's requests answer on it). */
    private fun awaitMain(done: () -> Boolean) {
        // Pumps the main looper at most 200 times with 25 ms sleeps, about five seconds; it does
        // not fail on timeout, so callers assert or dereference the result afterwards.
        repeat(200) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
        }
    }

    @Test
    fun deviceListStartsWithTheShortcutsThenGroupsDevicesByRoom() = runBlocking {
        val phone = "13800000011"
        register(phone)
        login(phone)
        // Grants the doctor devices so the device query returns rooms.
        backend.grant(phone)
        // Fetched directly so the expected rooms and device order come from the backend itself.
        val rooms = elab.device(RequestELabDevice(phone, null, 0)).data
        val firstDevice = rooms.first().devices.first()
        // One shortcut named ward holding the first device at slot 0, so the link row must hold
        // exactly that name.
        assertTrue(elab.createShortcut(RequestCreateShortCut("ward", 4, listOf(DeviceConfig(firstDevice.deviceId, 0)))).isSuccess)

        val vm = viewModel()
        var list: List<Any>? = null
        // observeForever is needed because the test has no lifecycle owner to observe with.
        vm.devices.observeForever { list = it }
        vm.getDeviceFromServer()
        awaitMain { list != null }

        val models = list!!
        // Index 0 is the shortcut header, 1 the row of links, 2 the device header; every later
        // item is one room group.
        assertTrue(models[0] is LinkHoverHeaderModel)
        assertEquals(listOf("ward"), (models[1] as LinkTitleUIModel).items.map { it.item.name })
        assertTrue(models[2] is DeviceHoverHeaderModel)
        val groups = models.drop(3).map { it as DeviceGroupParentUIModel }
        // Group titles follow the order of rooms returned by the backend.
        assertEquals(rooms.map { it.catheterRoomName }, groups.map { it.title })
        assertEquals(rooms.first().devices.map { it.deviceId }, groups.first().items.map { it.device!!.deviceId })
    }

    @Test
    fun adminGrantsDevicesThatThenShowCheckedForTheDoctor() {
        register("13800000012")
        register("13800000013")
        // Only the admin can list users and grant devices, so the admin logs in and queries on
        // behalf of the second phone.
        backend.makeAdmin("13800000012")
        login("13800000012")
        val vm = viewModel()

        var doctorId: String? = null
        // single fails the test if the second doctor is missing from the list or appears twice.
        vm.queryGrantCatheterUserList { users -> doctorId = users.list.single { it.phone == "13800000013" }.userId }
        awaitMain { doctorId != null }
        var before: List<Any>? = null
        vm.queryGrantDeviceList(doctorId, { before = it })
        awaitMain { before != null }
        val children = before!!.map { it as DeviceGroupParentUIModel }.flatMap { it.items }
        // Before any grant, no device of any room is checked for that doctor.
        assertTrue(children.none { it.isChecked })

        var granted = false
        // The grant reports through the success LiveData; only a true value counts.
        vm.success.observeForever { granted = it == true }
        vm.grant(doctorId!!, setOf(children.first().deviceId))
        awaitMain { granted }
        assertTrue(granted)
        var after: List<Any>? = null
        vm.queryGrantDeviceList(doctorId, { after = it })
        awaitMain { after != null }
        val checked = after!!.map { it as DeviceGroupParentUIModel }.flatMap { it.items }.filter { it.isChecked }
        // After granting the first device alone, exactly that device comes back checked.
        assertEquals(listOf(children.first().deviceId), checked.map { it.deviceId })
    }
}
