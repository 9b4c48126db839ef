package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * hospitalId defaults to 0, but name must always be supplied.
 */
data class ResponseHospitals(var hospitalId: Int = 0, var name: String) : Serializable
