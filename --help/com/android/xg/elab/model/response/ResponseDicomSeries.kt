package com.android.xg.elab.model.response

/**
 * Same series fields as ResponseDicomReal, without the study or patient identifiers.
 */
data class ResponseDicomSeries(
    var seriesInstanceUid: String,
    var seriesNumber: String,
    var modality: String,
    var seriesDescription: String,
    var numberOfInstances: Int,
    var thumbnail: String
)
