package com.android.xg.tencent.model

import java.io.Serializable

/**
 * The users of a call, passed between the call screens as the "other_inviting_user_model" extra.
 */
class IntentParams(userModels: List<TencentUserModel>) : Serializable {
    val mUserModels: MutableList<TencentUserModel> = userModels.toMutableList()
}
