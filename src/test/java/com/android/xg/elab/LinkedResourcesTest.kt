package com.android.xg.elab

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The committed R ids reach the resources that aapt linked (build/res.py pins them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkedResourcesTest {
    @Test
    fun committedIdsResolve() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        assertEquals("ELab", res.getString(R.string.app_name))
    }
}
