package com.android.xg.elab.model.request

/**
 * certUrls is an Array, so generated equals and hashCode compare it by reference.
 */
data class RequestAuth(
    var  realName : String,
    var certUrls : Array<String>,
    var  disciplineId : Int,
    var doctorTitle : Int,
    var cityId : Int,
    var hospitalName : String?,
    var hospitalId : Int?,
    )
