package com.android.xg.elab.model.response

/**
 * All fields are mutable and non-null, though items may be empty.
 */
data class DicomBaseResponse(
    var items: List<ResponseDicom>,
    var totalCount: Int ,
    var page: Int ,
    var pageSize: Int ,
    var totalPages: Int ,

    )
