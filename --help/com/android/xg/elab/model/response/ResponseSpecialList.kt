package com.android.xg.elab.model.response

/**
 * Unlike its sibling types, this is not Serializable; consultationTime may be null.
 */
data class ResponseSpecialList (
    var catheterRoomId: Int,
    var catheterRoomName: String,
    var inConsultation: Boolean,
    var consultationTime: String?,
    var specialist: List<ResponseUserProfileInfo>
)
