package com.android.xg.elab.model.bean

import androidx.databinding.BaseObservable

/**
 * A plain class, so equality is by identity, not by field values.
 */
class ProvincesBean(
    var provinceId: Int = 0,
    var code: String = "",
    var provinceName: String = "",
    var checked: Boolean = false,
) : BaseObservable()
