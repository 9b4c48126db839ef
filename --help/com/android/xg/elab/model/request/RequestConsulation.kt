package com.android.xg.elab.model.request

import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.call.OfflinePush
import java.io.Serializable

/**
 * Defaults are read from ELabProfileManager when each instance is built. Without a login, sender
 * is empty and sdkAppId may be null. A null nickName prints as "null".
 */
data class RequestConsulation(
    var catheterId: Int,
    var signals: IntArray = intArrayOf(),
    var sdkAppId: Int? = ELabProfileManager.instance.timProfile?.sdkAppId,
    var groupName: String = "示例会诊",
    var groupType: String = "Private",
    var sender: String = ELabProfileManager.instance.loginAccount ?: "",
    var receivers: MutableList<String> = mutableListOf(),
    var senderType: Int = 1,
    var content: Any,
    var offlinePush: OfflinePush = OfflinePush("您收到了一个会诊请求","${ELabProfileManager.instance.userInfo?.nickName}请求会诊")
):Serializable
