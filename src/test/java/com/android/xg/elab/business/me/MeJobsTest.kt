/*
 * Tests the Me tab of a logged-in main screen, run under Robolectric against a backend that each
 * test starts fresh. Each test checks what the screens show against what the backend, the profile
 * manager and the IM service then hold. Each test opens a session with its own phone number
 * through MainSession.open and moves between screens with MeScreens' openMe and tap. It then polls
 * with MainSession.await until the remote and local state catch up with the taps. Before every
 * test, setUp starts the backend, logs the profile manager out and resets the local IM service, so
 * no login or IM profile carries over; tearDown stops the backend. The private edit helper holds
 * the open, type, save and return flow that the three text rows share.
 */
package com.android.xg.elab.business.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.me.MeScreens.api
import com.android.xg.elab.business.me.MeScreens.openMe
import com.android.xg.elab.business.me.MeScreens.tap
import com.android.xg.elab.business.me.MeScreens.texts
import com.android.xg.elab.business.me.MeScreens.view
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.im.utils.MD5Utils
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.telnono.androidx.widget.SuperTextView
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C2, J1-J3: the Me tab, the consultation status, personal info and its edit screen, after a login on the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class MeJobsTest {
    /**
     * Replaced in every setUp and handed to MainSession.open, so each test logs in against its own
     * running instance.
     */
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        // Started before anything else, because the login inside each test's MainSession.open
        // talks to it.
        backend = ElabBackend.start()
        // Clears any login a previous test left in the profile manager, so each session begins
        // logged out.
        ELabProfileManager.getInstance().logout()
        // Resets the IM service so that profiles set by a previous test are not there when
        // imProfile reads them.
        LocalIMService.get().reset()
    }

    /**
     * Runs after every test, pass or fail, and pairs with the start in setUp.
     */
    @After
    fun tearDown() = backend.stop()

    /**
     * Blocks until the account service answers and returns the backend's profile, so assertions
     * compare against the server rather than the screen.
     */
    private fun profile() = runBlocking { api.getUserProfileInfo().data }

    /** The user's profile as the IM service holds it (it answers at once). */
    private fun imProfile(phone: String): V2TIMUserFullInfo? {
        // Written only inside the callback, so the function returns null unless getUsersInfo calls
        // back before it returns.
        var info: V2TIMUserFullInfo? = null
        V2TIMManager.getInstance().getUsersInfo(listOf(phone), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            // Only one id is asked for, so only the first entry is read; a null list would throw
            // here.
            override fun onSuccess(t: List<V2TIMUserFullInfo>?) { info = t!![0] }
            // Errors are swallowed and leave info null; callers wrap imProfile in await, so null
            // just means the profile has not arrived yet.
            override fun onError(code: Int, desc: String?) = Unit
        })
        return info
    }

    /**
     * After login, a prompt whose text is string_consulation_status must appear, and its positive
     * button must turn consultations on. The backend and the local profile must both agree, and so
     * must the switch on the Me tab.
     */
    @Test
    fun consultationPromptTurnsTheStatusOnAndMeShowsIt() {
        val main = MainSession.open(backend, "13800000151")
        val text = main.getString(R.string.string_consulation_status)
        // dialogWith returns the newest showing dialog that holds this button, because other
        // dialogs can be showing at the same time.
        val prompt = MeScreens.dialogWith(com.telnono.androidx.R.id.btn_dialog_pos)
        assertEquals(text, prompt.findViewById<TextView>(com.telnono.androidx.R.id.tv_dialog_content).text.toString())
        prompt.findViewById<View>(com.telnono.androidx.R.id.btn_dialog_pos).performClick()
        // Both flags are polled together because the click's request finishes asynchronously, and
        // the local profile is updated apart from the server.
        assertTrue(MainSession.await { profile().diagnose && ELabProfileManager.getInstance().userInfo?.consulationStatus == true })
        openMe(main)
        // Awaited because the Me screen may bind the profile after its first layout.
        assertTrue(MainSession.await { view<SuperTextView>(main, R.id.stv_consulation_status).getSwitchIsChecked() })
    }

    @Test
    fun meShowsItsRowsAndTheSwitchTurnsConsultationsOn() {
        val main = MainSession.open(backend, "13800000152")
        openMe(main)
        // Only the nickname comes from the backend, so only it is awaited; the row labels are
        // checked right after.
        assertTrue(MainSession.await { texts(main).contains("用户0152") })
        assertTrue(texts(main).containsAll(listOf("Accept consultations", "My points", "Consultation records", "Contacts",
            "Contact customer service", "Settings")))
        assertFalse(view<View>(main, R.id.stv_admin_setting).isShown)
        // Consultations start off on the backend, which proves that the later true comes from the
        // switch click.
        assertFalse(profile().diagnose)

        // Clicks the switch widget inside the row and then checks the backend, the cached profile
        // and the switch state.
        view<SuperTextView>(main, R.id.stv_consulation_status).switch.performClick()
        assertTrue(MainSession.await { profile().diagnose && ELabProfileManager.getInstance().userInfo?.consulationStatus == true })
        assertTrue(view<SuperTextView>(main, R.id.stv_consulation_status).getSwitchIsChecked())

        tap(main, R.id.stv_contact)
        // The contact row opens a sheet, which is found by the phone view it contains.
        val number = MeScreens.dialogWith(R.id.tv_contact_phone).findViewById<TextView>(R.id.tv_contact_phone)
        assertEquals("4000000000", number.text.toString())
        // whole means the view lies fully inside the window, and readable means its text stands
        // out from the sheet behind it.
        assertTrue(MainSession.whole(number) && MainSession.readable(number)) // on the sheet's background
    }

    @Test
    fun avatarFromTheGalleryIsUploadedAndTheImProfileGetsItsAddress() {
        val phone = "13800000153"
        // The image permission is granted before login, so the gallery button can go straight to
        // the pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = MainSession.open(backend, phone)
        openMe(main)
        tap(main, R.id.stv_personal, R.id.personalInfoFragment)
        assertTrue(MainSession.await { texts(main).containsAll(listOf("Avatar", "Nickname", "用户0153", "Phone", phone)) })

        // Kept so that the await below can tell the uploaded avatar from the default one, because
        // the /files/ prefix alone would already match the default.
        val before = profile().avatar // the backend's default avatar, also under /files/
        tap(main, R.id.stv_avatar)
        MeScreens.dialogWith(R.id.btn_take_picture_from_gallery).findViewById<View>(R.id.btn_take_picture_from_gallery).performClick()
        // Robolectric records the activity the gallery button starts instead of launching it, so
        // the test can answer it itself.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val png = File(main.cacheDir, "avatar.png")
        // Writes a real 8x8 PNG, so the app receives an image it can decode at the returned URI.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers that exact pick intent with RESULT_OK and the file URI, which is the result a
        // gallery app would send back.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        assertTrue(MainSession.await { profile().avatar != before && profile().avatar.startsWith(backend.baseUrl() + "/files/") })
        val url = profile().avatar
        // The failure message prints both addresses; the IM profile's faceUrl must end up equal to
        // the backend's new avatar URL.
        assertTrue("$url ${imProfile(phone)?.faceUrl}", MainSession.await { imProfile(phone)?.faceUrl == url })
    }

    @Test
    fun friendSettingSheetShowsItsButtonsAndSetsWhoMayAddMe() {
        val phone = "13800000155"
        val main = MainSession.open(backend, phone)
        openMe(main)
        tap(main, R.id.stv_personal, R.id.personalInfoFragment)
        tap(main, R.id.stv_allow_type)
        val sheet = MeScreens.dialogWith(R.id.tv_dialog_sure)
        // Both sheet buttons must be fully inside the window and readable, and the message names
        // the button that fails.
        listOf(R.id.tv_dialog_cancel, R.id.tv_dialog_sure).map { sheet.findViewById<TextView>(it) }
            .forEach { assertTrue("${it.text}", MainSession.whole(it) && MainSession.readable(it)) }
        // Row index 1 of the sheet's list is the choice the assertions below expect to set
        // deny-any in the IM profile and on screen.
        MainSession.tap(sheet.findViewById<ListView>(com.telnono.androidx.R.id.dialogplus_list).getChildAt(1)) // deny any
        assertTrue(MainSession.await { imProfile(phone)?.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY })
        assertTrue(MainSession.await { texts(main).contains(main.getString(R.string.elab_tim_deny_any)) })
    }

    /** Opens the row's edit screen, types [text] and taps the tool bar's save (readable on its background). */
    private fun edit(main: MainActivity, row: Int, title: String, text: String) {
        // Waits until modifyFragment is the current destination before the title is read.
        tap(main, row, R.id.modifyFragment)
        assertEquals(title, view<TextView>(main, R.id.tool_bar_center_title).text.toString())
        // The text goes into the edit text that the widget wraps, not into the widget itself.
        view<SuperAppCompatEditText>(main, R.id.et_content).inputEditText.setText(text)
        val save = view<TextView>(main, R.id.tool_bar_right_title)
        assertTrue(MainSession.readable(save))
        // whole inside the window (the activity holds other, hidden bars' titles of this id)
        assertTrue(MainSession.whole(save))
        MainSession.tap(save)
        // Saving returns to personal info; waiting for that lets the next edit call start its tap
        // from the right screen.
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.personalInfoFragment })
    }

    @Test
    fun nickSignatureAndPasswordChangesReachTheBackendAndShow() {
        val phone = "13800000154"
        val main = MainSession.open(backend, phone)
        openMe(main)
        tap(main, R.id.stv_personal, R.id.personalInfoFragment)

        edit(main, R.id.stv_nick_name, "Nickname", "李医生")
        assertTrue(MainSession.await { texts(main).contains("李医生") })
        assertEquals("李医生", profile().nickName)

        edit(main, R.id.stv_sign, "Signature", "心内科介入")
        assertTrue(MainSession.await { texts(main).contains("心内科介入") })
        assertEquals("心内科介入", profile().sign)

        edit(main, R.id.stv_change_password, "Change password", "newsecret")
        // The new password is proven by logging in with its MD5 hash through the account service,
        // and the test expects status 000000.
        val login = runBlocking { api.loginByAccount(RequestLogin(phone, MD5Utils.getMD5String("newsecret"), "")) }
        assertEquals("000000", login.statusCode)
    }
}
