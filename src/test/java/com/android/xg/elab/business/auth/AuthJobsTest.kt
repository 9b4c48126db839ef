/*
 * Drives doctor certification from the doctor-circle tab's publish button against a fresh
 * ElabBackend per test. tapPublish opens MainActivity, waits until the loaded profile carries the
 * expected authen value, and taps publish. In these tests, 0 raises a certify prompt, 1 starts
 * EbsCase2Activity, and 2 or 3 start AuthStatusActivity. Started screens are not run by
 * Robolectric: started() fetches the intent, MainSession.start builds the activity, and results go
 * back through receiveResult. backend.reviewAuthentication changes the authen value between
 * tapPublish calls, and MainActivity is finished each time so that the next call opens a new one.
 */
package com.android.xg.elab.business.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.aigestudio.wheelpicker.WheelPicker
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.ebs.EbsCase2Activity
import com.android.xg.elab.business.ebs.community.bean.DoctorTitle
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestAuth
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AuthViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * H8/H9 from the doctor-circle tab: publishing asks an unauthenticated doctor to certify first; the form (hospital
 * typed in for one not listed, department, title, certificate photo) sends the application, which the reviewer
 * approves, after which publishing opens; a running application shows its status, a refused one the service phone
 * and a retry that opens the form again.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * The application context is used to grant permissions, to build MainActivity's intent and to
     * hold the certificate photo in its cache dir.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        // Both the older storage permission and the media-images one are granted, so the gallery
        // pick is not stopped by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun tearDown() = backend.stop()

    /** MainActivity (opened again unless [phone] is new) on the doctor-circle tab once the profile is in; publish tapped. */
    private fun tapPublish(phone: String?, authen: Int = 0): MainActivity {
        // The stale profile is cleared, so the await below waits for a fresh load and cannot pass
        // on the old authen value.
        ELabProfileManager.getInstance().userInfo = null
        // With a phone, a new doctor is registered and logged in. With null, the login still held
        // by the profile manager is reused, and MainActivity is started directly.
        val main = phone?.let { MainSession.open(backend, it) } ?: MainSession.start(Intent(app, MainActivity::class.java)) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_ebs).performClick()
        // Both conditions must hold: the profile's authen value decides what the publish tap
        // opens, and the button must be visible to take the click.
        assertTrue(MainSession.await {
            ELabProfileManager.getInstance().userInfo?.authen == authen && main.findViewById<View>(R.id.floatingActionButton)?.isShown == true
        })
        main.findViewById<View>(R.id.floatingActionButton).performClick()
        // Idling lets the tap's dialog or started intent appear before callers look for it.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Polls until [from] has started an activity. With forResult the intent comes from
     * nextStartedActivityForResult, otherwise from nextStartedActivity.
     */
    private fun started(from: Activity, forResult: Boolean = false): Intent {
        var intent: Intent? = null
        assertTrue(MainSession.await {
            intent = if (forResult) shadowOf(from).nextStartedActivityForResult?.intent else shadowOf(from).nextStartedActivity
            intent != null
        })
        // This is non-null because await only returned true after intent was set.
        return intent!!
    }

    /**
     * Waits for exactly [count] items, failing after await's 500 tries, then lays out each row so
     * its views can be read and clicked.
     */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        assertTrue(MainSession.await { (list.adapter?.itemCount ?: 0) == count })
        return (0 until count).map { MainSession.row(list, it) }
    }

    @Test
    fun doctorAppliesWithAHospitalNotListedAndPublishesOnceApproved() {
        val phone = "13800000181"
        val main = tapPublish(phone)
        // The certify prompt; its title is the prompt string formatted with the app name.
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.elab_auth_dialog_auth_title, main.getString(R.string.app_name)),
            ask.findViewById<TextView>(com.android.xg.tencent.R.id.tv_title).text.toString())
        // The positive button accepts the prompt and starts AuthActivity.
        ask.findViewById<View>(com.android.xg.tencent.R.id.btn_pos).performClick()
        val auth = MainSession.start(started(main)) as AuthActivity
        shows(auth.window.decorView, R.string.elab_ebs_auth_title, R.string.elab_ebs_auth_identity, R.string.elab_ebs_auth_proof_upload,
            R.string.elab_ebs_auth_real_name, R.string.elab_ebs_auth_hospital_left_title, R.string.elab_ebs_auth_department_left_title,
            R.string.elab_ebs_auth_title_left_title, R.string.elab_ebs_auth_next_step)
        // Next stays disabled until the form is filled in.
        assertFalse(auth.findViewById<View>(R.id.tv_next).isEnabled)

        auth.findViewById<EditText>(R.id.et_user_name).setText("Li Hua")
        // hospital: Guangdong -> Shenzhen -> not listed -> typed in
        auth.findViewById<View>(R.id.stv_hospital).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = auth.selectCityBottomSheetFragment.requireView()
        shows(sheet, R.string.elab_ebs_select_province_city)
        // The backend lists 3 provinces, and the first one's single city loads on its own. Picking
        // provinces[1] gives 2 cities, and picking cities[1] gives 2 hospital rows.
        val provinces = rows(sheet.findViewById(R.id.rv_province), 3)
        rows(sheet.findViewById(R.id.rv_city), 1) // the first province's, checked at once
        assertEquals("Guangdong", provinces[1].findViewById<TextView>(R.id.tv_item_name).text.toString())
        provinces[1].findViewById<View>(R.id.tv_item_name).performClick()
        val cities = rows(sheet.findViewById(R.id.rv_city), 2)
        cities[1].findViewById<View>(R.id.tv_item_name).performClick()
        val hospitals = rows(sheet.findViewById(R.id.rv_hospital), 2)
        assertEquals("Shenzhen Cardiovascular Hospital", hospitals[0].findViewById<TextView>(R.id.tv_item_name).text.toString())
        // The second hospital row is the "not listed" entry, which carries ll_no_me.
        assertTrue(hospitals[1].findViewById<View>(R.id.ll_no_me).isShown)
        shows(hospitals[1], R.string.elab_ebs_auth_select_hopital_none, R.string.elab_ebs_auth_select_hopital_other)
        hospitals[1].findViewById<View>(R.id.ll_no_me).performClick()
        // The not-listed entry starts InputHospitalActivity for a result.
        val other = started(auth, forResult = true)
        val input = MainSession.start(other) as InputHospitalActivity
        shows(input.window.decorView, R.string.elab_ebs_auth_title, R.string.elab_ebs_suth_sure, R.string.elab_ebs_auth_hospital_left_title)
        // The custom field wraps an inner EditText, which is where the text must go.
        input.findViewById<SuperAppCompatEditText>(R.id.et_input_hospital).findViewById<EditText>(com.telnono.androidx.R.id.super_edit_text_input).setText("Shenzhen Harbour Clinic")
        input.findViewById<View>(R.id.tool_bar_right_title).performClick()
        // InputHospitalActivity's result code and intent are handed to AuthActivity, which fills
        // in the hospital from them.
        shadowOf(auth).receiveResult(other, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        assertEquals("Shenzhen Harbour Clinic", auth.findViewById<SuperTextView>(R.id.stv_hospital).rightString)

        // department: second category, its first discipline
        auth.findViewById<View>(R.id.stv_department).performClick()
        val pick = started(auth, true)
        val disciplines = MainSession.start(pick) as DisciplinesActivity
        shows(disciplines.window.decorView, R.string.elab_ebs_auth_select_department)
        // The second of 3 categories is picked; its 3 disciplines are row views that are
        // themselves TextViews, the first being Cardiac Surgery.
        rows(disciplines.findViewById(R.id.rv_left), 3)[1].performClick()
        val surgery = rows(disciplines.findViewById(R.id.rv_right), 3)
        assertEquals("Cardiac Surgery", (surgery[0] as TextView).text.toString())
        surgery[0].performClick()
        shadowOf(auth).receiveResult(pick, shadowOf(disciplines).resultCode, shadowOf(disciplines).resultIntent)
        assertEquals("Cardiac Surgery", auth.findViewById<SuperTextView>(R.id.stv_department).rightString)

        // title: the wheel turned twice
        auth.findViewById<View>(R.id.stv_title).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val titles = auth.selectDoctorTitleDialog.requireDialog()
        shows(titles.window!!.decorView, R.string.elab_ebs_auth_doctor_title_tips, R.string.elab_ebs_auth_doctor_title_cancel,
            R.string.elab_ebs_auth_doctor_title_sure)
        // Two clicks turn the wheel two steps, which the assertion expects to land on
        // DoctorInCharge.
        titles.findViewById<WheelPicker>(R.id.wp_select_title).apply { performClick(); performClick() }
        titles.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(DoctorTitle.DoctorInCharge.des, auth.findViewById<SuperTextView>(R.id.stv_title).rightString)

        // Next reveals the certificate upload part of the same screen.
        auth.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(auth.findViewById<View>(R.id.rl_id_upload).isShown)
        shows(auth.findViewById(R.id.rl_id_upload), R.string.elab_ebs_auth_upload_identify_confirm, R.string.elab_ebs_auth_commit)
        auth.findViewById<View>(R.id.iv_id).performClick()
        // The chooser's gallery option starts a picker for a result. It is answered with a 64-byte
        // file in the cache dir, passed as a file Uri.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_take_picture_from_gallery).performClick()
        val gallery = shadowOf(auth).nextStartedActivityForResult.intent
        val photo = File(app.cacheDir, "certificate.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(auth).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Commit is enabled only once a photo is set.
        assertTrue(auth.findViewById<View>(R.id.tv_commit).isEnabled)
        auth.findViewById<View>(R.id.tv_commit).performClick()
        // Committing sends the application and closes the form.
        assertTrue(MainSession.await { auth.isFinishing })

        backend.reviewAuthentication(phone, true)
        // The server's profile is read straight through the API, so the check does not depend on
        // what the app has cached.
        val profile = runBlocking { api().getUserProfileInfo().data }
        assertEquals(listOf(1, "Shenzhen Harbour Clinic", "Cardiac Surgery", DoctorTitle.DoctorInCharge.value),
            listOf(profile.authen, profile.hospital, profile.discipline, profile.doctorTitle))
        // the app opened again: publishing opens the case library
        main.finish()
        val again = tapPublish(null, authen = 1)
        // An approved doctor (authen 1) goes straight to the case library.
        assertEquals(EbsCase2Activity::class.java.name, started(again).component!!.className)
    }

    /** [v] shows the texts of these strings (its titles, labels and buttons). */
    private fun shows(v: View, vararg strings: Any) {
        // Each entry is either a string resource id or a resource name found through
        // getIdentifier; an unknown name gives 0, which getString rejects.
        val texts = MainSession.texts(v)
        strings.map { v.context.getString(it as? Int ?: v.resources.getIdentifier("$it", "string", v.context.packageName)) }
            .forEach { assertTrue("$it not in $texts", it in texts) }
    }

    /**
     * Builds the account service the same way MainSession.open does.
     */
    private fun api() = NetWorkModule().let { it.provideAccountRestService(it.provideOkhttpClient()) }

    @Test
    fun runningApplicationShowsItsStatusAndARefusedOneOffersTheServicePhoneAndARetry() {
        val phone = "13800000182"
        val main = tapPublish(phone) // not certified yet: asked to
        // The negative button declines the certify prompt.
        ShadowDialog.getLatestDialog().findViewById<View>(com.android.xg.tencent.R.id.btn_neg).performClick()
        val auth = NetWorkModule().let { it.provideAuthRestService(it.provideOkhttpClient()) }
        // The application is sent through the auth service directly, without filling in the form.
        runBlocking { auth.applyForAuthentication(RequestAuth("Wang", arrayOf("cert.jpg"), 11, 1, 101, null, 1001)) }
        main.finish()

        // A running application shows up as authen 2, and publish opens the status screen.
        val running = tapPublish(null, authen = 2)
        val status = MainSession.start(started(running)) as AuthStatusActivity
        shows(status.window.decorView, R.string.elab_ebs_auth_doctor_title, R.string.elab_me_ceritified_audit,
            R.string.elab_auth_title_tips, "elab_ebs_auth_ok")
        assertTrue(status.findViewById<View>(R.id.include_auth_status_runing).isShown)
        status.findViewById<View>(R.id.tv_ok).performClick()
        // The status screen's ok button only closes it.
        assertTrue(status.isFinishing)
        running.finish()

        backend.reviewAuthentication(phone, false)
        // A refused application shows up as authen 3.
        val refused = tapPublish(null, authen = 3)
        val failure = MainSession.start(started(refused)) as AuthStatusActivity
        shows(failure.window.decorView, "elab_ebs_auth_failure_title", "elab_ebs_auth_failure_tips",
            "elab_ebs_auth_retry", "elab_ebs_auth_service_phone")
        assertTrue(failure.findViewById<View>(R.id.include_auth_status_failure).isShown)
        assertEquals("4000000000", failure.findViewById<TextView>(R.id.tv_service_phone).text.toString())
        // Retry starts the form again from the failure screen.
        failure.findViewById<View>(R.id.tv_retry).performClick()
        val form = MainSession.start(started(failure)) as AuthActivity

        // with the server out of reach the province request reports its failure instead of closing the app
        backend.stop()
        form.findViewById<View>(R.id.stv_hospital).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // ViewModelProvider on the sheet fragment returns the same AuthViewModel instance that
        // fragment uses, so its appError is the failure being checked.
        val provinces = ViewModelProvider(form.selectCityBottomSheetFragment)[AuthViewModel::class.java]
        assertTrue(MainSession.await { provinces.appError.value != null })
        assertFalse(form.isFinishing)
        // A new backend is assigned, so tearDown stops this one.
        backend = ElabBackend.start()
    }
}
