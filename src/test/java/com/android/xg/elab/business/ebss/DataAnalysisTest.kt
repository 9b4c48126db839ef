/*
 * Drives a logged-in session from the discovery tab to the home page, opens the EBS link card,
 * then taps the data analysis entry and checks what the statistics screen draws. The radar chart
 * must hold one data set whose six values come in a fixed order. Its x-axis labels come from the
 * axis formatter for positions 0 to 5, and its y-axis starts at zero. The grid below repeats the
 * same counts, so its fourth cell pairs the comment total label with 56, the fourth radar value.
 * Each test gets its own backend and a logged-out profile, and the backend is stopped afterwards.
 */
package com.android.xg.elab.business.ebss

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.profile.ELabProfileManager
import com.github.mikephil.charting.charts.RadarChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** I5: the data statistics page (Home → EBS → data analysis, tapped) draws its six counts as a labelled radar and a grid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class DataAnalysisTest {
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        // A fresh backend and a logout before every test keep one test's account and server state
        // from reaching the next.
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun radarChartAndGridShowTheSixCounts() {
        val main = MainSession.open(backend, "13800000033")
        MainSession.go(main, R.id.navigation_discovery, R.id.action_navigation_discovery_to_navigation_home)
        val home = main.findViewById<RecyclerView>(R.id.rv)
        // The home list fills asynchronously, so the first row's view holder must exist before its
        // EBS link can be tapped.
        assertTrue(MainSession.await { home.findViewHolderForAdapterPosition(0) != null })
        MainSession.tap(home.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_link_ebs))
        // Advancing the main looper by 500 ms of simulated time lets the move to the EBS page
        // settle before the next view lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        MainSession.inside(main, R.id.ll_ebs_patient_data_analysis)
        MainSession.tap(main.findViewById(R.id.ll_ebs_patient_data_analysis))
        // Two seconds of looper time are given for the statistics to load into the chart and the
        // grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val chart = main.findViewById<RadarChart>(R.id.radar_chart)
        // single() also fails the test if the chart holds no data set or more than one.
        val set = chart.data!!.dataSets.single()
        assertEquals(listOf(89f, 75f, 67f, 56f, 68f, 61f), set.entries.map { it.value })
        assertEquals(listOf("病例", "手术", "分享", "评论", "收藏", "点赞"),
            (0 until 6).map { chart.xAxis.valueFormatter.getAxisLabel(it.toFloat(), chart.xAxis) })
        assertEquals(0f, chart.yAxis.axisMinimum)

        val grid = main.findViewById<RecyclerView>(R.id.rv)
        assertEquals(6, grid.adapter!!.itemCount)
        // Row index 3 is the fourth count: it matches the fourth radar value, 56, and the fourth
        // label.
        val cell = MainSession.row(grid, 3)
        assertEquals("评论总量", cell.findViewById<TextView>(R.id.tv_case_title).text.toString())
        assertEquals("56", cell.findViewById<TextView>(R.id.tv_count).text.toString())
    }
}
