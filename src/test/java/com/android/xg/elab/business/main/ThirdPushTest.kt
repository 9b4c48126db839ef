/*
 * Checks that each vendor's push token reaches IM. For each maker the test fakes the device brand,
 * opens the main screen for a new phone, and waits until the push config the local IM service
 * holds for the login user carries the token from that vendor's SDK. The Xiaomi and Huawei runs
 * share one test and one backend, so the ROM cache is cleared between them.
 */
package com.android.xg.elab.business.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.profile.ELabProfileManager
import com.blankj.utilcode.util.RomUtils
import com.huawei.hms.aaid.HmsInstanceId
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMManager
import com.xiaomi.mipush.sdk.MiPushClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** A7: on a Xiaomi or Huawei phone the main screen registers with the vendor's push and hands its token to IM. */
@RunWith(RobolectricTestRunner::class)
class ThirdPushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() = backend.stop()

    private fun onPhoneOf(maker: String) {
        ShadowBuild.setBrand(maker)
        ShadowBuild.setManufacturer(maker)
        // AndroidUtilCode reads the ROM once per process; a new phone here needs it read again.
        RomUtils::class.java.getDeclaredField("bean").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Null when there is no login user or no push config for it.
     */
    private fun imPushToken() = LocalIMService.get().pushConfig(V2TIMManager.getInstance().loginUser)?.token

    @Test
    fun vendorPushTokenReachesIMWhenTheMainScreenStarts() {
        onPhoneOf("Xiaomi")
        MainSession.open(backend, "13800000034")
        // getRegId must be non-null first, so two null tokens cannot pass as a match.
        assertTrue(MainSession.await { MiPushClient.getRegId(app) != null && imPushToken() == MiPushClient.getRegId(app) })

        onPhoneOf("HUAWEI")
        MainSession.open(backend, "13800000035")
        // The expected token comes straight from the HMS client with a null app id and the HCM
        // scope.
        val token = HmsInstanceId.getInstance(app).getToken(null, "HCM")
        assertTrue(MainSession.await { imPushToken() == token })
    }
}
