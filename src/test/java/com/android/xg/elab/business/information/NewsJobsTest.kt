/*
 * Drives the news list and news detail screens of a Robolectric-hosted main session against a
 * local backend that is started before each test and stopped after it. The first test logs in
 * through MainSession.open, walks discovery, then home, then information, waits for four rows and
 * taps the first. The second test navigates straight to the detail destination with only a news
 * id. Both read the WebView's last loaded URL through its Robolectric shadow and compare it with
 * the backend's base URL plus /news/{id}.
 */
package com.android.xg.elab.business.information

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.profile.ELabProfileManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D6/D7: the news list (Home "more") filled from the backend, newest first; a tap opens that news in the detail page. */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        // Clearing the stored login keeps a session left by an earlier test out of
        // MainSession.open, so each test logs in with its own phone number.
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun newsListShowsTheBackendsNewsAndARowOpensItsDetail() {
        val main = MainSession.open(backend, "13800000031")
        val nav = MainSession.nav(main)
        MainSession.go(main, R.id.navigation_discovery, R.id.action_navigation_discovery_to_navigation_home,
            R.id.action_navigation_home_to_informationFragment)
        val list = main.findViewById<RecyclerView>(R.id.rv_information)
        // The list fills asynchronously from the backend, so the adapter count is polled until it
        // reaches the four rows this test expects; a missing adapter counts as zero.
        assertTrue(MainSession.await { (list.adapter?.itemCount ?: 0) == 4 })

        // Row 0 must be the newest news, and its tap must open /news/4, the highest id.
        val row = MainSession.row(list, 0)
        assertEquals("病例库上线", row.findViewById<TextView>(R.id.tv_information_title).text.toString())
        assertEquals("数字病例库支持素材与标注。", row.findViewById<TextView>(R.id.tv_title_sub).text.toString())

        row.performClick()
        // This await's result is not asserted; the assertEquals that follows checks the
        // destination.
        MainSession.await { nav.currentDestination?.id == R.id.informationDetailsFragment }
        assertEquals(R.id.informationDetailsFragment, nav.currentDestination?.id)
        val web = main.findViewById<WebView>(R.id.webview)
        assertEquals(backend.baseUrl() + "/news/4", shadowOf(web).lastLoadedUrl)
    }

    /** D7: a detail given the news id alone reads the news' page address from the news details (news/{id}). */
    @Test
    fun detailWithTheNewsIdAloneLoadsThePageOfTheNewsDetails() {
        val main = MainSession.open(backend, "13800000032")
        MainSession.go(main, R.id.navigation_discovery, R.id.action_navigation_discovery_to_navigation_home)
        // Only NEWS_ID = 2 goes in the bundle, so the detail screen has to fetch the page address
        // from the news details itself.
        MainSession.nav(main).navigate(R.id.informationDetailsFragment, Bundle().apply { putInt(InformationDetailsFragment.NEWS_ID, 2) })
        assertTrue(MainSession.await {
            main.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } == backend.baseUrl() + "/news/2"
        })
    }
}
