/*
 * Shows devices as expandable groups in a refreshable list and lets the user check up to six
 * children, either one at a time or a whole group at once. Clicks on a child or on a group's
 * checkbox area call the adapter's setChecked, whose onChecked callback writes the state back into
 * the child model and rebinds the list, so each parent recomputes its checkbox from its children.
 * The host supplies a refresh listener, pushes loaded items through addData, and reads the result
 * with getSelectDevice, which also sets isMultiCatheterRoom.
 */
package com.android.xg.elab.business.device

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ItemDeviceGroupChildBinding
import com.android.xg.elab.databinding.ItemDeviceGroupParentBinding
import com.android.xg.elab.databinding.LayoutDeviceSelectBinding
import com.android.xg.sdk.model.HikvisionDevice
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.androidx.widget.SmoothCheckBox
import com.telnono.arch.tooltip.toast

class DeviceSelectView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    /**
     * Upper bound on the adapter's checkedCount; every path that checks a child tests it before
     * checking.
     */
    private val MaxDevice = 6
    private val binding = LayoutDeviceSelectBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Called on each pull or automatic refresh; while it is null, a refresh calls nothing.
     */
    private var listener: (() -> Unit)? = null

    // Set by getSelectDevice when the selected devices belong to more than one catheter room
    var isMultiCatheterRoom = false

    init {
        // Checkboxes are made non-clickable so taps reach the row or its frame, and all check
        // state flows through setChecked and onChecked.
        binding.rv.linear().setup {
            addType<DeviceGroupParentUIModel>(R.layout.item_device_group_parent)
            addType<DeviceGroupChildUIModel>(R.layout.item_device_group_child)
            onBind {
                when (itemViewType) {
                    R.layout.item_device_group_parent -> {
                        getBindingOrNull<ItemDeviceGroupParentBinding>()?.run {
                            getModelOrNull<DeviceGroupParentUIModel>()?.run {
                                tvTitle.text = title
                                ivGroupParentArrow.setBackgroundResource(expandIcon)
                                flScbGroupParent.visibility = if (singleMode) View.GONE else View.VISIBLE
                                scbGroupParent.isClickable = false
                                // The parent shows checked only when every child is checked, so a
                                // group with no children shows checked.
                                var allChecked = true
                                items.forEach { item ->
                                    allChecked = allChecked and item.isChecked
                                }
                                scbGroupParent.setChecked(allChecked, false)
                            }
                        }
                    }

                    R.layout.item_device_group_child -> {
                        getBindingOrNull<ItemDeviceGroupChildBinding>()?.run {
                            getModelOrNull<DeviceGroupChildUIModel>()?.run {
                                tvTitle.text = title
                                ivDeviceVideo.isSelected = hasBackDevice
                                scbGroupChild.setChecked(isChecked, false)
                                scbGroupChild.isClickable = false
                                scbGroupChild.setShape(if (singleMode) SmoothCheckBox.Shape.circular else SmoothCheckBox.Shape.square)
                            }
                        }
                    }
                }
            }
            // Children occupy the positions right after their expanded parent, so the group is
            // expanded first and child index i maps to layoutPosition + i + 1.
            onClick(R.id.fl_scb_group_parent) {
                getBindingOrNull<ItemDeviceGroupParentBinding>()?.run {
                    getModelOrNull<DeviceGroupParentUIModel>()?.run {
                        if (scbGroupParent.isChecked) {
                            if (!itemExpand) expandOrCollapse()
                            items.forEachIndexed { index, model ->
                                model.isChecked = false
                                setChecked(layoutPosition + index + 1, model.isChecked)
                            }
                            scbGroupParent.setChecked(false)
                        } else {
                            // Example: with 4 already checked and a group of 3, two children get
                            // checked, the third pass sees 6, shows the toast and returns, leaving
                            // the parent box unchecked.
                            if (checkedCount >= MaxDevice) {
                                toast("最多只能选择${MaxDevice}个信号！")
                                return@onClick
                            }
                            if (!itemExpand) expandOrCollapse()
                            items.forEachIndexed { index, model ->
                                if (checkedCount >= MaxDevice) {
                                    toast("最多只能选择${MaxDevice}个信号！")
                                    return@onClick
                                }
                                model.isChecked = true
                                setChecked(layoutPosition + index + 1, model.isChecked)
                            }
                            scbGroupParent.setChecked(true)
                        }
                    }
                }
            }
            // Tapping a parent only toggles expansion; tapping a child toggles its check and
            // refuses a new check once the limit is reached.
            onClick(R.id.item) {
                when (itemViewType) {
                    R.layout.item_device_group_parent -> {
                        expandOrCollapse()
                    }
                    R.layout.item_device_group_child -> {
                        val model = getModel<DeviceGroupChildUIModel>()
                        if (model.isChecked) {
                            setChecked(layoutPosition, false)
                        } else {
                            if (checkedCount >= MaxDevice) {
                                toast("最多只能选择${MaxDevice}个信号！")
                                return@onClick
                            }
                            setChecked(layoutPosition, true)
                        }
                    }
                }
            }
            // Maps the adapter position back to the header, model or footer list that holds it,
            // stores the state on that item if it is a child model, and rebinds everything so
            // parent checkboxes reflect the change.
            onChecked { position, checked, _ ->
                val model = when {
                    isHeader(position) -> headers[position] as? DeviceGroupChildUIModel
                    isFooter(position) -> footers[position - headerCount - modelCount] as? DeviceGroupChildUIModel
                    else -> models?.getOrNull(position - headerCount) as? DeviceGroupChildUIModel
                }
                model?.isChecked = checked
                notifyDataSetChanged()
            }
        }

        // autoRefresh starts a refresh as soon as the view is built, before the host can have set
        // a listener.
        binding.page.onRefresh { listener?.invoke() }.autoRefresh()
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * An empty list switches the page to its empty state without replacing the models already
     * shown.
     */
    fun addData(data: List<Any?>) {
        binding.run {
            if (data.isEmpty()) {
                page.showEmpty()
            } else {
                rv.setModels(data)
                page.showContent()
            }
        }
    }

    /**
     * Collects devices from checked child models, skipping models without a device, then flags
     * whether they span more than one room.
     */
    fun getSelectDevice(): MutableList<HikvisionDevice> {
        // Reset on each call so a flag from an earlier selection never survives.
        isMultiCatheterRoom = false
        val devices = mutableListOf<HikvisionDevice>()
        val checkedModels = binding.rv.bindingAdapter.getCheckedModels<Any>()
        checkedModels.forEach {
            val model = it as DeviceGroupChildUIModel
            model.device?.let(devices::add)
        }

        // With nothing selected, the empty list is returned and the flag stays false.
        if (devices.isEmpty()) {
            return devices
        }

        // Every selected device is compared against the room of the first selected device.
        val firstDevice = devices[0]
        val catheterRoomName = firstDevice.catheterRoomName

        // Example: rooms A, A, B set the flag at the third device; a single device, or all devices
        // in A, leaves it false.
        for (device in devices) {
            if (catheterRoomName != device.catheterRoomName) {
                isMultiCatheterRoom = true
                break
            }
        }

        return devices
    }
}
