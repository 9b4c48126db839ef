package com.android.xg.elab.business.call

import com.android.xg.elab.backend.ElabBackend
import com.android.xg.tencent.call.CallModel
import com.android.xg.tencent.call.TRTCCallType
import com.android.xg.tencent.im.utils.MD5Utils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.microsoft.signalr.HubConnectionBuilder
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The other side of a consultation, acting on the backend replacement as its clients would: catheter room 1's account
 * ([host], the sponsor of its calls, in the room's voice room [voiceRoom]) and a doctor ([doctor]) who starts the
 * consultation there. Made before MainSession.open (it uses the process's IM client to name the host).
 */
class OtherSide(private val backend: ElabBackend) {
    val host = "13700000001"
    val hostName = "导管室一"
    val doctor = "13900000002"
    val voiceRoom = 8001
    private val http = OkHttpClient()
    private var token = ""
    var callId = ""
        private set

    init {
        backend.addRoomAccount(host, "room", 1)
        backend.addDoctor(doctor, "secret")
        backend.grant(doctor)
        V2TIMManager.getInstance().login(host, "sig", null)
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { setNickname(hostName) }, null)
        V2TIMManager.getInstance().logout(null)
        token = post("api/server/account/login",
            mapOf("userPhone" to doctor, "pwd" to MD5Utils.getMD5String("secret"), "elabUser" to 1))!!
            .asJsonObject["accessToken"].asString
    }

    /** POSTs body as the doctor and gives the envelope's data; a failure statusCode throws. */
    fun post(path: String, body: Any): JsonElement? {
        val request = Request.Builder().url("${backend.baseUrl()}/$path").header("Authorization", "Bearer $token")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        val envelope = http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        check(envelope["statusCode"].asString == "000000") { envelope.toString() }
        return envelope["data"]
    }

    /** Asks the host into the voice room through the voice hub (as the OR screen does), then invites [receivers]. */
    fun invite(vararg receivers: String, senderType: Int = 1): JsonObject {
        val hub = HubConnectionBuilder.create("${backend.baseUrl()}/voicehub?trtc_user=$doctor")
            .withAccessTokenProvider(Single.just("android")).build()
        val answer = ArrayBlockingQueue<Int>(1)
        hub.on("ReceiveClientMessage", { _: String, code: Int -> answer.add(code) }, String::class.java, Int::class.javaObjectType)
        hub.start().blockingAwait()
        hub.send("SendToHost", "$voiceRoom", 1)
        check(answer.poll(10, TimeUnit.SECONDS) == 1) { "the hub did not bring the host" }
        hub.stop().blockingAwait()
        val invited = receivers.toList() + host
        callId = UUID.randomUUID().toString()
        val call = CallModel().apply {
            action = 1; callId = this@OtherSide.callId; roomId = voiceRoom; callType = TRTCCallType.TYPE_VIDEO_CALL.value
            videoid = intArrayOf(1, 2); invitedList = invited; catheterId = 1
        }
        return post("api/server/elab/video-meeting/create", mapOf("catheterId" to 1, "signals" to listOf(1, 2),
            "sender" to host, "receivers" to invited, "senderType" to senderType, "content" to JsonParser.parseString(call.toJson())))!!
            .asJsonObject
    }

    /** The host sends [action] (5 hang up, ...) of a call (the last one) to [to] through the TIM message relay. */
    fun signal(action: Int, to: String, call: String = callId) {
        val model = CallModel().also { it.action = action; it.callId = call; it.roomId = voiceRoom }
        post("api/server/tim/message/send", mapOf("sdkAppId" to "0", "sender" to host, "receivers" to listOf(to),
            "msgType" to 3, "content" to JsonParser.parseString(model.toJson())))
    }

    /** Another doctor in the TRTC room: what each member publishes, as it sees it. */
    class Peer(user: String, room: String) : TRTCCloud() {
        val audio = java.util.concurrent.ConcurrentHashMap<String, Boolean>()
        val video = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

        init {
            addListener(object : TRTCCloudListener() {
                override fun onUserAudioAvailable(userId: String?, available: Boolean) { audio[userId!!] = available }
                override fun onUserVideoAvailable(userId: String?, available: Boolean) { video[userId!!] = available }
            })
            enterRoom(TRTCCloudDef.TRTCParams(1400000000, user, "sig", room.toInt(), "", ""), TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        }
    }
}
