package com.android.xg.elab.model.response

/**
 * Series fields plus study and patient ids; equality compares every field.
 */
data class ResponseDicomReal(
    var studyInstanceUid: String,
    var patientId: String,
    var patientName: String,
    var seriesInstanceUid: String,
    var seriesNumber: String,
    var modality: String,
    var seriesDescription: String,
    var numberOfInstances: Int,
    var thumbnail: String
)
