/*
 * Lets the user book a meeting: pick a start time and duration, optionally turn on a password,
 * choose invitees, then send everything to RoomViewModel.createScheduleRoom. init fills in
 * defaults of now and 30 minutes and wires every row's click or switch listener. The two picker
 * methods then update the shared startTime and endTime fields along with their labels. endTime is
 * kept as startTime plus a duration, so changing the start moves the end with it. The create
 * button reads those fields and the switch states only after checking that the title and both
 * labels are non-empty.
 */
package com.android.xg.elab.business.meet

import android.graphics.Color
import android.view.View
import com.android.xg.elab.viewmodel.RoomViewModel
import com.android.xg.tencent.databinding.FragmentMeetScheduleBinding
import com.android.xg.tencent.roomkit.ui.MailsDialogFragment
import com.telnono.androidx.picker.wheelpicker.DateTimePicker
import com.telnono.androidx.picker.wheelpicker.TimePicker
import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity
import com.telnono.androidx.picker.wheelpicker.entity.TimeEntity
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.random.asKotlinRandom
import com.android.xg.tencent.R as RCoreRes
import com.telnono.arch.R as RBaseRes

@AndroidEntryPoint(BaseVMFragment::class)
class ScheduleMeetFragment : Hilt_ScheduleMeetFragment<RoomViewModel, FragmentMeetScheduleBinding>() {

    /**
     * Null until init sets it to the current moment. The start picker replaces it, and the create
     * button formats it as yyyy-MM-dd HH:mm:ss.
     */
    private var startTime: LocalDateTime? = null

    /**
     * Kept as startTime plus a duration. init adds 30 minutes, the duration picker adds the chosen
     * hours and minutes, and the start picker shifts it by the same amount the start moved.
     */
    private var endTime: LocalDateTime? = null

    /**
     * Holds the contact ids from the latest selection in the contacts dialog. Each new selection
     * replaces the whole list, and null ids are dropped only when the meeting is created.
     */
    private var invitee: List<String?> = mutableListOf()

    override fun init(root: View) {
        setToolBar(
            null,
            "预定会议",
            null,
            leftIcon = RCoreRes.drawable.icon_back_black,
            rightTextColor = RBaseRes.color.color_black,
            titleColor = RBaseRes.color.color_black,
            backgroundColorRes = RBaseRes.color.color_white_ffffff,
        )

        mViewBinding?.run {
            stvMeetStartTime.onClick {
                showTimePicker()
            }
            stvMeetDuration.onClick {
                showDurationPicker()
            }

            // The initial visibility follows the switch's current state; the listener below
            // handles later toggles.
            stvMeetPassword.visibility =
                if (stvMeetPasswardSwitch.switchIsChecked) View.VISIBLE else View.GONE
            // Toggling either way shows or hides the row and also overwrites the password field.
            // nextInt's upper bound is exclusive, so the value lies in 10000..99998.
            stvMeetPasswardSwitch.setSwitchCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    stvMeetPassword.visibility = View.VISIBLE
                } else {
                    stvMeetPassword.visibility = View.GONE
                }
                // A fresh five-digit meeting password on every toggle
                stvMeetPassword.editText.setText(
                    SecureRandom().asKotlinRandom().nextInt(10000, 99999).toString()
                )
            }
            // Each selection shows the names joined by 、, using the remark unless it is empty and
            // then the nickname.
            stvMeetMember.onClick {
                MailsDialogFragment().apply {
                    setOnSelectListener { contacts ->
                        stvMeetMember.rightString = contacts.joinToString("、") { it.remark.ifEmpty { it.nickname } }
                        invitee = contacts.map { it.id }
                        false
                    }
                }.show(childFragmentManager, "")
            }

            // Defaults of now and 30 minutes fill both times and both labels before any picker
            // opens. The start label is formatted from the clock separately from startTime.
            startTime = LocalDateTime.now()
            stvMeetStartTime.rightString =
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM月dd日 HH:mm"))
            endTime = startTime?.plus(Duration.ofMinutes(30))
            stvMeetDuration.rightString = "30分"


