package com.android.xg.elab.model.response

/**
 * caseId may be null while caseName is declared non-null.
 */
data class ResponseEBSPatientResourceBean(
        var caseId: String?,
        val caseName: String
)
