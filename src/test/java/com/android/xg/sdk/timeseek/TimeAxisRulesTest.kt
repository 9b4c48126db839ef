/*
 * Tests the playback time helpers: which times DateUtils accepts, how it shifts search dates, and
 * how CalendarUtil reads and writes record times. The last test drives a TimeAxisView with a
 * recording callback. It shows that playback progress moves the axis silently while setting a
 * picked time reports one bar move.
 */
package com.android.xg.sdk.timeseek

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** The playback time axis: which picked times may play back, the search window dates, and how the axis is moved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeAxisRulesTest {

    /**
     * A getter, so every use reads the clock again.
     */
    private val now get() = System.currentTimeMillis()

    @Test
    fun playbackReachesFromSevenDaysAgoUpToNow() {
        // One minute either side of now separates future times from playable ones.
        assertTrue(DateUtils.isFutureTime(now + TimeUnit.MINUTES.toMillis(1)))
        assertFalse(DateUtils.isFutureTime(now - TimeUnit.MINUTES.toMillis(1)))
        // Eight days back is before the seven-day window, six days back is inside it.
        assertTrue(DateUtils.isPre7Time(now - TimeUnit.DAYS.toMillis(8)))
        assertFalse(DateUtils.isPre7Time(now - TimeUnit.DAYS.toMillis(6)))
    }

    @Test
    fun searchWindowDatesShiftByDaysAndHours() {
        val date = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 1, 10, 30, 0) }.time
        // Shifting back one day from the first of March crosses into February's last day, the 28th
        // in that year, and keeps the hour.
        val dayBefore = Calendar.getInstance().apply { time = DateUtils.getDiffDateTime(date, -1) }
        assertEquals(Calendar.FEBRUARY, dayBefore.get(Calendar.MONTH))
        assertEquals(28, dayBefore.get(Calendar.DAY_OF_MONTH))
        assertEquals(10, dayBefore.get(Calendar.HOUR_OF_DAY))
        // getBeforeTime with -6 subtracts exactly six hours in milliseconds.
        assertEquals(date.time - TimeUnit.HOURS.toMillis(6), DateUtils.getBeforeTime(date, -6).time)
    }

    @Test
    fun recordSegmentTextRoundTrips() {
        // The time ends in 123 ms, so the round trip must keep the millisecond field.
        val time = Calendar.getInstance().apply { timeInMillis = 1_767_000_000_123L }
        val text = CalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(time)
        assertEquals(time.timeInMillis, CalendarUtil.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(text).timeInMillis)
        // Text that does not parse gives a calendar at epoch zero rather than an exception.
        assertEquals(0L, CalendarUtil.yyyy_MM_dd_HH_mm_ssToCalendar("not a time").timeInMillis)
    }

    @Test
    fun playbackProgressMovesTheAxisWithoutReportingABarMove() {
        val axis = TimeAxisView(ApplicationProvider.getApplicationContext(), null)
        val moved = mutableListOf<Long>()
        axis.setTimeBarCallback(object : TimeAxisView2.TimePickedCallBack {
            override fun onTimePickedCallback(time: Long) {}
            override fun onMoveTimeCallback(time: Long) {}
            override fun onBarMoving(time: Long) {
                moved.add(time)
            }
            override fun onScaleMode(mode: TimeAxisView2.AxisMode?) {}
            override fun onMinScale() {}
            override fun onMaxScale() {}
        })
        // Playback progress updates the axis without any onBarMoving call.
        axis.updateCurrentTime(now)
        assertTrue(moved.isEmpty())
        val picked = now - TimeUnit.HOURS.toMillis(1)
        // Setting a picked time reports exactly one bar move, carrying that time.
        axis.setCurrentTime(picked)
        assertEquals(listOf(picked), moved)
    }
}
