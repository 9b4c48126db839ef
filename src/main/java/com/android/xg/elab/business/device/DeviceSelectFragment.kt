/*
 * Lets the user pick devices or a saved link from a list and hands the choice back to the
 * launching activity as a result before finishing it. init reads launch flags from the activity
 * intent, wires the toolbar menu action that gathers every checked child row into a device array,
 * and chooses which view model query the page refresh runs. bindObserver pushes each emitted
 * device list into the RecyclerView, whose adapter draws five row types and keeps parent
 * checkboxes, child checks and the MaxDevice limit in step. SelectTime is shared between the
 * playback time picker and the menu action. Taps and long presses in the nested horizontal link
 * list lead to toSelectLink and toUpdate.
 */
package com.android.xg.elab.business.device

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabRootFragment
import com.android.xg.elab.databinding.FragmentDeviceSelectBinding
import com.android.xg.elab.databinding.ItemDeviceGroupChildBinding
import com.android.xg.elab.databinding.ItemDeviceGroupParentBinding
import com.android.xg.elab.databinding.ItemDeviceLinkBinding
import com.android.xg.elab.databinding.ItemDeviceLinkEnterBinding
import com.android.xg.elab.databinding.ItemHoverHeaderDeviceBinding
import com.android.xg.elab.databinding.ItemHoverHeaderLinkBinding
import com.android.xg.elab.model.response.ELabShortCutItem
import com.android.xg.elab.viewmodel.ELabViewModel
import com.android.xg.sdk.manager.ELabLayoutManagerRestore
import com.android.xg.sdk.model.HikvisionDevice
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.androidx.picker.wheelpicker.DateTimePicker
import com.telnono.androidx.picker.wheelpicker.entity.DatimeEntity
import com.telnono.androidx.picker.wheelpicker.entity.TimeEntity
import com.telnono.androidx.widget.SmoothCheckBox
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.KeyboardUtils
import com.telnono.arch.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Date

/**
 * Hilt injects this fragment, with ELabRootFragment named as its base; the type arguments are the
 * view model and view binding types behind mViewModel and mViewBinding.
 */
