package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * name has no default, so Kotlin generates no no-argument constructor here.
 */
data class ResponseScoreTypes(var enumId:Int=0, var name:String):Serializable
