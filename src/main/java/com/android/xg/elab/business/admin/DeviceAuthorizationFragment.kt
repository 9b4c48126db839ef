/*
 * Lets a user pick devices, grouped under expandable parent rows, and a grant period, then passes
 * them to the view model's grant call for the user whose id arrives in the fragment arguments.
 * init sets up the toolbar and then initView, which wires a two-type list, a page refresh that
 * loads the grantable devices, and the time controls. Checking a child row goes through the
 * adapter's onChecked callback, which writes the state back to the child model and keeps the ids
 * set in step, while parent rows work out their own checkmark from their children on every bind.
 * The period is either long term, with both times null, or a start and an end picked in two
 * date-time pickers, where the end picker is bounded below by the chosen start. A success signal
 * from the view model shows a toast and leaves the screen.
 */
package com.android.xg.elab.business.admin

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.device.DeviceGroupChildUIModel
import com.android.xg.elab.business.device.DeviceGroupParentUIModel
import com.android.xg.elab.databinding.FragmentAdminDeviceAuthorizationBinding
import com.android.xg.elab.databinding.ItemDeviceGroupChildBinding
import com.android.xg.elab.databinding.ItemDeviceGroupParentBinding
import com.android.xg.elab.viewmodel.ELabViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.telnono.androidx.picker.wheelpicker.DateTimePicker
import com.telnono.androidx.picker.wheelpicker.entity.DateEntity
import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity
import com.telnono.androidx.picker.wheelpicker.entity.TimeEntity
import com.telnono.androidx.widget.SmoothCheckBox
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * 描述： 设备授权页
 */
