package com.android.xg.elab.model.response

// 自定义数据类
data class ResponseDicom(
    var studyInstanceUid: String,
    var patientId: String,
    var patientName: String,
    var patientSex: String,
    var patientBirthDate: String,
    var accessionNumber: String,
    var modality: String,
    var studyDate: String,
    var studyTime: String,
    var studyDescription: String,
    var numberOfInstances: Int,
) {
}
