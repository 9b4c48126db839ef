package com.android.xg.elab.model.bean

/**
 * All fields have defaults, so it can be built with no arguments; an empty name and id 0 then mean
 * unset.
 */
data class HospitalBean(
    var hospitalName: String = "",
    var hospitalId: Int = 0,
)
