package com.android.xg.elab.business.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.profile.ELabProfileManager
import com.drake.brv.PageRefreshLayout
import com.wang.avi.AVLoadingIndicatorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J4: the integral records (Me → integral) load while the loading view shows, show the empty state while the doctor
 * has none, and after a refresh list the backend's records ten a page, the next page added at the list's end; a
 * record opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class IntegralJobsTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun recordsShowEmptyThenRefreshAndLoadMorePageByPage() {
        val phone = "13800000032"
        val main = MainSession.open(backend, phone)
        MainSession.go(main, R.id.navigation_me, R.id.action_navigation_me_to_integralFragment)
        val page = main.findViewById<PageRefreshLayout>(R.id.page)
        val list = main.findViewById<RecyclerView>(R.id.rv)
        assertTrue(MainSession.await { page.findViewById<View>(R.id.msg)?.isShown == true })
        assertNotNull(page.findViewById<AVLoadingIndicatorView>(com.android.xg.sdk.R.id.loading_av))

        repeat(12) { backend.award(phone, it % 4, 10 + it, "导管室一") }
        page.autoRefresh()
        assertTrue(MainSession.await { list.adapter?.itemCount == 10 })
        assertFalse(page.findViewById<View>(R.id.msg).isShown)
        val newest = MainSession.row(list, 0)
        assertEquals("+21", newest.findViewById<TextView>(R.id.tv_integral_value).text.toString())
        assertEquals("导管室一", newest.findViewById<TextView>(R.id.tv_integral_hospital_name).text.toString())

        // The ten rows overflow a list 400 px high, so scrolling reaches its end and loads the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        list.scrollBy(0, 100_000)
        assertTrue(MainSession.await { list.adapter?.itemCount == 12 })
        assertEquals("+10", MainSession.row(list, 11).findViewById<TextView>(R.id.tv_integral_value).text.toString())

        MainSession.row(list, 0).performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.integralDetailsFragment })
        assertEquals("21", main.findViewById<TextView>(R.id.tv_score_value).text.toString())
    }
}
