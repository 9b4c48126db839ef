package com.telnono.androidx

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.xg.elab.R
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.home.HomeFragment
import com.android.xg.elab.profile.ELabProfileManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnono.androidx.calendar.CalendarUtil
import com.telnono.androidx.calendar.CalendarView
import com.telnono.androidx.calendar.WeekView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D2: the Home dashboard's week calendar (reached from the discovery tab) selects today, pages weeks, takes a tap. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private val backend = ElabBackend.start().also { ELabProfileManager.getInstance().logout() }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun homeWeekCalendarSelectsTodayPagesWeeksAndTakesATap() {
        val main = MainSession.open(backend, "13800000021")
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_discovery
        assertTrue(MainSession.await { main.findViewById<View>(R.id.tv_to_use_1) != null })
        main.findViewById<View>(R.id.tv_to_use_1).performClick()
        // the meetings lie below the home's header: scrolled to, as on a small screen
        assertTrue(MainSession.await { (main.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount ?: 0) > 1 })
        main.findViewById<RecyclerView>(R.id.rv).scrollToPosition(1)
        assertTrue(MainSession.await { main.findViewById<View>(R.id.calendarView) != null })
        val calendar = main.findViewById<CalendarView>(R.id.calendarView)
        val pager = calendar.getChildAt(1) as ViewPager
        fun week() = pager.findViewWithTag<WeekView>(pager.currentItem)

        // the app's week strip, starting on the locale's first day, holding today, which is selected
        val today = CalendarUtil.today()
        val thisWeek = week()
        assertTrue(thisWeek is com.android.xg.elab.business.view.WeekView)
        assertEquals(CalendarUtil.getStartWeek() - 1, thisWeek.items[0].week)
        assertTrue(thisWeek.items.any { it.isSameDay(today) } && calendar.selectedCalendar.isSameDay(today))

        // the next page is the following week
        pager.currentItem = pager.currentItem + 1
        assertTrue(MainSession.await { week() != null && week().width > 0 })
        val nextWeek = week()
        val first = thisWeek.items[0]
        assertTrue(nextWeek.items[0].isSameDay(CalendarUtil.day(first.year, first.month, first.day + 7)))

        // a tap on its third day selects that day and tells HomeFragment's listener
        val x = nextWeek.width * 2.5f / 7
        val y = nextWeek.height / 2f
        val t = SystemClock.uptimeMillis()
        nextWeek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        nextWeek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(calendar.selectedCalendar.isSameDay(nextWeek.items[2]))
        val listener = CalendarView::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(calendar)
        assertTrue(listener.javaClass.name.startsWith(HomeFragment::class.java.name + "$"))
    }
}
