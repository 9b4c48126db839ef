package com.android.xg.elab.business.or

import com.android.xg.tencent.model.TencentUserModel

/**
 * Serializable so it can travel in a navigation Bundle; userModel holds the invited friends.
 */
data class ORIntentParams(
    var userModel: MutableList<TencentUserModel>,//邀请的人
    var invitedList: MutableList<String> = arrayListOf(),
    var videoIds: IntArray = intArrayOf(),
    var groupId: String = ""
) : java.io.Serializable
