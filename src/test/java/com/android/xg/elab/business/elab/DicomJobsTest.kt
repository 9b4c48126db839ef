/*
 * Opens the DICOM screen from the wall for a room and its panoramic view, then checks the current
 * study's series list, the signed viewer page and the paged, filtered history. openDicom clears
 * earlier started intents before tapping the DICOM button, so the intent it takes next is the one
 * the button started, and it waits for both tab titles. Fragments are found by type in the
 * activity's fragment manager. loadMore keeps scrolling a list until it holds an expected row
 * count. get fetches a URL with given headers and returns the status and the body.
 */
package com.android.xg.elab.business.elab

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.dicom.CurrentSurgeryFragment
import com.android.xg.elab.business.dicom.DicomViewActivity
import com.android.xg.elab.business.dicom.HistorySurgeryActivity
import com.android.xg.elab.business.dicom.HistorySurgeryFragment
import com.android.xg.elab.business.dicom.SideSlideRightFragment
import com.android.xg.elab.business.dicom.WebActivity
import com.android.xg.elab.profile.ELabProfileManager
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * E5-E9: the wall's DICOM button opens the cath-lab's images (the room's gateway stand-in): the current study's series
 * and the viewer page of one, which the gateway serves only to a signed request; the history, paged 25 at a time and
 * filtered (the filter holding for later pages), and one study's series.
 */
@RunWith(RobolectricTestRunner::class)
class DicomJobsTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() = backend.stop()

    private fun openDicom(phone: String): DicomViewActivity {
        val main = Wall.open(backend, phone)
        Wall.pick(main, "导管室一", "全景")
        // Earlier started intents are cleared, so the await below takes only the one the DICOM
        // button starts.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.iv_dicom_view).performClick()
        var started: Intent? = null
        assertTrue(MainSession.await { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        val dicom = MainSession.start(started!!) as DicomViewActivity
        listOf("当前手术", "历史数据").forEach { assertTrue(it, MainSession.await { Wall.shows(dicom.window.decorView, it) }) }
        return dicom
    }

    /**
     * Returns null rather than failing when no fragment of type F is attached yet, so callers can
     * poll for it.
     */
    private inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F? =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /**
     * Waits through MainSession.await for the adapter to report exactly count rows; a missing
     * adapter never matches.
     */
    private fun rows(list: RecyclerView, count: Int) = MainSession.await { list.adapter?.itemCount == count }

    /** Scrolls the list to its end (from its top) until the next page has come: [count] rows in all. */
    private fun loadMore(fragment: Fragment, list: RecyclerView, count: Int) {
        val page = fragment.requireView().findViewById<com.drake.brv.PageRefreshLayout>(R.id.page)
        val loaded = MainSession.await {
            // Each try first goes through row 0, then scrolls by 100000 px, far more than the
            // list's length, and checks whether the adapter has reached count.
            MainSession.row(list, 0)
            list.scrollBy(0, 100_000)
            list.adapter?.itemCount == count
        }
        // On failure the message gives the row count, the refresh state and whether the list can
        // scroll no further.
        assertTrue("rows ${list.adapter?.itemCount} state ${page.refreshState} end ${!list.canScrollVertically(1)}", loaded)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun get(url: String, headers: Map<String, String>): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
        val code = connection.responseCode
        // HttpURLConnection throws from inputStream for error codes, so codes of 400 and above are
        // read from errorStream instead.
        return code to (if (code < 400) connection.inputStream else connection.errorStream).readBytes().toString(Charsets.UTF_8)
    }

    @Test
    fun currentSeriesOpenInTheSignedViewer() {
        val dicom = openDicom("13800001611")
        var list: RecyclerView? = null
        // The room's current study is expected to list two series.
        assertTrue(MainSession.await { list = fragment<CurrentSurgeryFragment>(dicom)?.view?.findViewById(R.id.rv); list?.adapter?.itemCount == 2 })
        // after a rotation or a process restore both pages come back for the room
        val again = MainSession.restored(dicom) as DicomViewActivity
        // The restored activity must list both series again and hold the same room info in its
        // history fragment.
        assertTrue(MainSession.await { fragment<CurrentSurgeryFragment>(again)?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 2 })
        assertEquals(fragment<HistorySurgeryFragment>(dicom)!!.catherRoomInfo, fragment<HistorySurgeryFragment>(again)?.catherRoomInfo)
        val row = MainSession.row(list!!, 0)
        assertEquals("XA", text(row, R.id.tv_modality))
        assertEquals("S:1", text(row, R.id.tv_series_number))
        // Tapping the row's parent view starts WebActivity for that series.
        row.findViewById<View>(R.id.item_dicom_history_parent).performClick()
        val web = MainSession.start(shadowOf(dicom).nextStartedActivity) as WebActivity
        val view = shadowOf(web.findViewById<WebView>(R.id.webView))
        // The WebView keeps the URL and extra headers it loaded with, and the test replays them
        // with a plain HTTP client.
        assertTrue(MainSession.await { view.lastLoadedUrl != null })
        val url = view.lastLoadedUrl
        val headers = view.lastAdditionalHttpHeaders
        val page = get(url, headers)
        assertEquals(200, page.first)
        assertTrue(page.second, page.second.contains("S:1"))
        // Map.plus overwrites the X-Sign entry with a different value, and the gateway must then
        // answer 403.
        assertEquals(403, get(url, headers + ("X-Sign" to "0".repeat(64))).first)

        // the series panel loads the study's other series in place
        web.findViewById<View>(R.id.iv_dicom).performClick()
        val series = web.findViewById<RecyclerView>(R.id.rv)
        assertTrue(rows(series, 2))
        MainSession.row(series, 1).findViewById<View>(R.id.item_dicom_history_parent).performClick()
        // Picking the second series reloads the same WebView with a URL ending in .1.1.2.
        assertTrue(MainSession.await { view.lastLoadedUrl.endsWith(".1.1.2") })
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun historyPagesKeepTheFilterAndAStudyOpensItsSeries() {
        val dicom = openDicom("13800001612")
        // The history tab is selected by clicking the parent of the view that shows the tab's
        // text.
        MainSession.viewWithText(dicom.window.decorView, "历史数据")!!.let { (it.parent as View).performClick() }
        var history: HistorySurgeryFragment? = null
        assertTrue(MainSession.await { history = fragment(dicom); history?.view != null })
        val list = history!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // The first page holds 25 studies, and loading more brings the total to 40.
        assertTrue(rows(list, 25))
        loadMore(history!!, list, 40)

        // the side panel's name filter: 30 of the 40 studies, and the second page keeps to it
        history!!.requireView().findViewById<View>(R.id.tool_bar_right_icon).performClick()
        var side: SideSlideRightFragment? = null
        // The side panel is a child fragment of the history fragment, found by the tag side_slide.
        assertTrue(MainSession.await { side = history!!.childFragmentManager.findFragmentByTag("side_slide") as? SideSlideRightFragment; side?.view != null })
        side!!.requireView().findViewById<EditText>(R.id.et_name).setText("张")
        val query = side!!.requireView().findViewById<View>(R.id.btn_close)
        // The query button is tapped only once it lies wholly within the panel.
        assertTrue(MainSession.await { MainSession.whole(query) }) // whole in the panel
        MainSession.tap(query)
        // The query restarts at a first page of 25; the next page stops at 30, and every name
        // starts with the filter text.
        assertTrue(rows(list, 25))
        loadMore(history!!, list, 30)
        assertTrue((0 until 30).all { text(MainSession.row(list, it), R.id.tv_name).startsWith("张") })

        val name = text(MainSession.row(list, 0), R.id.tv_name)
        MainSession.row(list, 0).findViewById<View>(R.id.item_dicom_history_parent).performClick()
        // The study screen shows the chosen row's name and lists at least two series, and a series
        // there opens WebActivity.
        val study = MainSession.start(shadowOf(dicom).nextStartedActivity) as HistorySurgeryActivity
        assertTrue(Wall.shows(study.window.decorView, name))
        val series = study.findViewById<RecyclerView>(R.id.rv)
        assertTrue(MainSession.await { (series.adapter?.itemCount ?: 0) >= 2 })
        MainSession.row(series, 0).findViewById<View>(R.id.item_dicom_history_parent).performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(study).nextStartedActivity.component?.className)
    }
}
