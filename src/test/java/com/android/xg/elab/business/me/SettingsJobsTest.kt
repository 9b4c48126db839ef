/*
 * Tests the settings screens reached from the Me tab, each against a backend that every test
 * starts fresh. It covers the agreement page and log-out, the about screen's browse and call
 * intents, the permission guide's settings intent, and the language and skin screens. openSettings
 * logs in a new account, opens Me and taps into settingFragment, and three of the four tests start
 * from there. Activities the screens start are not launched: they are read back from the main
 * activity's Robolectric shadow, so each check is on the intent's action, data or component. setUp
 * clears the profile manager's login before each test, and tearDown stops the backend.
 */
package com.android.xg.elab.business.me

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.me.MeScreens.openMe
import com.android.xg.elab.business.me.MeScreens.screen
import com.android.xg.elab.business.me.MeScreens.tap
import com.android.xg.elab.business.MainSession.texts
import com.android.xg.elab.business.me.MeScreens.texts
import com.android.xg.elab.business.me.MeScreens.view
import com.android.xg.elab.business.protocol.ProtocolFragment
import com.android.xg.elab.profile.ELabProfileManager
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.telnono.arch.utils.LanguageUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J7-J11: settings, about, the permission guide, language and skin, reached from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A new instance for each test, which MainSession.open logs in against and whose baseUrl the
     * agreement URL must start with.
     */
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        // Must run before any session opens, since login goes through it.
        backend = ElabBackend.start()
        // Ensures that each test's session starts logged out, whatever the test before it did.
        ELabProfileManager.getInstance().logout()
    }

    /**
     * Stops the backend after every test, matching the start in setUp.
     */
    @After
    fun tearDown() = backend.stop()

    /**
     * Logs in with the given phone, opens Me and taps the settings row. tap checks that
     * settingFragment becomes current, so the returned activity is always on the settings screen.
     */
    private fun openSettings(phone: String): MainActivity {
        val main = MainSession.open(backend, phone)
        openMe(main)
        tap(main, R.id.stv_setting, R.id.settingFragment)
        return main
    }

    @Test
    fun settingsShowTheAgreementFromTheBackendAndLogOutToTheLoginScreen() {
        val main = openSettings("13800000161")
        // Agreed shows only once the agreement state has come from the backend, so it is awaited
        // before the fixed row labels are checked.
        assertTrue(MainSession.await { texts(main).contains("Agreed") })
        assertTrue(texts(main).containsAll(listOf("Settings", "User Agreement", "Permission guide", "About E-Lab", "Log out")))

        tap(main, R.id.stv_user_protocol)
        // The agreement opens as a child fragment of the settings screen, found by its tag, rather
        // than as a navigation destination.
        val protocol = screen(main).childFragmentManager.findFragmentByTag(ProtocolFragment.PROTOCOL) as ProtocolFragment
        // The web view's shadow records only the URL it was asked to load, so the page itself is
        // fetched below with a separate client.
        val url = shadowOf(protocol.requireView().findViewById<WebView>(R.id.web_protocol)).lastLoadedUrl
        assertTrue(url, url.startsWith(backend.baseUrl() + "/useragreement"))
        // Fetches the page directly from the backend; use closes the response after its body has
        // been read.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page.contains("E-Lab"))
        protocol.requireView().findViewById<View>(R.id.btn_agree).performClick()
        // Agreeing must remove the protocol fragment, and isAdded turns false once that removal
        // has run.
        assertTrue(MainSession.await { !protocol.isAdded })

        tap(main, R.id.stv_logout)
        // Log out must start LoginActivity; nextStartedActivity takes that intent off the shadow's
        // queue.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // After log-out, the profile manager reports no login and no cached user info.
        assertFalse(ELabProfileManager.getInstance().isLogin())
        assertNull(ELabProfileManager.getInstance().userInfo)
    }

    @Test
    fun aboutShowsVersionPhoneAndWebsiteWhoseTapsCallAndBrowse() {
        // Granted up front so that tapping the phone row can start the call intent checked at the
        // end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val main = openSettings("13800000162")
        // About opens once the app-management check has answered.
        assertTrue(MainSession.await {
            // The click is repeated on every poll, since About opens only after that check has
            // answered, and the loop ends once aboutFragment is current.
            view<View>(main, R.id.stv_about).performClick()
            MainSession.nav(main).currentDestination?.id == R.id.aboutFragment
        })
        // Waits for the about screen's view to exist before its texts are read.
        MainSession.await { screen(main).view != null }
        assertTrue(texts(main).containsAll(listOf("About E-Lab", "Version", "1.0", "Service phone", "400-000-0000",
            "Official website", "https://www.elab.example")))
        // The business rows sit inside an included layout, so they are found through it.
        val about = view<View>(main, R.id.include_about_version3)
        about.findViewById<View>(R.id.stv_business_url).performClick()
        // Tapping the website row must start a view intent for that address.
        val browse = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(Uri.parse("https://www.elab.example"), browse.data)
        about.findViewById<View>(R.id.stv_business_phone).performClick()
        // The call intent is queued after the click returns, so the test waits for it; peek leaves
        // it in place for the read below.
        assertTrue(MainSession.await { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(Uri.parse("tel:400-000-0000"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun permissionGuideOpensTheAppsSettingsPage() {
        val main = openSettings("13800000163")
        // The permission guide is its own destination, and tap checks that it becomes current.
        tap(main, R.id.stv_request, R.id.permissionGuideFragment)
        assertTrue(texts(main).containsAll(listOf("Permission guide", "Open the app's permission settings")))
        tap(main, R.id.stv_permission_guide)
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent must target this app's own package.
        assertEquals(Uri.parse("package:" + main.packageName), settings.data)
    }

    /** The language and skin rows are hidden in this build; their screens are reached by their destinations. */
    @Test
    fun languageSavesTheCheckedLanguageAndSkinSwitchesTheTheme() {
        val main = MainSession.open(backend, "13800000164")
        // The language and skin rows are hidden, so go walks the navigation actions from Me
        // through settings directly.
        MainSession.go(main, R.id.navigation_me, R.id.action_navigation_me_to_settingFragment,
            R.id.action_settingFragment_to_langFragment)
        assertTrue(texts(main).containsAll(listOf("Language", "Save", "Follow the system", "English")))
        // Clicks row 2 of the list, the row the save below is expected to store as en-US in the
        // app config.
        MainSession.row(view<RecyclerView>(main, R.id.rv), 2).performClick()
        // Save is the tool bar's right title, reached with tap like any other view on the current
        // screen.
        tap(main, R.id.tool_bar_right_title)
        assertEquals("en-US", ELabProfileManager.getInstance().appConfig.language)
        LanguageUtils.applySystemLanguage(false)

        // The skin half runs in a second session with another account, opened after the language
        // was applied back to the system.
        val skin = MainSession.open(backend, "13800000165")
        MainSession.go(skin, R.id.navigation_me, R.id.action_navigation_me_to_settingFragment,
            R.id.action_settingFragment_to_skinFragment)
        assertTrue(texts(skin).containsAll(listOf("Day", "Night")))
        tap(skin, R.id.stv_night)
        // The theme is read from the theme manager of the skin session's activity right after each
        // tap.
        assertEquals(2, TUIThemeManager.getInstance().getCurrentTheme(skin))
        // Tapping night must leave the skin screen current, so the day tap after it still finds
        // its row.
        assertTrue(MainSession.await { MainSession.nav(skin).currentDestination?.id == R.id.skinFragment })
        tap(skin, R.id.stv_day)
        assertEquals(0, TUIThemeManager.getInstance().getCurrentTheme(skin))
    }
}
