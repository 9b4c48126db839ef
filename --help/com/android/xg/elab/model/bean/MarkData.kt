package com.android.xg.elab.model.bean

import java.io.Serializable

/**
 * Each instance gets its own new empty list by default, and String elements keep it serializable.
 */
data class MarkData(val data: MutableList<String> = mutableListOf()) : Serializable {


}
