/*
 * Tests the home page's meeting and news sections against an ElabBackend started fresh for each
 * test. home() logs a doctor in while creating meetings through the room REST service, then opens
 * Discovery's first card and waits for the three-section list. Rows are bound with MainSession.row
 * and read by view id. Meeting launches are caught through the shadow application's next started
 * activity; startedMeeting then starts it and unpacks its EnterMeetParams. Lists fill after
 * backend calls, so their counts are polled with MainSession.await before anything is read.
 */
package com.android.xg.elab.business.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.meet.MeetParentActivity
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestCreateMeet
import com.android.xg.elab.model.request.RequestJoinMeet
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.tencent.trtc.TRTCRooms
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * D2, D6 and D8 from the home page, reached by Discovery's first card: its meeting rows open a running meeting, its
 * news rows open the news, "more news" the news list and "all meetings" the meeting tabs, each tab listing the
 * doctor's meetings of its kind on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Used both to grant permissions and to catch activities started from any screen.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        // Granted before any test, so meeting launches run with camera and audio permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = backend.stop()

    /** Logs [phone] in with these meetings (title, begin, end, location; running ones joined), then opens Home. */
    private fun home(phone: String, vararg meetings: List<String?>, running: String? = null): MainActivity {
        // The block runs inside MainSession.open. Every meeting is created with phone in two of
        // its request fields, and it joins the running one.
        val main = MainSession.open(backend, phone) {
            // Builds the room service from NetWorkModule's own providers, so requests go through
            // the app's client setup.
            val rooms = NetWorkModule().let { it.provideRoomRestService(it.provideOkhttpClient()) }
            runBlocking {
                // Each list destructures as title, begin, end and location. title must not be
                // null, and a null location is sent as an empty string.
                meetings.forEach { (title, begin, end, location) ->
                    val room = rooms.createMeeting(RequestCreateMeet(title!!, 0, null, null, phone, phone, begin, end,
                        location ?: "", listOf(), null, true, true, true)).data
                    // Only the meeting whose title equals running is joined. With running null,
                    // none is.
                    if (title == running) rooms.joinMeeting(RequestJoinMeet(room.roomId!!))
                }
            }
        }
        main.findViewById<View>(R.id.navigation_discovery).performClick()
        // The card exists only after Discovery is shown, so it is polled before being clicked.
        MainSession.await { main.findViewById<View>(R.id.tv_to_use_1) != null }
        main.findViewById<View>(R.id.tv_to_use_1).performClick()
        rows(main)
        return main
    }

    /** Home's list once its three sections (links, meetings, news) are there. */
    private fun rows(main: MainActivity): RecyclerView {
        // Requires exactly three rows, one per section.
        assertTrue(MainSession.await { (main.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount ?: 0) == 3 })
        return main.findViewById(R.id.rv)
    }

    /** The list [id] once it holds [count] rows. */
    private fun list(main: MainActivity, id: Int, count: Int): RecyclerView {
        // Exact count: the list must hold exactly count rows, not at least that many.
        assertTrue(MainSession.await { main.findViewById<RecyclerView>(id)?.adapter?.itemCount == count })
        return main.findViewById(id)
    }

    private fun texts(row: View, vararg ids: Int) = ids.map { row.findViewById<TextView>(it).text.toString() }

    /**
     * The first meeting title of each bound row, in list order.
     */
    private fun titles(list: RecyclerView) =
        (0 until (list.adapter?.itemCount ?: 0)).map { texts(MainSession.row(list, it), R.id.tv_meeting_title)[0] }

    private fun startedMeeting(): EnterMeetParams {
        var started: Intent? = null
        // The launch follows a backend call, so the next started activity is polled. The captured
        // intent must target MeetParentActivity, is started by hand, and its params are returned.
        assertTrue(MainSession.await { shadowOf(app).nextStartedActivity?.also { started = it } != null })
        assertEquals(MeetParentActivity::class.java.name, started!!.component!!.className)
        MainSession.start(started!!)
        return started!!.getSerializableExtra(MeetParentActivity.ENTER_MEET_PARAMS) as EnterMeetParams
    }

    @Test
    fun homeMeetingRowOpensTheRunningMeetingAndNewsRowsOpenTheNews() {
        val phone = "13800000201"
        // Ward round has a schedule and no location. Live case has no times and is joined, which
        // is what makes it Running.
        val main = home(phone, listOf("Ward round", "2030-01-02 10:00:00", "2030-01-02 11:00:00", null),
            listOf("Live case", null, null, null), running = "Live case")
        val rows = rows(main)

        assertTrue(MainSession.texts(MainSession.row(rows, 0)).containsAll(listOf("E-Lab", "Case library", "Video meetings")))
        assertTrue(MainSession.texts(MainSession.row(rows, 1)).containsAll(listOf("My meetings", "Meeting no.", "All meetings")))
        val meetings = MainSession.row(rows, 1).findViewById<RecyclerView>(R.id.rv_meeting_info)
        // Row 1 of the inner list is Live case, and row 0 is Ward round.
        val running = MainSession.row(meetings, 1)
        assertEquals(listOf("【Live case】", "Running", "Host"),
            texts(running, R.id.tv_meeting_title, R.id.tv_meeting_status, R.id.tv_meeting_role))
        assertEquals(listOf("【Ward round】", "Not started"),
            texts(MainSession.row(meetings, 0), R.id.tv_meeting_title, R.id.tv_meeting_status))
        running.performClick()
        val room = startedMeeting()
        assertEquals("Live case", room.mMeetTitle)
        assertTrue(room.mMeetGroupId.startsWith("@MEET"))
        // The joining phone must be among the TRTC room's users under the meeting id.
        assertTrue(TRTCRooms.get().users("${room.mMeetId}").contains(phone))

        val news = MainSession.row(rows, 2)
        // The first three texts of the news section: its title, its more link, then the first
        // item's title.
        assertEquals(listOf("News", "More news", "病例库上线"), MainSession.texts(news).take(3))
        MainSession.row(news.findViewById(R.id.rv_information), 0).performClick()
        MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.informationDetailsFragment }
        // Opening the first news row must load that item's page from the backend's base URL.
        assertEquals(backend.baseUrl() + "/news/4", shadowOf(main.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        MainSession.nav(main).navigateUp()
        // The list is re-read after going back up, because home's views are new.
        MainSession.row(rows(main), 2).findViewById<View>(R.id.tv_information_more).performClick()
        list(main, R.id.rv_information, 4)
        assertTrue(MainSession.texts(main.window.decorView).containsAll(listOf("News", "病例库上线", "数字病例库支持素材与标注。")))
    }

    @Test
    fun allMeetingsTabsListTheirMeetingsAndOnlyARunningOrScheduledOneOpens() {
        // Four meetings. Seminar has a location, and Seminar and Old review carry the earlier
        // schedules.
        val main = home("13800000202", listOf("Ward round", "2030-01-02 10:00:00", "2030-01-02 11:00:00", null),
            listOf("Live case", null, null, null),
            listOf("Seminar", "2020-01-05 09:00:00", "2020-01-05 10:00:00", "Room 3"),
            listOf("Old review", "2020-01-06 09:00:00", "2020-01-06 10:00:00", null), running = "Live case")
        MainSession.row(rows(main), 1).findViewById<View>(R.id.tv_all_meeting).performClick()
        val list = list(main, R.id.rv_meet, 1)
        assertTrue(MainSession.texts(MainSession.row(list, 0)).containsAll(listOf("Meeting no.", "Enter meeting")))
        val tabs = main.findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup
        // position -1 reads the current tab without clicking it. Each call waits for the exact
        // count before returning the titles.
        fun tab(position: Int, count: Int): List<String> {
            if (position >= 0) tabs.getChildAt(position).performClick()
            assertTrue(MainSession.await { list.adapter?.itemCount == count })
            return titles(list)
        }

        assertEquals(listOf("【Ward round】"), tab(-1, 1))
        assertEquals(listOf("【Seminar】"), tab(1, 1))
        assertEquals("Room 3", texts(MainSession.row(list, 0), R.id.tv_meeting_location)[0])
        MainSession.row(list, 0).performClick()
        // Opening the Seminar row must start no activity.
        assertNull(shadowOf(app).nextStartedActivity)
        // Tab 3 lists both earlier meetings, Old review first.
        assertEquals(listOf("【Old review】", "【Seminar】"), tab(3, 2))
        assertEquals(listOf("【Live case】"), tab(2, 1))
        MainSession.row(list, 0).performClick()
        // The running meeting opens from tab 2.
        assertEquals("Live case", startedMeeting().mMeetTitle)
        assertEquals(listOf("【Ward round】"), tab(0, 1))
        MainSession.row(list, 0).performClick()
        // The scheduled meeting opens from tab 0 too.
        assertEquals("Ward round", startedMeeting().mMeetTitle)
    }
}