            // The checks run in order and stop at the first empty value: title, then the start
            // label, then the duration label.
            stvCreateMeetSchedule.onClick {
                val title = stvMeetTitle.editText.editableText.toString()
                val libraryInfo = stvMeetStartTime.rightString
                val libraryBorrowTime = stvMeetDuration.rightString
                when {
                    title.isEmpty() -> toast("请输入会议名称")
                    libraryInfo.isEmpty() -> toast("请选择会议时间")
                    libraryBorrowTime.isEmpty() -> toast("请选择会议时长")
                    else -> {
                        // The password is passed only while its switch is on, otherwise null. The
                        // mic and camera switch states go through as flags, and the trailing
                        // callback closes the hosting activity.
                        mViewModel?.createScheduleRoom(
                            title,
                            startTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                            endTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                            invitee.filterNotNull(),
                            if (stvMeetPasswardSwitch.switchIsChecked) stvMeetPassword.editText.editableText.toString() else null,
                            stvSwitchMicStatus.switchIsChecked,
                            false,
                            stvSwitchCameraStatus.switchIsChecked,
                        ) {
                            requireActivity().finish()
                        }
                    }
                }
            }
        }

    }

    /**
     * Opens an hour/minute/second wheel that starts at 0:00:00. The picked seconds never reach
     * endTime or the label.
     */
    private fun showDurationPicker() {
        val timePicker = TimePicker(requireActivity()).apply {
            setBackgroundColor(
                1,
                resources.getColor(RBaseRes.color.color_whitesmoke)
            )
            wheelLayout?.setTimeMode(0)
            wheelLayout?.setTimeLabel("时", "分", "秒")
            wheelLayout?.setDefaultValue(TimeEntity.target(0, 0, 0))
            wheelLayout?.setTextColor(Color.BLACK)
            wheelLayout?.setIndicatorEnabled(true)
            wheelLayout?.setCurtainColor(Color.BLACK)
            wheelLayout?.hourLabelView?.setTextColor(Color.GRAY)
            wheelLayout?.minuteLabelView?.setTextColor(Color.GRAY)
            wheelLayout?.secondLabelView?.setTextColor(Color.GRAY)
        }
        // Example: 1 hour 5 minutes shows 1时5分 and sets endTime to startTime plus 65 minutes. 0
        // hours 45 minutes drops the hour part and shows 45分. Picking 0:00 makes endTime equal
        // startTime.
        timePicker.setOnTimePickedListener { hour, minute, second ->
            mViewBinding?.run {
                // endTime is worked out from startTime as it stands at the moment the duration is
                // picked; a later start moves it along.
                endTime = startTime?.plus(
                    Duration.ofHours(hour.toLong()).plusMinutes(minute.toLong())
                )
                stvMeetDuration.rightString =
                    "${if (hour == 0) "" else "${hour}时"}${minute}分"
            }
        }
        timePicker.show()
    }
    /**
     * Opens a date-and-time wheel limited to dates from now up to two months ahead. Its time wheel
     * starts out limited to the rest of today.
     */
    private fun showTimePicker() {
        val dateTimePicker = DateTimePicker(requireActivity()).apply {
            setBackgroundColor(
                1,
                resources.getColor(RBaseRes.color.color_whitesmoke)
            )

            wheelLayout?.setDateMode(0)
            wheelLayout?.setTimeMode(0)
            wheelLayout?.setDateLabel("年", "月", "日")
            wheelLayout?.setTimeLabel("时", "分", "秒")
            //设置可选范围（含边界值）
            wheelLayout?.setRange(
                DatimeEntity.now(),
                DatimeEntity.monthOnFuture(2),
                DatimeEntity.now()
            )

            wheelLayout?.timeWheelLayout?.setRange(
                TimeEntity.now(),
                TimeEntity.target(24, 0, 0),
                TimeEntity.now()
            )

            // Whenever the selected day changes, the time wheel is re-limited. Today keeps the
            // now-to-24:00 range, any other day clears both bounds, and in both cases the current
            // time is the default selection.
            wheelLayout?.dateWheelLayout?.setOnDateSelectedListener { _, year, month, day ->
                val time =
                    TimeUtils.getMillis("$year-$month-$day 00:00:00", 0, 1000)
                if (TimeUtils.isToday(time)) {
                    wheelLayout?.timeWheelLayout?.setRange(
                        TimeEntity.now(), TimeEntity.target(24, 0, 0),
                        TimeEntity.now()
                    )
                } else {
                    wheelLayout?.timeWheelLayout?.setRange(null, null, TimeEntity.now())
                }
            }

            wheelLayout?.setTextColor(Color.BLACK)
            wheelLayout?.setIndicatorEnabled(true)
            wheelLayout?.setCurtainColor(Color.BLACK)
            wheelLayout?.yearLabelView?.setTextColor(Color.GRAY)
            wheelLayout?.monthLabelView?.setTextColor(Color.GRAY)
            wheelLayout?.dayLabelView?.setTextColor(Color.GRAY)
            wheelLayout?.hourLabelView?.setTextColor(Color.GRAY)
            wheelLayout?.minuteLabelView?.setTextColor(Color.GRAY)
            wheelLayout?.secondLabelView?.setTextColor(Color.GRAY)
        }
        dateTimePicker.setOnDatimePickedListener { date: Date, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int ->
            mViewBinding?.apply {
                // The seconds from the picker are kept in startTime, even though the label shows
                // only hours and minutes. endTime moves with it, keeping the chosen duration.
                val picked = LocalDateTime.of(year, month, day, hour, minute, second)
                // Example: with a 10:00 start and a 10:30 end, picking 11:15 moves endTime by 75
                // minutes to 11:45, so the 30-minute duration survives. This must run before
                // startTime is overwritten, because the shift is measured from the old start.
                endTime = endTime?.plus(Duration.between(startTime, picked))
                startTime = picked
                stvMeetStartTime.rightString = TimeUtils.date2String(date, "MM月dd日 HH:mm")
            }
        }
        dateTimePicker.show()
    }

    /**
     * No observers are registered; the creation result comes back only through the callback given
     * to createScheduleRoom.
     */
    override fun bindObserver() {
    }
}
