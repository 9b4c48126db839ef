package com.android.xg.elab.business.device

import androidx.databinding.BaseObservable
import com.android.xg.elab.R
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition

data class DeviceGroupParentUIModel(
    val title: String,
    //区分远程会诊
    val inConsultation: Boolean = false,
    val items: MutableList<DeviceGroupChildUIModel> = mutableListOf(),
) : BaseObservable(), ItemExpand, ItemPosition {

    override var itemExpand: Boolean = false
        set(value) {
            field = value
            // Refreshes every bound property, so expandIcon, which is derived from itemExpand, is
            // re-read after each toggle.
            notifyChange()
        }

    override fun getItemSublist(): List<DeviceGroupChildUIModel> {
        // Returns the live list itself, so changes to items show up as the children when the group
        // expands.
        return items
    }

    val expandIcon: Int
        get() = if (itemExpand) R.drawable.ic_arrow_expand else R.drawable.ic_arrow_collapse

    override var itemPosition: Int = 0
    override var itemGroupPosition: Int = 0
}
