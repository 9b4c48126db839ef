/*
 * Robolectric tests covering A1-A3 and B1 from the program's start. Each test starts an
 * ElabBackend and logs the profile out first. One test checks that the App instance is set up; the
 * other follows the launch intent to WelcomeActivity, lets its delay pass, registers an account
 * over the REST service, fills in the password login and waits for MainActivity to be started.
 */
package com.android.xg.elab

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.welcome.WelcomeActivity
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestRegister
import com.android.xg.elab.model.request.RequestSendSms
import com.android.xg.elab.profile.ELabProfileManager
import com.telnono.androidx.widget.SmoothCheckBox
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.telnono.arch.base.viewmodel.HttpConfig
import com.android.xg.tencent.im.utils.MD5Utils
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A1-A3 and the password login (B1) from the program's start: App, the launcher (welcome), the login screen it hands
 * over to, and MainActivity after a login against the backend replacement on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        // Logging out after start makes every test begin without a saved login, whatever earlier
        // tests left behind.
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
    }

    /**
     * Stops the backend started in setUp after each test.
     */
    @After
    fun tearDown() = backend.stop()

    @Test
    fun appStartsAndInitialises() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertSame(app, App.sInstance)
        assertTrue(HttpConfig.enableHttpErrorToast)
    }

    @Test
    fun welcomeHandsOverToLoginThenPasswordLoginOpensMain() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, launch.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        // Advances the main looper's clock past the welcome duration, read in seconds, plus one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BuildConfig.welcomeDuration + 1L))
        val toLogin = MainSession.declared(shadowOf(welcome).nextStartedActivity)
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)

        // The account is created through the same REST service the app builds: the SMS code sent
        // to the number is read back from the backend and sent with the MD5 of the password.
        val api = NetWorkModule().let { it.provideAccountRestService(it.provideOkhttpClient()) }
        runBlocking {
            api.sendSms(RequestSendSms(0, "13800000009"))
            api.register(RequestRegister("13800000009", MD5Utils.getMD5String("secret9"),
                backend.sms().lastCode("13800000009", 0)))
        }
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val phone = login.findViewById<SuperAppCompatEditText>(R.id.stv_login_phone)
        val password = login.findViewById<SuperAppCompatEditText>(R.id.stv_login_pwd)
        // The login screen opens in password mode: the password field shows and the SMS field is
        // gone.
        assertEquals(View.VISIBLE, password.visibility)
        assertEquals(View.GONE, login.findViewById<View>(R.id.stv_login_sms).visibility)
        phone.inputEditText.setText("13800000009")
        password.inputEditText.setText("secret9")
        login.findViewById<SmoothCheckBox>(R.id.cb_login_agree).setChecked(true)
        login.findViewById<View>(R.id.tv_login_button).performClick()

        val toMain = waitForStart(login)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(ELabProfileManager.getInstance().isLogin())
        // Checks that MainActivity can be created from the intent the login started.
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
    }

    /**
     * Up to 200 rounds, each advancing the main looper 50 ms and sleeping 20 ms of real time so
     * background work can answer. That is at most 10 s of looper time and about 4 s of real sleep
     * before failing.
     */
    private fun waitForStart(activity: Activity): android.content.Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return MainSession.declared(it) }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started")
    }
}
