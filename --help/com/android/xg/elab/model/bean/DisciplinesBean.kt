package com.android.xg.elab.model.bean

import androidx.databinding.BaseObservable

/**
 * disciplines stays null until set, so readers must handle null.
 */
data class DisciplinesBean(
    var disciplineCategoryId: Int = 0,
    var name: String = "",
    var disciplines: List<Disciplines>? = null,
    var checked: Boolean = false
) : BaseObservable()
