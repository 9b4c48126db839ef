package com.android.xg.elab.model.request

import com.android.xg.elab.profile.ELabProfileManager

/**
 * sdkAppId is read from the current TIM profile when constructed, falling back to 0.
 */
data class RequestRemoveGroupMember(
    var sdkAppId: Int = ELabProfileManager.getInstance().timProfile?.sdkAppId
    ?: 0, var roomId: Int, var toAccounts: Array<String>
)
