package com.android.xg.elab

import androidx.test.core.app.ApplicationProvider
import com.telnono.arch.base.viewmodel.HttpConfig
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A1: the host starts App (Hilt's application) and its onCreate runs every init step. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsAndInitialises() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertSame(app, App.sInstance)
        assertTrue(HttpConfig.enableHttpErrorToast)
    }
}
