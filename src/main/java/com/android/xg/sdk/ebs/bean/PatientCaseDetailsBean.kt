/*
 * Serializable, mutable record holding one patient case with its thumb tacks and materials;
 * addMaterial appends by swapping in a new list.
 */
package com.android.xg.sdk.ebs.bean

import java.io.Serializable

/**
 * 包括病例下所有数据
 */
data class PatientCaseDetailsBean(
    var id: String,
    var authorId: String,
    var caseName: String,
    var createTime: String,
    var beginTime: String?,
    var endTime: String,
    var lastEditTime: String,
    var invalidTime: String,
    var shareStatus: Int,
    var makeStatus: Int,
    var thumbUrl: String,
    var background: String,
    var thumbTacks: MutableList<ThumbTacks>,
    var materials: MutableList<Materials>
) : Serializable {
    fun addMaterial(material: Materials) {
        synchronized(this) {
            // Appending to a copy leaves any previously read list unchanged; holding the lock
            // stops two concurrent calls from overwriting each other's addition.
            materials = materials.toMutableList().also { it.add(material) }
        }
    }
}
