package com.android.xg.elab.business.device

import androidx.databinding.BaseObservable
import com.android.xg.sdk.model.HikvisionDevice
import com.drake.brv.item.ItemExpand

data class DeviceGroupChildUIModel(
    var title: String,
    var isChecked: Boolean = false,
    var device: HikvisionDevice?,
    var deviceId: Int = 0,
    var hasBackDevice: Boolean = false,
    override var itemExpand: Boolean = false,
    override var itemGroupPosition: Int = 0
) : BaseObservable(), ItemExpand {
    /**
     * Children are leaves. A null sublist means there is nothing under this item to expand.
     */
    override fun getItemSublist(): List<Any>? {
        return null
    }
}
