package com.android.xg.elab.model.bean

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
class CitiesBean(
    var cityId: Int = 0,
    var code: String = "",
    var cityName: String = "",
    var provinceId: Int = 0
) : Serializable {
}
