package com.android.xg.elab.business.me

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.profile.ELabProfileManager
import com.drake.brv.PageRefreshLayout
import com.telnono.androidx.picker.wheelpicker.OptionPicker
import com.telnono.androidx.widget.SuperAppCompatEditText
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
 * record opens its details. J5: the filter sends the picked options' ids; J6: a remark is saved and shows again.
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
        MeScreens.openMe(main)
        MeScreens.tap(main, R.id.stv_integral, R.id.integralFragment)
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

    /** The rows of the current screen's list, once it holds [count]. */
    private fun rows(main: MainActivity, count: Int): List<View> {
        val list = MeScreens.view<RecyclerView>(main, R.id.rv)
        assertTrue(MainSession.await { list.adapter?.itemCount == count })
        return (0 until count).map { MainSession.row(list, it) }
    }

    private fun value(row: View) = row.findViewById<TextView>(R.id.tv_integral_value).text.toString()

    /** Taps the filter [id] and picks the wheel's entry at [position]. */
    private fun pick(main: MainActivity, id: Int, position: Int) {
        MeScreens.tap(main, id)
        val picker = MeScreens.picker<OptionPicker>()
        picker.wheelLayout.wheelView.settleTo(position)
        picker.okView.performClick()
    }

    @Test
    fun filterSendsThePickedOptionsIdsAndARowOpensItsRecord() {
        val phone = "13800000155"
        val main = MainSession.open(backend, phone)
        backend.award(phone, 1, 5, "导管室一")
        backend.award(phone, 1, 7, "导管室二")
        backend.award(phone, 2, 9, "导管室二")
        MeScreens.openMe(main)
        MeScreens.tap(main, R.id.stv_integral, R.id.integralFragment)
        MeScreens.tap(main, R.id.tv_condition_filter, R.id.integralConditionFragment)
        assertEquals(listOf("+9", "+7", "+5"), rows(main, 3).map(::value))

        pick(main, R.id.tv_city, 2) // 城市, 杭州市, 南京市 (id 320100): 导管室二 is there
        assertEquals("南京市", MeScreens.view<TextView>(main, R.id.tv_city).text.toString())
        assertEquals(listOf("+9", "+7"), rows(main, 2).map(::value))
        pick(main, R.id.tv_type, 2) // 类型, 会诊, 补贴, 充值
        assertEquals(listOf("+9"), rows(main, 1).map(::value))

        rows(main, 1)[0].performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.integralDetailsFragment })
        assertEquals("9", MeScreens.view<TextView>(main, R.id.tv_score_value).text.toString())
        assertEquals("导管室二", MeScreens.view<TextView>(main, R.id.tv_start_person).text.toString())
    }

    @Test
    fun remarkIsSavedAndShowsOnTheNextLoad() {
        val phone = "13800000156"
        val main = MainSession.open(backend, phone)
        backend.award(phone, 1, 5, "导管室一")
        MeScreens.openMe(main)
        MeScreens.tap(main, R.id.stv_integral, R.id.integralFragment)
        rows(main, 1)[0].performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.integralDetailsFragment })
        MeScreens.view<SuperAppCompatEditText>(main, R.id.et_socre_desc).inputEditText.setText("已核对")
        MeScreens.tap(main, R.id.tv_btn_confirm, R.id.integralFragment)

        rows(main, 1)[0].performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.integralDetailsFragment })
        assertEquals("已核对", MeScreens.view<TextView>(main, R.id.tv_remark).text.toString())
    }
}
