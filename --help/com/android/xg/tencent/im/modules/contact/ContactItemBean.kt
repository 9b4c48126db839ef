package com.android.xg.tencent.im.modules.contact

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * isSelected is the only mutable field and is part of data-class equals and hashCode, so toggling
 * it changes how an item compares and hashes.
 */
data class ContactItemBean(
    val id: String = "",//200435,
    val isStar: Boolean = false,//true,
    val isAuthen: Boolean = false,//true,
    val hospital: String = "",//xxx医院,
    val diagnose: Boolean = true,// false: 未开诊， true:已开诊
    val weight: Int =0,// 200,
    @set:JvmName("setSelectedValue")
    var isSelected: Boolean = false,
    val isBlackList: Boolean  =false,//true,
    val remark: String = "",
    val nickname: String = "",
    val avatarurl: String = "",
    val isGroup: Boolean = false,
    val isFriend: Boolean = true,
    val isEnable: Boolean = true,//是否可以选中
    val drawable: Int = 0,
    val unRead:Int = 0
) : BaseObservable(),
    Serializable {
    /** The setter form that callers use: `item.setSelected(false)`. */
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

}
