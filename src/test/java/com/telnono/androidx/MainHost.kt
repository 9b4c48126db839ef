package com.telnono.androidx

import android.os.Looper
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestTimProfile
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.im.utils.MD5Utils
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Leaves phone logged in on the backend replacement as the login screen does, then starts MainActivity. */
internal fun startMainLoggedIn(backend: ElabBackend, phone: String, beforeStart: () -> Unit = {}): MainActivity {
    backend.addDoctor(phone, "secret")
    val api = NetWorkModule().let { it.provideAccountRestService(it.provideOkhttpClient()) }
    runBlocking {
        val secret = api.loginByAccount(RequestLogin(phone, MD5Utils.getMD5String("secret"), null)).data
        ELabProfileManager.getInstance().login(phone, "secret", secret)
        ELabProfileManager.getInstance().timProfile = api.timProfile(RequestTimProfile(phone)).data
    }
    beforeStart()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper (and lets background requests answer) until done holds. */
internal fun idleUntil(done: () -> Boolean) {
    repeat(200) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}
