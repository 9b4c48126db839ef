package com.android.xg.elab.model.request

/**
 * Holds one non-null flag with no default, so inConsultation must always be given.
 */
data class RequestModifyCatheterRoomStatus(
	var inConsultation:Boolean,
)
