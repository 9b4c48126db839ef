package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Serializable so it can pass through java.io serialization; name has no default, only cityId
 * does.
 */
data class ResponseCitys(var cityId :Int = 0, var name :String): Serializable
