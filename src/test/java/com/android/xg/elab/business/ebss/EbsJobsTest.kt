/*
 * Runs three EBS flows end to end against a local backend: a tree of folders and cases built and
 * then deleted, a new case edited on the board and reopened, and the material library's folders,
 * uploads and deletes. Each test enters through ebsEntry, which logs in, reaches the EBS link card
 * and taps one entry. Later steps act on the fragment the navigation host shows now, on the latest
 * dialog, or on activities that started checks and then builds. Activities built here are kept in
 * opened and destroyed in tearDown before the backend stops. Some results are checked by calling
 * the REST service directly rather than through the screens.
 */
package com.android.xg.elab.business.ebss

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.business.ebs.model.MaterialDirection
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestCreateEBSMaterial
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.sdk.ebs.EbsMode
import com.android.xg.sdk.ebs.WidgetContainerLayout2
import com.android.xg.sdk.model.HikvisionDevice
import com.drake.brv.utils.models
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.android.xg.sdk.R as SR
import com.telnono.androidx.R as AR

/**
 * I1-I4 through the EBS link page (Discovery -> Home -> EBS): the case directory's nested folders and cases, a new
 * case edited on the board with library materials, a device's playback and a thumbtack, saved and reopened, and the
 * material library's folders, uploads and deletes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class EbsJobsTest {
    /**
     * The Robolectric application, used to grant permissions and as the owner of the cache
     * directory where upload files are written.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        // Image and video read permissions are granted before each test, so code that checks them
        // during picking and uploads finds them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    /** The screens this test opened: destroyed after it, so their case time axes stop ticking into later tests. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Each controller goes through pause, stop and destroy in that order, and the backend is
        // stopped only after the screens are gone.
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /**
     * Runs the main looper's queued work for 500 ms of simulated time; it is used after taps whose
     * effects are posted with a delay.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** A logged-in doctor's MainActivity on the EBS link page (Discovery -> Home -> EBS), [entry] tapped at its centre. */
    private fun ebsEntry(phone: String, entry: Int): MainActivity {
        val main = MainSession.open(backend, phone)
        MainSession.go(main, R.id.navigation_discovery, R.id.action_navigation_discovery_to_navigation_home)
        val home = main.findViewById<RecyclerView>(R.id.rv)
        // The test waits for both the first home row and the profile's user config before it taps
        // the EBS link.
        assertTrue(MainSession.await {
            home.findViewHolderForAdapterPosition(0) != null && ELabProfileManager.getInstance().userConfig != null
        })
        MainSession.tap(home.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_link_ebs))
        idle()
        MainSession.inside(main, entry)
        MainSession.tap(main.findViewById(entry))
        idle()
        return main
    }

    /** The view of the screen MainActivity shows now (it has a title bar of its own). */
    private fun screen(main: MainActivity): View = main.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The dialog shown last (the app's dialogs come up after a short delay). */
    private fun dialog(): Dialog {
        // Idling 500 ms before the lookup gives a delayed dialog time to appear, so
        // getLatestDialog returns it rather than an older one.
        idle()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Fills the latest dialog's input and presses its positive button; every naming step and the
     * thumbtack name go through it.
     */
    private fun typeInDialog(text: String) = dialog().run {
        findViewById<EditText>(AR.id.et_dialog_content).setText(text)
        findViewById<View>(AR.id.btn_dialog_pos).performClick()
    }

    /**
     * Reads the title of every row, from 0 to itemCount - 1. A missing adapter gives an empty
     * list, so a comparison with expected titles fails instead of throwing.
     */
    private fun titles(grid: RecyclerView) =
        (0 until (grid.adapter?.itemCount ?: 0)).map { MainSession.row(grid, it).findViewById<TextView>(R.id.tv_direction_title).text.toString() }

    private inline fun <reified A : Activity> started(from: Activity): Pair<Intent, A> {
        var intent: Intent? = null
        // Polls from's started-activity queue. The also block keeps the intent it finds so that it
        // can be checked outside the lambda.
        assertTrue(MainSession.await { shadowOf(from).nextStartedActivity?.also { intent = it } != null })
        // The started intent must name A exactly, by class name.
        assertEquals(A::class.java.name, intent!!.component!!.className)
        // The same intent builds and sets up a real A, which is added to opened so that tearDown
        // destroys it.
        return intent!! to Robolectric.buildActivity(A::class.java, intent).setup().also { opened += it }.get()
    }

    @Test
    fun caseDirectoryNestsFoldersAndCases_opensACase_andDeletesAFolderWithAllInIt() {
        val main = ebsEntry("13800000061", R.id.ll_ebs_patient_dir)
        // The directory entry lands on the patient fragment inside MainActivity's navigation
        // graph.
        assertEquals(R.id.ebsPatientFragment, MainSession.nav(main).currentDestination?.id)
        fun grid() = main.findViewById<RecyclerView>(R.id.rv)
        // Each add opens the toolbar's right-icon menu, picks one of its entries, then names the
        // new item through the input dialog.
        fun add(item: Int, name: String) {
            screen(main).findViewById<View>(R.id.tool_bar_right_icon).performClick()
            dialog().findViewById<View>(item).performClick()
            typeInDialog(name)
        }
        add(R.id.stv_add_patient_direction, "心内科")
        assertTrue(MainSession.await { titles(grid()) == listOf("心内科") })

        MainSession.row(grid(), 0).performClick()
        // Opening a folder puts its name in the title bar; the test waits for that before it adds
        // a case inside the folder.
        assertTrue(MainSession.await { screen(main).findViewById<TextView>(R.id.tool_bar_left_title).text.toString() == "心内科" })
        add(R.id.stv_add_patient_case, "病例一")
        // Creating a case starts EbsActivity in edit mode at once, and the case then shows up as
        // the folder's only row.
        val (edit, _) = started<EbsActivity>(main)
        assertEquals(EbsMode.EDIT.ordinal, edit.getIntExtra(EbsEditFragment.EBS_MODE, -1))
        assertTrue(MainSession.await { titles(grid()) == listOf("病例一") })
        MainSession.row(grid(), 0).performClick()
        // Tapping a case row opens a dialog whose view option starts the viewer.
        dialog().findViewById<View>(R.id.stv_view_patient).performClick()
        val (view, viewer) = started<EbsActivity>(main)
        assertEquals(EbsMode.VIEW.ordinal, view.getIntExtra(EbsEditFragment.EBS_MODE, -1))
        // The edit and view intents carry the same case id, so the viewer opens the case just
        // made.
        assertEquals(edit.getStringExtra(EbsEditFragment.EBS_PATIENT_CASE_ID), view.getStringExtra(EbsEditFragment.EBS_PATIENT_CASE_ID))
        val board = viewer.findViewById<WidgetContainerLayout2>(R.id.widget_container)
        // The board's case info arrives asynchronously, and its name must match the name typed
        // when the case was made.
        assertTrue(MainSession.await { board.caseInfo?.caseName == "病例一" })

        val bar = screen(main).findViewById<Toolbar>(R.id.tool_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
        assertTrue(MainSession.await { titles(grid()) == listOf("心内科") })
        // A long press on the folder row, then confirming, deletes the folder together with the
        // case inside it.
        MainSession.row(grid(), 0).performLongClick()
        dialog().findViewById<View>(AR.id.btn_dialog_pos).performClick()
        assertTrue(MainSession.await { grid().adapter?.itemCount == 0 })
        // A REST client built directly from NetWorkModule checks the server side: the deleted
        // case's details now come back with status code 100404.
        val api = NetWorkModule().let { it.provideEBSRestService(it.provideOkhttpClient()) }
        assertEquals("100404", runBlocking { api.getPatientCaseDetails(view.getStringExtra(EbsEditFragment.EBS_PATIENT_CASE_ID)) }.statusCode)
    }

    @Test
    fun newCaseOpensTheEditor_whichAddsALibraryPictureAVideoAPlaybackAndAThumbtack_savesAndReopens() {
        val main = ebsEntry("13800000062", R.id.ll_ebs_add_patient)
        main.findViewById<EditText>(R.id.et_content).setText("心梗病例")
        // Confirming the typed name through the title bar's right text creates the case and starts
        // the editor.
        screen(main).findViewById<View>(R.id.tool_bar_right_title).performClick()
        val (intent, ebs) = started<EbsActivity>(main)
        assertEquals(EbsMode.EDIT.ordinal, intent.getIntExtra(EbsEditFragment.EBS_MODE, -1))
        // While the editor runs, MainActivity's navigation is back on the home destination.
        assertEquals(R.id.navigation_home, MainSession.nav(main).currentDestination?.id)
        val board = ebs.findViewById<WidgetContainerLayout2>(R.id.widget_container)
        assertTrue(MainSession.await { board.caseInfo?.caseName == "心梗病例" })

        val api = NetWorkModule().let { it.provideEBSRestService(it.provideOkhttpClient()) }
        // A picture and a video are created in the library through the API, so the picker lists
        // two known rows in a known order.
        runBlocking { api.createDirectionMaterial(RequestCreateEBSMaterial("造影.png", "key-angio", 1, 3, null, "造影.png", 0)) }
        runBlocking { api.createDirectionMaterial(RequestCreateEBSMaterial("导丝.mp4", "key-wire", 2, 3, null, "导丝.mp4", 0)) }
        for (row in 0..1) {
            idle() // the panel takes one tap in 500 ms
            ebs.findViewById<View>(SR.id.ll_ebs_action_panel_open_material).performClick()
            // The panel asks for a material with a result request; the request code is checked,
            // and then the picker is built from that same intent.
            val pick = shadowOf(ebs).nextStartedActivityForResult
            assertEquals(EbsMaterialActivity.SELECT_MATERIAL_ITEM_REQUEST, pick.requestCode)
            val picker = Robolectric.buildActivity(EbsMaterialActivity::class.java, pick.intent).setup().get()
            val grid = picker.findViewById<RecyclerView>(R.id.rv)
            assertTrue(MainSession.await { titles(grid) == listOf("造影.png", "导丝.mp4") })
            // Row 0 picks the picture on the first pass and row 1 the video on the second.
            MainSession.row(grid, row).performClick()
            // Picking a row finishes the picker, and its result code and intent are handed back to
            // the editor through receiveResult.
            assertTrue(picker.isFinishing)
            shadowOf(ebs).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
        val mute = board.findViewById<View>(SR.id.iv_mute_on_or_off)
        // The mute button is tapped only after layout has given it a width.
        assertTrue(MainSession.await { mute.width > 0 })
        MainSession.tap(mute) // the video's sound goes on: its controls lie on top of its player
        // The tap clears the button's selected state.
        assertFalse(mute.isSelected)

        ebs.findViewById<View>(SR.id.ll_ebs_action_panel_select_device).performClick()
        val select = shadowOf(ebs).nextStartedActivityForResult
        assertEquals(DeviceSelectActivity.SELECT_DEVICE_REQUEST, select.requestCode)
        // A HikvisionDevice built in place comes back as the selection result in a one-element
        // array, along with a fixed playback time in milliseconds.
        val device = HikvisionDevice(5, 0, "全景摄像机", 2, catheterRoomName = "导管室二", ipAddress = "camera.local",
            port = "8000", userName = "u", password = "p", channel = 1, isSupportVoice = false, isSupportPTZ = false,
            voiceChannel = null, backDevice = null, hiddenPeriods = null, deviceMark = null, permission = 7)
        shadowOf(ebs).receiveResult(select.intent, DeviceSelectActivity.SELECT_DEVICE_RESULT,
            Intent().putExtra(DeviceSelectActivity.SELECTED_DEVICE, arrayOf(device))
                .putExtra(DeviceSelectActivity.SELECT_PLAY_BACK_TIME, 1_700_000_000_000L))
        // The picture, the video and the device playback make three widgets on the board.
        assertEquals(3, board.childCount)

        ebs.findViewById<View>(SR.id.ll_ebs_action_panel_add_thumb_tack).performClick()
        typeInDialog("导丝通过")
        // Saving is checked on the server: the case details are polled until the thumbtack
        // appears, and then the materials are compared.
        ebs.findViewById<View>(SR.id.ll_ebs_action_panel_save_patient).performClick()
        val caseId = intent.getStringExtra(EbsEditFragment.EBS_PATIENT_CASE_ID)
        fun saved() = runBlocking { api.getPatientCaseDetails(caseId) }.data
        assertTrue(MainSession.await { saved().thumbTacks.size == 1 })
        // The first material keeps the storage key it was created with; the third is the device
        // playback, named after the device.
        assertEquals(listOf("key-angio"), saved().materials[0].urls)
        assertEquals(listOf("全景摄像机", "导丝通过"), listOf(saved().materials[2].deviceName, saved().thumbTacks[0].name))

        ebs.findViewById<View>(SR.id.ll_ebs_action_panel_patient_exit).performClick()
        // Exiting asks for confirmation, and the dialog's text is checked before the test
        // confirms.
        dialog().run {
            assertEquals("是否退出?", findViewById<TextView>(AR.id.tv_dialog_content).text.toString())
            findViewById<View>(AR.id.btn_dialog_pos).performClick()
        }
        assertTrue(MainSession.await { ebs.isFinishing })

        // The editor intent is copied and switched to view mode, so the saved case is reopened in
        // a new activity.
        val again = Robolectric.buildActivity(EbsActivity::class.java,
            Intent(intent).putExtra(EbsEditFragment.EBS_MODE, EbsMode.VIEW.ordinal)).setup().also { opened += it }.get()
        val shown = again.findViewById<WidgetContainerLayout2>(R.id.widget_container)
        assertTrue(MainSession.await { shown.childCount == 3 })
        // The saved materials keep their order: picture, video, then the device.
        assertEquals(listOf("造影.png", "导丝.mp4", "全景摄像机"), shown.caseInfo!!.materials.map { it.name })
    }

    @Test
    fun materialLibraryMakesAFolder_uploadsAPictureAndAVideoServedByTheStore_andDeletes() {
        val main = ebsEntry("13800000063", R.id.ll_ebs_patient_sucai)
        // The material library entry starts EbsMaterialActivity instead of navigating inside
        // MainActivity.
        val (_, library) = started<EbsMaterialActivity>(main)
        fun grid() = library.findViewById<RecyclerView>(R.id.rv)
        // Every library action goes through the toolbar's right-icon menu and then one of the
        // dialog's items.
        fun menu(item: Int) {
            library.findViewById<View>(R.id.tool_bar_right_icon).performClick()
            dialog().findViewById<View>(item).performClick()
        }
        // An upload picks a menu item that starts a gallery request, then answers it with
        // RESULT_OK and a file Uri, as if a file had been chosen.
        fun upload(item: Int, file: File) {
            menu(item)
            val gallery = shadowOf(library).nextStartedActivityForResult
            shadowOf(library).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        menu(R.id.stv_add_direction)
        typeInDialog("影像")
        assertTrue(MainSession.await { titles(grid()) == listOf("影像") })
        // The file's bytes are read back later and compared with what the server serves, so only
        // their identity matters here.
        val picture = File(app.cacheDir, "angio.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2)) }
        upload(R.id.stv_add_picture, picture)
        // Each upload ends in a refresh of the page, which drops a refresh asked for while one runs.
        assertTrue(MainSession.await { titles(grid()) == listOf("影像", "angio.png") })
        upload(R.id.stv_add_video, File(app.cacheDir, "pci.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24)) })
        assertTrue(MainSession.await { titles(grid()) == listOf("影像", "angio.png", "pci.mp4") })
        // The video row shows its cover marker.
        assertEquals(View.VISIBLE, MainSession.row(grid(), 2).findViewById<View>(R.id.iv_direction_video_cover).visibility)
        // The picture row's model carries the URL it is served from, which must lie under the
        // backend's /cos/ path and return the uploaded bytes unchanged.
        val url = (grid().models!![1] as MaterialDirection).resourceUrl
        assertTrue(url.startsWith("${backend.baseUrl()}/cos/"))
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())

        // Opened from the EBS page rather than from the editor, the library stays open when a
        // material is tapped.
        MainSession.row(grid(), 1).performClick()
        assertFalse(library.isFinishing)
        // A long press on the picture, then confirming, deletes it; the folder and the video
        // remain.
        MainSession.row(grid(), 1).performLongClick()
        dialog().findViewById<View>(AR.id.btn_dialog_pos).performClick()
        assertTrue(MainSession.await { titles(grid()) == listOf("影像", "pci.mp4") })
        // Both uploads were made at the top level, so the folder opened here has no rows.
        MainSession.row(grid(), 0).performClick()
        assertTrue(MainSession.await { library.findViewById<TextView>(R.id.tool_bar_left_title).text.toString() == "影像" })
        assertTrue(MainSession.await { grid().adapter?.itemCount == 0 })
    }
}
