/*
 * Tests the main video wall's layout rules, where devices are placed and what saved slots restore.
 * Each test instance builds its own wall lazily on the test application context. A slot counts as
 * shown when its layout width is above zero. Slots start device threads that post to the main
 * looper, so tearDown waits for them to end and then drains the looper. The restore test works on
 * ELabLayoutManagerRestore alone and clears it first.
 */
package com.android.xg.sdk.manager

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.android.xg.sdk.R
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.model.DeviceLocation
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.play.HikVision7VideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main video wall: which slots each layout shows, where devices go, and what a restart restores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ELabLayoutManagerRulesTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh wall.
     */
    private val wall by lazy { ELab7LayoutManager(ApplicationProvider.getApplicationContext()) }

    /**
     * Each test device's room id is 100 plus its device id, so device 3 belongs to room 103.
     */
    private fun device(id: Int) = HikvisionDevice(
        deviceId = id, deviceType = 0, deviceName = "camera $id", catheterRoomId = 100 + id, catheterRoomName = "room",
        ipAddress = "camera-$id.local", port = "8000", userName = "admin", password = "secret", channel = 1,
        isSupportVoice = false, isSupportPTZ = true, voiceChannel = null, backDevice = null, hiddenPeriods = null,
        deviceMark = null, permission = 0
    )

    /** The slots' device threads report to the main looper: let them end in this test, not in a later one's set-up. */
    @After
    fun tearDown() {
        // Waits at most five seconds while any thread still has a HikVision7VideoView frame on its
        // stack, then runs what those threads posted.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline &&
            Thread.getAllStackTraces().keys.any { t -> t.stackTrace.any { it.className == HikVision7VideoView::class.java.name } }) {
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(slotId: Int) = wall.findViewById<View>(slotId).layoutParams.width > 0

    @Test
    fun layoutTypeDecidesTheShownSlots() {
        // The wall starts in the four-screen layout: slot 4 shown, slots 5 and the banner hidden.
        assertEquals(ELab7LayoutType.FORE, wall.defaultELab7LayoutType)
        assertTrue(shown(R.id.hk_textureview_4) && !shown(R.id.hk_textureview_5) && !shown(R.id.hk_banner))
        // Without an argument the call switches from four screens to six.
        assertEquals(ELab7LayoutType.SIX, wall.changeELabLayoutType())
        assertTrue(shown(R.id.hk_textureview_5) && shown(R.id.hk_textureview_6))
        // Passing 4 sets the four-screen layout whatever the current one is.
        assertEquals(ELab7LayoutType.FORE, wall.changeELabLayoutType(4))
        // Compare view shows the banner and slot 1 only; real view hides the banner and shows slot
        // 2 again.
        wall.changHikVisionViewType(HikVisionViewType.IS_COMPARE)
        assertTrue(shown(R.id.hk_banner) && shown(R.id.hk_textureview_1) && !shown(R.id.hk_textureview_2))
        wall.changHikVisionViewType(HikVisionViewType.IS_REAL)
        assertTrue(!shown(R.id.hk_banner) && shown(R.id.hk_textureview_2))
    }

    @Test
    fun devicesGoToTheirSlotsAndSwapByDragging() {
        // addDevice places the device into the slot selected just before.
        wall.select(1)
        wall.addDevice(device(1))
        wall.select(3)
        wall.addDevice(device(3))
        // The config lists devices as DeviceConfig of device id and slot, with the screen count of
        // 4.
        assertEquals(ELabManagerLayoutConfig(4, mutableListOf(DeviceConfig(1, 1), DeviceConfig(3, 3))), wall.getCurrentLayoutType())
        wall.swap(3, 0)
        // After swapping slots 3 and 0 the list is ordered by slot, device 3 first.
        assertEquals(mutableListOf(DeviceConfig(3, 0), DeviceConfig(1, 1)), wall.getCurrentLayoutType().deviceConfigs)
        // The selected room is device 3's, 100 + 3.
        assertEquals(103, wall.getSelectedCatheterRoomId())
        // a device numbered past the four-screen slots switches the wall to six screens
        wall.addLocationDevices(listOf(DeviceLocation(5, device(5))))
        assertEquals(ELab7LayoutType.SIX, wall.defaultELab7LayoutType)
    }

    @Test
    fun savedSlotsRestoreTheScreenType() {
        // Saved slots live in preferences that persist between tests, so they are cleared first.
        ELabLayoutManagerRestore.clear()
        ELabLayoutManagerRestore.save(1, device(1))
        assertEquals(4, ELabLayoutManagerRestore.get().screenType)
        // Slot 4 lies past the four-screen slots 0 to 3, so saving there raises the screen type to
        // 6.
        ELabLayoutManagerRestore.save(4, device(4))
        val restored = ELabLayoutManagerRestore.get()
        assertEquals(6, restored.screenType)
        assertEquals(4, restored.devices[4].deviceId)
        // Clearing slot 4 drops the screen type back to 4 and leaves that slot empty.
        ELabLayoutManagerRestore.clear(4)
        assertEquals(4, ELabLayoutManagerRestore.get().screenType)
        assertNull(ELabLayoutManagerRestore.get().devices.getOrNull(4))
    }
}
