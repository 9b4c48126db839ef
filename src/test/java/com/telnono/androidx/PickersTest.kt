/*
 * Robolectric tests of the wheel layouts and the dialogs built on them. They check which values
 * each wheel offers after setRange and what the confirm button reports. setRange takes a start, an
 * end and a default. The date and time layouts limit their lower wheels to the bounds that apply
 * to the selected upper value, and settleTo changes a selection and rebuilds the wheels that
 * depend on it. The dialogs are shown and then confirmed by clicking okView, which passes the
 * wheels' current values to the listener.
 */
package com.telnono.androidx

import android.app.Activity
import android.app.Application
import com.telnono.androidx.picker.wheelpicker.DateTimePicker
import com.telnono.androidx.picker.wheelpicker.OptionPicker
import com.telnono.androidx.picker.wheelpicker.entity.DateEntity
import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity
import com.telnono.androidx.picker.wheelpicker.entity.TimeEntity
import com.telnono.androidx.picker.wheelpicker.widget.DateWheelLayout
import com.telnono.androidx.picker.wheelpicker.widget.TimeWheelLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The wheel pickers keep to their ranges and report what is selected when confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun dateWheelsAreCutToTheRange() {
        val layout = DateWheelLayout(activity)
        // The range is 2024-11-20 to 2025-02-10 and the default is 2030-01-01. The selection is
        // expected at 2025-02-10. Because 2025 is the end year, months are 1..2. Because February
        // is the end month, days are 1..10.
        layout.setRange(DateEntity.target(2024, 11, 20), DateEntity.target(2025, 2, 10), DateEntity.target(2030, 1, 1))
        // a default past the end is held at the end
        assertEquals(listOf(2025, 2, 10), listOf(layout.selectedYear, layout.selectedMonth, layout.selectedDay))
        assertEquals((1..2).toList(), layout.monthWheelView.data)
        assertEquals((1..10).toList(), layout.dayWheelView.data)
        // Index 0 of the year wheel is 2024, the start year, so months begin at the start month 11
        // and run to 12.
        layout.yearWheelView.settleTo(0)
        assertEquals((11..12).toList(), layout.monthWheelView.data)
    }

    @Test
    fun timeRangeIsKeptWithinTheDay() {
        val layout = TimeWheelLayout(activity)
        layout.setTimeMode(TimeWheelLayout.MODE_HOUR_MINUTE_SECOND)
        // The end hour 24 is expected to be cut to 23, the last hour of the day. The default
        // 8:00:00 lies before the start, so the selection is raised to 9:30:00. Minutes run 30..59
        // because the selected hour is the start hour.
        layout.setRange(TimeEntity.target(9, 30, 0), TimeEntity.target(24, 0, 0), TimeEntity.target(8, 0, 0))
        assertEquals(listOf(9, 30, 0), listOf(layout.selectedHour, layout.selectedMinute, layout.selectedSecond))
        assertEquals((9..23).toList(), layout.hourWheelView.data)
        assertEquals((30..59).toList(), layout.minuteWheelView.data)
        // After switching to hour-minute mode, the selected second is expected to read 0.
        layout.setTimeMode(TimeWheelLayout.MODE_HOUR_MINUTE)
        assertEquals(0, layout.selectedSecond)
    }

    @Test
    fun confirmedDateTimeAndOptionReachTheListeners() {
        val picker = DateTimePicker(activity)
        picker.wheelLayout.setTimeMode(TimeWheelLayout.MODE_HOUR_MINUTE_SECOND)
        // Months here count from 1, so the range is March 5 to 9, 2025. The default, the 7th at
        // 14:05:09, lies inside it, so confirming without scrolling reports it unchanged.
        val start = DatimeEntity().apply { date = DateEntity.target(2025, 3, 5); time = TimeEntity.target(0, 0, 0) }
        val end = DatimeEntity().apply { date = DateEntity.target(2025, 3, 9); time = TimeEntity.target(0, 0, 0) }
        val default = DatimeEntity().apply { date = DateEntity.target(2025, 3, 7); time = TimeEntity.target(14, 5, 9) }
        picker.wheelLayout.setRange(start, end, default)
        var picked: List<Int>? = null
        var millis = 0L
        picker.setOnDatimePickedListener { date, year, month, day, hour, minute, second ->
            picked = listOf(year, month, day, hour, minute, second)
            millis = date.time
        }
        picker.show()
        picker.okView.performClick()
        assertEquals(listOf(2025, 3, 7, 14, 5, 9), picked)
        // The Date given to the listener is checked against a Calendar in the default time zone.
        // Calendar months start at 0, so month 2 is March, matching the picker's 3.
        assertEquals(Calendar.getInstance().apply { clear(); set(2025, 2, 7, 14, 5, 9) }.timeInMillis, millis)

        val options = OptionPicker(activity)
        options.setData(listOf("全部", "手术", "会诊"))
        // settleTo(2) selects the third item, so the listener gets position 2 and that item
        // itself.
        options.wheelLayout.wheelView.settleTo(2)
        var option: Pair<Int, Any?>? = null
        options.setOnOptionPickedListener { position, item -> option = position to item }
        options.okView.performClick()
        assertEquals(2 to "会诊", option)
    }
}
