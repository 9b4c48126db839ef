package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Both fields are non-null and required, and it is Serializable like ResponseCitys.
 */
data class ResponseConsulationResult(var roomId:Int,var groupId:String):Serializable{
}
