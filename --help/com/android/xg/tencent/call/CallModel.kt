package com.android.xg.tencent.call

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The call-signalling payload, sent as JSON (IM custom message or the server's send API). action: 1 invite,
 * 2 cancel, 3 reject, 4 timeout, 5 hang up, 6 busy, 7 accept, 8 update, 20-23 ETouch apply/close/agree/refuse.
 */
class CallModel : Cloneable, Serializable {
    @SerializedName("version")
    var version: String = VERSION

    @SerializedName("action")
    var action: Int = 0

    @SerializedName("callid")
    var callId: String? = null

    @SerializedName("calltype")
    var callType: Int = 0

    @SerializedName("catheterId")
    var catheterId: Int = 0

    @SerializedName("code")
    var code: Int = 0

    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("groupid")
    var groupId: String = ""

    @SerializedName("inviteList")
    var invitedList: List<String> = ArrayList()

    @SerializedName("ivusInfo")
    var ivusInfo: IvusInfo? = null

    @SerializedName("roomid")
    var roomId: Int = 0

    @SerializedName("sender")
    var sender: String? = null

    @SerializedName("sponsor")
    var sponsor: String? = null

    /** Catheter-room camera (device) ids shown in the call. */
    @SerializedName("videoid")
    var videoid: IntArray = IntArray(0)

    public override fun clone(): Any = super.clone()

    fun toJson(): String = Gson().toJson(this)

    companion object {
        const val VERSION = "4"
    }
}