@AndroidEntryPoint(ELabRootFragment::class)
class DeviceSelectFragment :
    Hilt_DeviceSelectFragment<ELabViewModel, FragmentDeviceSelectBinding>() {

    /**
     * Upper bound on checked child rows, tested before each new check in the row click and group
     * checkbox handlers and shown in the limit toast.
     */
    private val MaxDevice: Int = 6

    /**
     * Every emission replaces all rows of the list; an empty list switches the page to its empty
     * state instead, and buriedViewModel.getDeviceList() runs after each emission either way.
     */
    override fun bindObserver() {
        mViewBinding?.run {
            mViewModel?.devices?.observe(this@DeviceSelectFragment) {
                if (it.isEmpty()) {
                    page.showEmpty()
                } else {
                    rv.models = it
                    page.showContent()
                }

                buriedViewModel.getDeviceList()
            }
        }
    }

    /**
     * The flags read here are captured by the menu, refresh and bind lambdas below, so they hold
     * their launch values for the fragment's whole life.
     */
    override fun init(root: View) {
        val isSingleDevice = requireActivity().intent.getBooleanExtra(
            "isSingleDevice", true
        )
        val isPlayBack = requireActivity().intent.getBooleanExtra(
            "isPlayBack", false
        )
        val isShowTimePicker = requireActivity().intent.getBooleanExtra(
            "isShowTimePicker", false
        )

        // This is an Int array that stays null when the extra is absent; it is passed unchanged to
        // the consultation queries in the refresh handler.
        val isConsultation = requireActivity().intent.getIntArrayExtra(
            "IS_CONSULATION"
        )

        val isConsultationMode = requireActivity().intent.getBooleanExtra(
            "IS_CONSULATION_MODE", false
        )

        val isShowConsultationStatusMode = requireActivity().intent.getBooleanExtra(
            "IS_SHOW_CONSULATION_STATUS_MODE", false
        )

        val selectPlayBackSponser = requireActivity().intent.getStringExtra(
            "SELECT_PLAY_BACK_SPONER"
        )

        setToolBar(
            title = getString(R.string.elab_device_select_list),
            titleTextColor = R.color.color_elab_toolbar_title,
            titleBackColor = R.color.color_elab_toolbar,
            statusBarColor = R.color.color_elab_toolbar,
            menuTitle = getString(R.string.elab_device_select_list_right_title),
            menuIcon = R.drawable.icon_back_white,
            onMenuClick = {
                mViewBinding?.run {
                    // The result relies on only child rows ever being checked, since each checked
                    // model is cast to DeviceGroupChildUIModel; a missing adapter skips the block,
                    // but an empty selection still finishes with an empty array.
                    rv.bindingAdapter?.getCheckedModels<Any>()?.run {
                        val devices = arrayListOf<HikvisionDevice>()
                        val intent = Intent()
                        for (item in this) {
                            val deviceChild = item as DeviceGroupChildUIModel
                            deviceChild.device?.let {
                                devices.add(it)
                            }
                        }

                        if (isShowTimePicker) {
                            // Zero means no time was picked, so it falls back to two minutes
                            // before now, e.g. now 1,000,000,000 ms gives 999,880,000 ms.
                            if (SelectTime == 0L) {
                                SelectTime = System.currentTimeMillis() - (2 * 60 * 1000L)
                            }

                            intent.putExtra("SELECT_PLAY_BACK_TIME", SelectTime)
                        }

                        // The device list becomes a typed array passed as a Serializable extra
                        // under SELECTED_DEVICE, next to the isSingleDevice flag that was
                        // received.
                        intent.putExtra(
                            DeviceSelectActivity.SELECTED_DEVICE,
                            devices.toTypedArray() as Serializable
                        )

                        intent.putExtra(
                            "isSingleDevice", isSingleDevice
                        )

                        // The result code is DeviceSelectActivity.SELECT_DEVICE_RESULT rather than
                        // Activity.RESULT_OK, so the caller must test for that value.
                        requireActivity().setResult(
                            DeviceSelectActivity.SELECT_DEVICE_RESULT, intent
                        )

                        requireActivity().finish()
                    }
                }
            }
        )

        mViewBinding?.run {
            // Outside consultation mode the general device query runs, limited to playback devices
            // when the time picker is shown; in consultation mode playback uses the V2 query with
            // the sponsor extra, while live view queries by ids. showLoading starts the first
            // load.
            page.onRefresh {
                if (!isConsultationMode) {
                    mViewModel?.getDeviceFromServer(
                        isPlayBack = isPlayBack, onlyReturnPlayBackDevice = isShowTimePicker
                    )
                } else {
                    if (isPlayBack) {
                        mViewModel?.getDeviceFromServerByIdsV2(
                            selectPlayBackSponser, isConsultation, isPlayBack
                        )
                    } else {
                        mViewModel?.getDeviceFromServerByIds(isConsultation, false)
                    }
                }
            }.showLoading()
        }

        // The playback time row is shown only when isPlayBack and isShowTimePicker are both true;
        // in every other case it is hidden.
        if (isPlayBack) {
            if (isShowTimePicker) {
                mViewBinding?.llSelectPlayback?.visibility = View.VISIBLE
                mViewBinding?.tvSelectPlaybackTime?.setOnClickListener {
                    showTimePicker()
                }
            } else {
                mViewBinding?.llSelectPlayback?.visibility = View.GONE
            }
        } else {
            mViewBinding?.llSelectPlayback?.visibility = View.GONE
        }

        mViewBinding?.let { binding ->
            binding.rv.linear().setup {
                addType<LinkHoverHeaderModel>(R.layout.item_hover_header_link)
                addType<LinkTitleUIModel>(R.layout.item_device_link_enter)
                addType<DeviceHoverHeaderModel>(R.layout.item_hover_header_device)
                addType<DeviceGroupParentUIModel>(R.layout.item_device_group_parent)
                addType<DeviceGroupChildUIModel>(R.layout.item_device_group_child)

                // Runs once per created holder; only link-enter rows bind here, so only they get a
                // horizontal adapter, set up once and then refilled by onBind.
                onCreate {
                    val linkEnter = getViewBindingOrNull<ItemDeviceLinkEnterBinding>(this) ?: return@onCreate
                    linkEnter.rv.linear(RecyclerView.HORIZONTAL).setup {
                        addType<LinkUIModel>(R.layout.item_device_link)
                        onBind {
                            val view = getViewBindingOrNull<ItemDeviceLinkBinding>(this) ?: return@onBind
                            getModelOrNull<LinkUIModel>()?.let {
                                view.run {
                                    // Links are numbered from one, so the row at layoutPosition 0
                                    // gets the link label followed by 1.
                                    tvLinkTitle.text =
                                        getString(R.string.elab_device_select_list_link) + (layoutPosition + 1)
                                    tvLinkName.text = it.item.name
                                }
                            }
                        }
                        // A debounced tap returns the link as the result, and a long press opens
                        // the rename and delete dialog.
                        onFastClick(R.id.cl_link) {
                            getModelOrNull<LinkUIModel>()?.let {
                                toSelectLink(it)
                            }
                        }
                        onLongClick(R.id.cl_link) {
                            getModelOrNull<LinkUIModel>()?.let {
                                toUpdate(it.item)
                            }
                        }
                    }
                }

                onBind {
                    if (itemViewType == R.layout.item_hover_header_link) {
                        val view = getViewBindingOrNull<ItemHoverHeaderLinkBinding>(this) ?: return@onBind
                        getModelOrNull<LinkHoverHeaderModel>()?.let {
                            view.tvTitle.text = it.title
                        }
                    } else if (itemViewType == R.layout.item_device_link_enter) {
                        val view = getViewBindingOrNull<ItemDeviceLinkEnterBinding>(this) ?: return@onBind
                        getModelOrNull<LinkTitleUIModel>()?.let { model ->
                            if (model.items.isEmpty()) {
                                view.stateItem.showEmpty()
                            } else {
                                view.stateItem.showContent()
                                view.rv.models = model.items
                            }
                        }
                    } else if (itemViewType == R.layout.item_hover_header_device) {
                        val view = getViewBindingOrNull<ItemHoverHeaderDeviceBinding>(this) ?: return@onBind
                        getModelOrNull<DeviceHoverHeaderModel>()?.let {
                            view.tvTitle.text = it.title
                        }
                    } else if (itemViewType == R.layout.item_device_group_parent) {
                        val view = getViewBindingOrNull<ItemDeviceGroupParentBinding>(this) ?: return@onBind
                        getModelOrNull<DeviceGroupParentUIModel>()?.let { model ->
                            if (isShowConsultationStatusMode) {
                                view.tvConsultationStatus.visibility =
                                    if (model.inConsultation) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                            } else {
                                view.tvConsultationStatus.visibility =
                                    View.GONE
                            }

                            view.tvTitle.text = model.title
                            view.ivGroupParentArrow.setBackgroundResource(model.expandIcon)

                            // The group checkbox is hidden in single mode, so whole groups can be
                            // checked only in multi mode.
                            if (!singleMode) {
                                view.flScbGroupParent.visibility = View.VISIBLE
                            } else {
                                view.flScbGroupParent.visibility = View.GONE
                            }

                            // The box itself ignores taps, which go to the fl_scb_group_parent
                            // container handler. Its state is derived: checked only when every
                            // child is checked, so a group with no children also shows as checked.
                            view.scbGroupParent.isClickable = false
                            var isAllChecked = true
                            model.items.forEach {
                                isAllChecked = isAllChecked && it.isChecked
                            }
                            view.scbGroupParent.setChecked(isAllChecked, false)
                        }
                    } else if (itemViewType == R.layout.item_device_group_child) {
                        val view = getViewBindingOrNull<ItemDeviceGroupChildBinding>(this) ?: return@onBind
                        getModelOrNull<DeviceGroupChildUIModel>()?.let { model ->
                            view.tvTitle.text = model.title
                            view.ivDeviceVideo.isSelected = model.hasBackDevice
                            view.ivDeviceVideo.visibility = View.VISIBLE
                            view.scbGroupChild.setChecked(model.isChecked, false)
                            view.scbGroupChild.isClickable = false
                            // Circular boxes mark single mode and square ones mark multi mode, the
                            // same singleMode flag that the run block sets from isSingleDevice.
                            view.scbGroupChild.setShape(
                                if (singleMode) {
                                    SmoothCheckBox.Shape.circular
                                } else {
                                    SmoothCheckBox.Shape.square
                                }
                            )
                        }
                    }
                }

                onClick(R.id.tv_to_setting) {
                    toSettingLink()
                }

                // Children are addressed as layoutPosition + index + 1, which assumes the expanded
                // children follow their parent directly. For a parent at 4 with three children
                // that gives 5, 6 and 7, so the group is expanded first when collapsed.
                onClick(R.id.fl_scb_group_parent) {
                    val view = getViewBindingOrNull<ItemDeviceGroupParentBinding>(this)?.scbGroupParent
                        ?: return@onClick
                    getModelOrNull<DeviceGroupParentUIModel>()?.let {
                        if (view.isChecked) {
                            // expandOrCollapse toggles, so calling it only when itemExpand is
                            // false always expands.
                            if (!it.itemExpand) expandOrCollapse()
                            it.items.forEachIndexed { index, item ->
                                item.isChecked = false
                                adapter.setChecked(layoutPosition + index + 1, item.isChecked)
                            }
                            view.isChecked = false
                        } else {
                            // With 4 rows already checked and a group of three, the first two
                            // children are checked, bringing the count to 6, then the toast shows
                            // for the third and the handler returns. The parent box stays
                            // unchecked, and children checked before the stop keep their checks.
                            if (adapter.checkedCount >= MaxDevice) {
                                toast(getString(R.string.elab_device_select_list_max_tips, MaxDevice))
                                return@onClick
                            }

                            if (!it.itemExpand) {
                                expandOrCollapse()
                            }

                            it.items.forEachIndexed { index, item ->
                                if (adapter.checkedCount >= MaxDevice) {
                                    toast(getString(R.string.elab_device_select_list_max_tips, MaxDevice))
                                    return@onClick
                                }

                                item.isChecked = true
                                adapter.setChecked(layoutPosition + index + 1, item.isChecked)
                            }
                            view.isChecked = true
                        }
                    }
                }

                //点击了条目，不是点击了 CheckBox
                onClick(R.id.item) {
                    when (itemViewType) {
                        R.layout.item_device_group_parent -> {
                            getModelOrNull<DeviceGroupParentUIModel>()?.let {
                                expandOrCollapse()
                            }
                        }
                        R.layout.item_device_group_child -> {
                            getModel<DeviceGroupChildUIModel>().let { model ->
                                if (model.isChecked) {
                                    adapter.setChecked(layoutPosition, false)
                                } else {
                                    if (adapter.checkedCount >= MaxDevice) {
                                        toast(getString(R.string.elab_device_select_list_max_tips, MaxDevice))
                                        return@onClick
                                    }
                                    adapter.setChecked(layoutPosition, true)
                                }
                            }
                        }
                    }
                }

                //同步选中状态到数据模型
                onChecked { position, isChecked, isAllChecked ->
                    val checkedModel = if (isHeader(position)) {
                        headers[position] as? DeviceGroupChildUIModel
                    } else if (isFooter(position)) {
                        val footerIndex = position - headerCount - modelCount
                        footers[footerIndex] as? DeviceGroupChildUIModel
                    } else {
                        models?.getOrNull(position - headerCount) as? DeviceGroupChildUIModel
                    }
                    checkedModel?.isChecked = isChecked
                    // A full rebind is needed because each parent checkbox is recomputed in onBind
                    // from its children's isChecked flags.
                    notifyDataSetChanged()
                }
            }.run {
                //单选/多选模式
                singleMode = isSingleDevice
                //关闭手风琴模式
                singleExpandMode = false
            }
        }
    }

    /**
     * The wheel is set to run from seven days back to two minutes ahead. The time wheel is then
     * limited by the current time, and the limit is reset whenever a date is picked.
     */
    private fun showTimePicker() {
        val picker = DateTimePicker(requireActivity() as Activity)
        picker.setBackgroundColor(1, resources.getColor(com.telnono.arch.R.color.color_whitesmoke))
        picker.wheelLayout?.apply {
            setDateMode(0)
            setTimeMode(1)
            setDateLabel("年", "月", "日")
            setTimeLabel("时", "分", "秒")
            setRange(
                DatimeEntity.dayOnFuture(-7), DatimeEntity.minuteOnFuture(2), DatimeEntity.now()
            )
            timeWheelLayout?.apply {
                setRange(null, TimeEntity.now(), TimeEntity.minuteOnFuture(-2))
            }
            dateWheelLayout?.apply {
                setOnDateSelectedListener { dateWheelLayout, year, month, day ->
                    val date = TimeUtils.getMillis("$year-$month-$day 00:00:00", 0L, 1000)
                    if (TimeUtils.isToday(date)) {
                        timeWheelLayout?.apply {
                            // Today keeps the time wheel limited by the current time; any other
                            // day clears that limit.
                            setRange(null, TimeEntity.target(Date()), TimeEntity.now())
                        }
                    } else {
                        timeWheelLayout?.apply {
                            setRange(null, null, TimeEntity.now())
                        }
                    }
                }
            }
            setTextColor(Color.BLACK)
            setIndicatorEnabled(true)
            setCurtainColor(Color.BLACK)
            yearLabelView?.setTextColor(Color.GRAY)
            monthLabelView?.setTextColor(Color.GRAY)
            dayLabelView?.setTextColor(Color.GRAY)
            hourLabelView?.setTextColor(Color.GRAY)
            minuteLabelView?.setTextColor(Color.GRAY)
            secondLabelView?.setTextColor(Color.GRAY)
        }
        picker.setOnDatimePickedListener { date, year, month, day, hour, minute, second ->
            mViewBinding?.apply {
                // Fields are not zero padded, so month 3 and minute 5 show as 3 and 5 rather than
                // 03 and 05.
                tvSelectPlaybackTime.text = "$year-$month-$day $hour:$minute:$second"
            }
            // The picked instant is stored for the toolbar menu action, which sends it as
            // SELECT_PLAY_BACK_TIME.
            SelectTime = date.time
        }

        picker.show()
    }

    /**
     * Only shows a tip toast and opens no screen.
     */
    private fun toSettingLink() {
        toast(getString(R.string.elab_device_select_list_tips))
    }

    /**
     * Shows a bottom sheet for renaming or deleting a shortcut link. Success reloads the page
     * through autoRefresh, and failures show a toast.
     */
    private fun toUpdate(item: ELabShortCutItem) {
        DialogPlus.newDialog(requireActivity())
            .setGravity(Gravity.BOTTOM)
            .setExpanded(false)
            .setContentBackgroundResource(R.drawable.shape_top_corner)
            .setContentHolder(ViewHolder(R.layout.dialog_layout_update_shortcut))
            .setOnCancelListener {
                KeyboardUtils.hideSoftInput(requireActivity())
            }
            .setOnClickListener { dialog, view ->
                val etContent =
                    dialog.holderView.findViewById<SuperAppCompatEditText>(R.id.et_content)
                when (view.id) {
                    R.id.tv_dialog_sure -> {
                        val content = etContent.getContent()!!
                        // Returning here skips the keyboard hide and dismiss at the end, so the
                        // dialog stays open for another try.
                        if (content.isEmpty()) {
                            toast("快捷方式名称不能为空")
                            return@setOnClickListener
                        }
                        mViewBinding?.apply {
                            mViewModel?.updateShutCutInfo(item.shortcutId, content, {
                                page.autoRefresh()
                            }, {
                                toast("修改失败")
                            })
                        }
                    }
                    R.id.tv_dialog_delete -> {
                        mViewBinding?.apply {
                            // A local link is removed by clearing ELabLayoutManagerRestore and
                            // reloading, with no server call; other links are deleted on the
                            // server by shortcutId.
                            if (item.isLocal) {
                                ELabLayoutManagerRestore.clear()
                                page.autoRefresh()
                            } else {
                                mViewModel?.deleteShutCutInfo(item.shortcutId, {
                                    page.autoRefresh()
                                }, {
                                    toast("删除失败")
                                })
                            }
                        }
                    }
                    else -> {}
                }
                // Any click in the dialog other than an empty-name confirm also ends here and
                // closes the dialog, even before a server update has answered.
                KeyboardUtils.hideSoftInput(requireActivity())
                dialog.dismiss()
            }.create().show()
    }

    /**
     * A local link is returned as it is. Any other link is first replaced by the full shortcut
     * data from queryShutCutInfo, and the result is set and the activity finished only inside that
     * callback.
     */
    private fun toSelectLink(linkUIModel: LinkUIModel) {
        if (linkUIModel.item.isLocal) {
            linkUIModel.item = linkUIModel.item
            val intent = Intent()

            intent.putExtra(
                DeviceSelectActivity.SELECTED_LINK_DEVICE, linkUIModel as Serializable
            )

            requireActivity().setResult(DeviceSelectActivity.SELECT_DEVICE_RESULT, intent)

            requireActivity().finish()
        } else {
            mViewModel?.queryShutCutInfo(linkUIModel.item.shortcutId) {
                Log.i(
                    "queryShutCutInfo",
                    "ScreenType:${it.screenType},Size:${it.items.size}"
                )

                linkUIModel.item = it

                val intent = Intent()

                intent.putExtra(
                    DeviceSelectActivity.SELECTED_LINK_DEVICE,
                    linkUIModel as Serializable
                )

                requireActivity().setResult(DeviceSelectActivity.SELECT_DEVICE_RESULT, intent)

                requireActivity().finish()
            }
        }
    }

    /**
     * Zero means no playback time was picked. The picker writes this value and the menu action
     * reads it, substituting now minus two minutes when it is still zero.
     */
    private var SelectTime = 0L

    override fun enableSaveUIState(): Boolean {
        return false
    }

    // Returns the holder's cached binding of type B, or binds the item view once; null when it is another layout
    private inline fun <reified B : ViewBinding> getViewBindingOrNull(
        holder: BindingAdapter.BindingViewHolder
    ): B? {
        // An empty holder is bound by calling the binding class's static bind(View) by reflection.
        // A mismatched layout fails inside bind and yields null, and because nothing is cached
        // then, later calls for that holder try again.
        return if (holder.viewBinding == null) {
            try {
                val binding = B::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? B
                holder.viewBinding = binding
                binding
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            // A cached binding of another type also yields null, which lets each onBind branch
            // ignore rows that are not its own.
            holder.viewBinding as? B
        }
    }
}
