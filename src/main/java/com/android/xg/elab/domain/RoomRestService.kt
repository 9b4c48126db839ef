package com.android.xg.elab.domain

import com.android.xg.elab.model.bean.PageMeet
import com.android.xg.elab.model.request.RequestCreateMeet
import com.android.xg.elab.model.request.RequestJoinMeet
import com.android.xg.elab.model.response.ResponseMeetId
import com.android.xg.elab.model.response.ResponseMeetRecord
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
会议室服务。
 */
interface RoomRestService {

    /**
     * 获取会议id，生成会议室id。
     */
    @GET("api/server/elab/meeting/roomid")
    suspend fun createMeetingId(): ELabResponse<ResponseMeetId>

    /**
     * 创建会议。
     */
    @POST("api/server/elab/meeting/create")
    suspend fun createMeeting(@Body bean: RequestCreateMeet): ELabResponse<RequestCreateMeet>

    /**
     * 获取会议记录。
     */
    @POST("api/server/elab/meeting/self")
    suspend fun querySelfMeeting(@Body info: PageMeet): ELabResponse<ResponseMeetRecord>

    /**
     * 加入会议。
     */
    @POST("api/server/elab/meeting/join-meeting")
    suspend fun joinMeeting(@Body info: RequestJoinMeet): ELabResponse<RequestCreateMeet>

    /**
     * 销毁会议。
     */
    @POST("api/server/elab/meeting/dismiss-meeting")
    suspend fun dismissMeeting(@Body request: RequestJoinMeet): ELabResponseNoData<Void?>
}