@AndroidEntryPoint(BaseVMFragment::class)
class DeviceAuthorizationFragment :
    Hilt_DeviceAuthorizationFragment<ELabViewModel, FragmentAdminDeviceAuthorizationBinding>() {

    /** 授权截止时间 */
    private var endTime: Date? = null

    /** 授权起始时间 */
    private var startTime: Date? = null

    /** 是否是长期授权 默认是长期授权 */
    private var isLongDurationSelection: Boolean = true

    /** 设备号集合 */
    private val ids = mutableSetOf<Int>()


    override fun bindObserver() {
        mViewBinding?.apply {
            // Observed with the fragment as lifecycle owner; each emission of success means the
            // grant call succeeded.
            mViewModel?.success?.observe(this@DeviceAuthorizationFragment) {
                "授权成功！".toast()
                // After a 1000 ms wait on the main thread it navigates up twice, popping this
                // screen and the one before it, so the user lands two steps back.
                runMain(1000) {
                    findNavController().navigateUp()
                    findNavController().navigateUp()
                }
            }
        }
    }


    /**
     * Called by the base fragment to build the screen: the toolbar's back icon only navigates up,
     * and everything else is wired in initView.
     */
    override fun init(root: View) {
        setToolBar(title = "授权",
            leftIcon = R.drawable.icon_back,
            rightIcon = null,
            toolbarBackGround = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            onLeftClickListener = {
                findNavController().navigateUp()
            })

        initView()
    }

    private fun initView() {
        mViewBinding?.apply {
            // May be null when the argument is absent; the device query then receives null, and
            // the confirm button does nothing.
            val userId = arguments?.getString("userId")
            // Parent and child rows share one flat list, and an expanded parent's children sit
            // right after it, which is what the layoutPosition + index + 1 arithmetic below relies
            // on.
            rv.linear().setup {
                addType<DeviceGroupParentUIModel>(R.layout.item_device_group_parent)
                addType<DeviceGroupChildUIModel>(R.layout.item_device_group_child)
                onBind {
                    when (itemViewType) {
                        R.layout.item_device_group_parent -> {
                            // getBindingOrNull and the _data cast both guard the type, so a holder
                            // or model of another kind leaves the row unchanged rather than
                            // failing.
                            getBindingOrNull<ItemDeviceGroupParentBinding>()?.apply {
                                (_data as? DeviceGroupParentUIModel)?.apply {
                                    tvTitle.text = title
                                    // 隐藏会商状态
                                    tvConsultationStatus.isVisible = false
                                    ivGroupParentArrow.setBackgroundResource(expandIcon)
                                    //是否开启多选 决定了展开view是否可见
                                    flScbGroupParent.isVisible = !singleMode
                                    // 只是显示选中未选中状态 所以禁用它自身的点击事件
                                    scbGroupParent.setClickable(false)
                                    // 子项全部选中时父项才显示选中
                                    var checkedResult = true
                                    // A logical AND over all children: with three children of
                                    // which one is unchecked the result is false, and a group with
                                    // no children shows as checked because the starting true is
                                    // never cleared.
                                    items.forEach {
                                        checkedResult = checkedResult and it.isChecked
                                    }
                                    scbGroupParent.setChecked(checkedResult, false)
                                }
                            }
                        }

                        R.layout.item_device_group_child -> {
                            getBindingOrNull<ItemDeviceGroupChildBinding>()?.apply {
                                (_data as? DeviceGroupChildUIModel)?.apply {
                                    tvTitle.text = title
                                    // 设置是否有回马枪
                                    ivDeviceVideo.isSelected = hasBackDevice
                                    // 设置选中状态
                                    scbGroupChild.setChecked(isChecked, false)
                                    // 只是显示选中未选中状态 所以禁用它自身的点击事件
                                    scbGroupChild.setClickable(false)
                                    // 是否开启多选是单选框还是多选框
                                    scbGroupChild.setShape(
                                        if (singleMode) SmoothCheckBox.Shape.circular else SmoothCheckBox.Shape.square
                                    )
                                }
                            }
                        }
                    }
                }
                // Clicking the parent's checkbox area flips the whole group: if its box shows
                // checked, every child is unchecked, otherwise every child is checked. The group
                // is expanded first so that its children occupy rows; for a parent at position 3
                // with three children, rows 4, 5 and 6 are set. Each setChecked reaches onChecked,
                // which stores the state on the model and updates ids.
                onClick(R.id.fl_scb_group_parent) {
                    getBindingOrNull<ItemDeviceGroupParentBinding>()?.apply {
                        (_data as? DeviceGroupParentUIModel)?.apply {
                            // 判断反选逻辑
                            if (scbGroupParent.isChecked) {
                                // 未展开的先展开
                                if (!itemExpand) {
                                    expandOrCollapse()
                                }
                                // 设置里边所有子项的选择
                                items.forEachIndexed { index, childUIModel ->
                                    childUIModel.isChecked = false
                                    this@setup.setChecked(
                                        layoutPosition + index + 1, childUIModel.isChecked
                                    )
                                }
                                // Sets the parent's box directly so it shows the new state before
                                // the next bind recomputes it from the children.
                                scbGroupParent.setChecked(false)
                            } else {
                                // 未展开的先展开
                                if (!itemExpand) {
                                    expandOrCollapse()
                                }
                                // 设置里边所有子项的选择
                                items.forEachIndexed { index, childUIModel ->
                                    childUIModel.isChecked = true
                                    this@setup.setChecked(
                                        layoutPosition + index + 1, childUIModel.isChecked
                                    )
                                }
                                scbGroupParent.setChecked(true)
                            }
                        }
                    }
                }
                // Whole-row clicks: a parent row toggles its expansion, and a child row toggles
                // its own check.
                onClick(R.id.item) {
                    when (itemViewType) {
                        R.layout.item_device_group_parent -> {
                            // Expanding or collapsing shifts the positions of the rows that
                            // follow. When the group is now expanded, the loop below checks each
                            // child again at its new position, using the state stored on the child model.
                            expandOrCollapse()
                            // 设置里边所有子项的选择
                            (_data as? DeviceGroupParentUIModel)?.takeIf { it.itemExpand }?.let { data ->
                                data.items.forEachIndexed { index, childUIModel ->
                                    this@setup.setChecked(
                                        layoutPosition + index + 1, childUIModel.isChecked
                                    )
                                }
                            }
                        }

                        R.layout.item_device_group_child -> {
                            // The current state is read from the model rather than the view,
                            // because the model is what onChecked and the bind step keep up to
                            // date; the row is then set to the opposite.
                            val isSelected = getModel<DeviceGroupChildUIModel>().isChecked
                            this@setup.setChecked(layoutPosition, !isSelected)
                            if (isSelected) {
                                this@setup.setChecked(layoutPosition, false)
                            } else {
                                this@setup.setChecked(layoutPosition, true)
                            }
                        }
                    }
                }
                // index is the adapter position of the toggled row, and only child rows are set
                // checked, so the model read here is a child. notifyDataSetChanged rebinds every
                // row so that parent boxes recompute their all-children state. ids is a set, so
                // adding an id already present or removing an absent one changes nothing.
                onChecked { index, isChecked, isAllChecked ->
                    getModel<DeviceGroupChildUIModel>(index).let {
                        it.isChecked = isChecked
                        notifyDataSetChanged()
                        if (isChecked) {
                            ids.add(it.deviceId)
                        } else {
                            ids.remove(it.deviceId)
                        }
                    }
                }
            }
            // Turns on multiple selection: parent checkbox areas are shown and child boxes are
            // drawn square instead of circular.
            rv.bindingAdapter.singleMode = false

            // Pull-to-refresh and the first autoRefresh both reload the device groups for userId;
            // on failure the page shows its error state.
            page.onRefresh {
                mViewModel?.queryGrantDeviceList(userId, {
                    this@DeviceAuthorizationFragment.mViewBinding?.apply {
                        // Replaces the whole list with the returned items, so the check states
                        // come from the response.
                        rv.setModels(it)
                        // 按子项选中状态同步设备号集合
                        it.forEach { item ->
                            if (item is DeviceGroupParentUIModel) {
                                // Children that arrive checked land in ids without any tap, so
                                // they are sent on confirm unless the user unchecks them; only
                                // children nested in parent models are read.
                                item.items.forEach { child ->
                                    if (child.isChecked) {
                                        ids.add(child.deviceId)
                                    } else {
                                        ids.remove(child.deviceId)
                                    }
                                }
                            }
                        }
                        // Content is shown only after ids has been synced, so the list and the set
                        // agree when the user first sees it.
                        page.showContent()
                    }
                }, { code, msg ->
                    page.showError()
                })
            }.autoRefresh()

            itemGrantTime.tvStartTime.onClick {
                attachSelectStartTime()
            }
            // The end picker's lower bound is built from startTime, so it cannot open before a
            // start is chosen; the toast tells the user so.
            itemGrantTime.tvEndTime.onClick {
                if (startTime == null) {
                    "请先选择开始时间！".toast()
                    return@onClick
                }
                attachSelectEndTime()
            }


            // Runs after the time fields' listeners are attached, putting the controls into the
            // long-term state that matches the default of isLongDurationSelection.
            selectLongDuration()

            // The two options behave like a radio pair: each click routine checks its own box and
            // unchecks the other.
            itemGrantTime.checkboxSelectDuration.setOnClickListener {
                selectDateTime()
            }

            itemGrantTime.checkboxLongDuration.setOnClickListener {
                selectLongDuration()
            }

            // With a null userId the tap is ignored; otherwise the ids as they stand at that
            // moment are sent.
            stvSure.onClick {
                if (userId != null) {
                    grantDevicesToSomeOne(userId, ids)
                }
            }
        }
    }

    /**
     * 授权设备给用户
     */
    fun grantDevicesToSomeOne(userId: String, deviceIds: Set<Int>) {
        // Range mode needs both ends. In long-term mode selectLongDuration has cleared both times,
        // so grant receives null for start and end.
        if (!isLongDurationSelection && (startTime == null || endTime == null)) {
            "请选择授权时间！".toast()
            return
        }
        if (mViewModel != null && mViewBinding != null) {
            // The result comes back through the success observer set up in bindObserver.
            mViewModel!!.grant(userId, deviceIds, startTime, endTime)
        }
    }

    /**
     * 选择区间时间
     */
    fun selectDateTime() {
        // Makes the start and end fields tappable again. Picked times are kept, but after a switch
        // from long term they are null until chosen again.
        mViewBinding?.apply {
            itemGrantTime.checkboxLongDuration.getCheckBox().isChecked = false
            itemGrantTime.checkboxSelectDuration.getCheckBox().isChecked = true
            itemGrantTime.tvStartTime.isClickable = true
            itemGrantTime.tvEndTime.isClickable = true
        }
        // From here, grantDevicesToSomeOne insists on both times being set.
        isLongDurationSelection = false
    }

    /**
     * 选着长期授权 选择后清空 startTime与endTime
     */
    fun selectLongDuration() {
        mViewBinding?.apply {
            itemGrantTime.checkboxLongDuration.getCheckBox().isChecked = true
            itemGrantTime.checkboxSelectDuration.getCheckBox().isChecked = false
            itemGrantTime.tvStartTime.isClickable = false
            itemGrantTime.tvEndTime.isClickable = false
            // Restores the placeholder labels so no stale picked time is shown once the times are
            // cleared.
            itemGrantTime.tvStartTime.text = "开始时间"
            itemGrantTime.tvEndTime.text = "结束时间"
        }
        isLongDurationSelection = true
        // Clearing both times is what makes long term reach grant as nulls.
        startTime = null
        endTime = null
    }

    /**
     * 选择结束时间
     */
    fun attachSelectEndTime() {
        // Needs a host activity; when there is none, no picker opens.
        activity?.let { activity ->
            DateTimePicker(activity).apply {
                setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                wheelLayout?.setDateMode(0)
                wheelLayout?.setTimeMode(0)
                wheelLayout?.setDateLabel(
                    getString(com.android.xg.sdk.R.string.elab_date_year),
                    getString(com.android.xg.sdk.R.string.elab_date_month),
                    getString(com.android.xg.sdk.R.string.elab_date_day)
                )
                wheelLayout?.setTimeLabel(
                    getString(com.android.xg.sdk.R.string.elab_date_hour),
                    getString(com.android.xg.sdk.R.string.elab_date_min),
                    getString(com.android.xg.sdk.R.string.elab_date_sec)
                )

                // Built from startTime, which the click handler has checked is non-null; it is the
                // earliest date and time the end can take.
                val startYear = DatimeEntity()
                startYear.setTime(TimeEntity.target(startTime))
                startYear.setDate(DateEntity.target(startTime))

                // Dates run from the start to 24 months ahead, with now as the first selection.
                wheelLayout?.setRange(
                    startYear,
                    DatimeEntity.monthOnFuture(24),
                    DatimeEntity.now()
                )

                // These locals shadow the fields: startTime here is the start's time of day, and
                // endTime is 23:59:59, the latest time on any day.
                val startTime = startYear.time
                val endTime = TimeEntity.target(23, 59, 59)

                // The first time-of-day range, from the start's time to the end of the day.
                wheelLayout?.timeWheelLayout?.setRange(
                    startTime,
                    endTime,
                    TimeEntity.now()
                )

                wheelLayout?.dateWheelLayout?.setOnDateSelectedListener { _, year, month, day ->
                    val timeStr: String = "$year-$month-$day 00:00:00"
                    // Parses midnight of the selected day so that TimeUtils.isToday can compare it
                    // with the current day.
                    val millis = TimeUtils.getMillis(timeStr, 0L, 1000)
                    val isToday: Boolean = TimeUtils.isToday(millis)

                    // On the start day the start's time of day stays the lower bound. Other days
                    // have no lower bound, and the end time is never capped at the current moment.
                    val minTime = if (year == startYear.date.year && month == startYear.date.month &&
                        day == startYear.date.day) startTime else null
                    // Today caps the time at 23:59:59, and other days have no upper bound. For
                    // example, with a start at 14:30 and today chosen as the start day, the end's
                    // time runs from 14:30 to 23:59:59.
                    if (isToday) {
                        wheelLayout?.timeWheelLayout?.setRange(
                            minTime,
                            endTime,
                            TimeEntity.now()
                        )
                    } else {
                        wheelLayout?.timeWheelLayout?.setRange(
                            minTime,
                            null,
                            TimeEntity.now()
                        )
                    }
                }

                //region
                wheelLayout?.setTextColor(Color.BLACK)
                wheelLayout?.setIndicatorEnabled(true)
                wheelLayout?.setCurtainColor(Color.BLACK)
                wheelLayout?.yearLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.monthLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.dayLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.hourLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.minuteLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.secondLabelView?.setTextColor(Color.GRAY)
                //endregion

                setOnDatimePickedListener { date, year, month, day, hour, minute, second ->
                    mViewBinding?.itemGrantTime?.tvEndTime?.text =
                        String.format("%04d/%02d/%02d %02d:%02d", year, month, day, hour, minute)
                    // Stores the full Date from the picker, seconds included, while the label
                    // shows only up to minutes, for example 9 h 5 min shown as 09:05.
                    this@DeviceAuthorizationFragment.endTime = date
                }

            }.show()
        }
    }

    /**
     * 选中开始时间
     */
    fun attachSelectStartTime() {
        // Like the end picker, this opens only while there is a host activity.
        activity?.let { activity ->
            DateTimePicker(activity).apply {
                setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
                wheelLayout?.setDateMode(0)
                wheelLayout?.setTimeMode(0)
                wheelLayout?.setDateLabel(
                    getString(com.android.xg.sdk.R.string.elab_date_year),
                    getString(com.android.xg.sdk.R.string.elab_date_month),
                    getString(com.android.xg.sdk.R.string.elab_date_day)
                )
                wheelLayout?.setTimeLabel(
                    getString(com.android.xg.sdk.R.string.elab_date_hour),
                    getString(com.android.xg.sdk.R.string.elab_date_min),
                    getString(com.android.xg.sdk.R.string.elab_date_sec)
                )

                // Start dates run from 12 months back to 12 months ahead, with now as the first
                // selection; no other value bounds the start.
                wheelLayout?.setRange(
                    DatimeEntity.monthOnFuture(-12),
                    DatimeEntity.monthOnFuture(12),
                    DatimeEntity.now()
                )

                // Times are open until a day is selected.
                wheelLayout?.timeWheelLayout?.setRange(
                    null,
                    null,
                    TimeEntity.now()
                )
                wheelLayout?.dateWheelLayout?.setOnDateSelectedListener { _, year, month, day ->
                    val timeStr: String = "$year-$month-$day 00:00:00"
                    val millis = TimeUtils.getMillis(timeStr, 0L, 1000)
                    val isToday: Boolean = TimeUtils.isToday(millis)

                    // On today the latest start is the current moment, so a later time today
                    // cannot be chosen; on any other day, past or future, the whole day is open.
                    if (isToday) {
                        wheelLayout?.timeWheelLayout?.setRange(
                            null,
                            TimeEntity.target(Date()),
                            TimeEntity.now()
                        )
                    } else {
                        wheelLayout?.timeWheelLayout?.setRange(
                            null,
                            null,
                            TimeEntity.now()
                        )
                    }
                }

                //region
                wheelLayout?.setTextColor(Color.BLACK)
                wheelLayout?.setIndicatorEnabled(true)
                wheelLayout?.setCurtainColor(Color.BLACK)
                wheelLayout?.yearLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.monthLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.dayLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.hourLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.minuteLabelView?.setTextColor(Color.GRAY)
                wheelLayout?.secondLabelView?.setTextColor(Color.GRAY)
                //endregion

                setOnDatimePickedListener { date, year, month, day, hour, minute, second ->
                    mViewBinding?.itemGrantTime?.tvStartTime?.text =
                        String.format("%04d/%02d/%02d %02d:%02d", year, month, day, hour, minute)
                    // Setting startTime leaves endTime as it was; the end picker reads this value
                    // the next time it opens.
                    this@DeviceAuthorizationFragment.startTime = date
                }

            }.show()
        }
    }
}
