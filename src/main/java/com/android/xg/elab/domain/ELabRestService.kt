/*
 * Declares the Retrofit endpoints for the ELab domain: shortcuts, configuration, app
 * authorisation, devices, scores, news, video consultations, group members and catheter-room
 * grants. Each suspend method makes one HTTP call and returns the parsed reply. Replies that carry
 * a payload are wrapped in ELabResponse, and action-only calls use ELabResponseNoData<Void?>. In
 * both, callers read isSuccess, which is true only for statusCode "000000", before using data. The
 * interface keeps no state, so the methods can be called in any order. Most paths start with "/",
 * which Retrofit resolves against the host root and which drops any path in the base URL. shortcut
 * and getNewInfo have no leading slash, so they stay relative to the base URL.
 */
package com.android.xg.elab.domain

import com.android.xg.elab.model.bean.AuthManager
import com.android.xg.elab.model.bean.CatheterInfo
import com.android.xg.elab.model.bean.NewsShort
import com.android.xg.elab.model.bean.Page
import com.android.xg.elab.model.request.RequestCatherInfo
import com.android.xg.elab.model.request.RequestConsulation
import com.android.xg.elab.model.request.RequestCreateShortCut
import com.android.xg.elab.model.request.RequestELabDevice
import com.android.xg.elab.model.request.RequestELabDeviceIds
import com.android.xg.elab.model.request.RequestGrantParams
import com.android.xg.elab.model.request.RequestIntegral
import com.android.xg.elab.model.request.RequestJoinVideoRoom
import com.android.xg.elab.model.request.RequestModifyIntegralRemark
import com.android.xg.elab.model.request.RequestQueryUserInfo
import com.android.xg.elab.model.request.RequestRemoveGroupMember
import com.android.xg.elab.model.request.RequestUpdateShortCut
import com.android.xg.elab.model.response.ELabCatheterRoomDevice
import com.android.xg.elab.model.response.ELabDevice
import com.android.xg.elab.model.response.ELabShortCut
import com.android.xg.elab.model.response.ELabShortCutItem
import com.android.xg.elab.model.response.OneVideoMeeting
import com.android.xg.elab.model.response.ResponseAdminGrantDevice
import com.android.xg.elab.model.response.ResponseCatheterRoomInfo
import com.android.xg.elab.model.response.ResponseConsulationResult
import com.android.xg.elab.model.response.ResponseELabConfig
import com.android.xg.elab.model.response.ResponseNewsRecord
import com.android.xg.elab.model.response.ResponseScoreBean
import com.android.xg.elab.model.response.ResponseScoreSearchBean
import com.android.xg.elab.model.response.ResponseUserProfileInfo
import com.android.xg.elab.model.response.ResponseVideoConfBean
import com.android.xg.elab.model.response.VideoMeetingWrapper

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 对接域接口
 */
interface ELabRestService {

    // API属于公用接口 -------------------------------------------------------------------------------------------
    @GET("api/server/elab/setting/query")
    suspend fun shortcut(): ELabResponse<ELabShortCut>

    /**
     * The Int id is put into the path segment. It shares the video-meeting prefix with
     * startConsulationProxy and videoRecords, so records listed there can be opened here by id.
     */
    @GET("/api/server/elab/video-meeting/{videoMeetingId}")
    suspend fun getRecordDetails(@Path("videoMeetingId") videoMeetingId: Int): ELabResponse<OneVideoMeeting>

    /**
     * 查询ELAB相关配置项
     */
    @GET("/api/server/console/conf/elab")
    suspend fun elabConfig(): ELabResponse<ResponseELabConfig>

    /**
     * The query keys are sent exactly as written, capitalised, so renaming a parameter in Kotlin
     * does not change the request, but editing an annotation string does. platform is sent as a
     * number, and the others as text.
     */
    @GET("/api/server/auth/app-manage")
    suspend fun authManage(
        @Query("Version") version: String,
        @Query("Firm") firm: String,
        @Query("Use") use: String,
        @Query("Platform") platform: Int
    ): ELabResponse<AuthManager>
    // 对接域接口 -------------------------------------------------------------------------------------------

    /**
     * 设备列表
     * @param request RequestELabDevice
     */
    @Deprecated("2.5.0已经废弃")
    @POST("/api/server/elab/device/list")
    suspend fun deviceDeprecated(@Body request: RequestELabDevice): ELabResponse<List<ELabDevice>>

    /**
     * 查询设备列表 2.5.0 已经废弃
     *
     */
    @Deprecated("2.5.0已经废弃")
    @POST("/api/server/elab/device/ids")
    suspend fun deviceByIds(@Body request: RequestELabDeviceIds): ELabResponse<List<ELabDevice>>

    /**
     * Takes the same RequestELabDevice body as deviceDeprecated, but posts it to the /new path and
     * parses each element as ELabCatheterRoomDevice instead of ELabDevice.
     */
    @POST("/api/server/elab/device/list/new")
    suspend fun device(@Body request: RequestELabDevice): ELabResponse<List<ELabCatheterRoomDevice>>


    /**
     * Returns only status, so callers learn whether the remark edit worked from isSuccess and get
     * no updated record back.
     */
    @POST("/api/server/elab/score/edit")
    suspend fun scoreEditRemark(@Body request: RequestModifyIntegralRemark): ELabResponseNoData<Void?>

    /**
     * 获取用户个人积分列表
     * @param request RequestIntegral
     */
    @POST("/api/server/elab/score/list")
    suspend fun scoreList(@Body request: RequestIntegral): ELabResponse<ResponseScoreBean>

    @POST("/api/server/elab/score/searchselect")
    suspend fun scoreSearchSelect(): ELabResponse<ResponseScoreSearchBean>

    /**
     * Paging goes through the Page body. videoRecords reuses the same Page type for the
     * consultation list.
     */
    @POST("/api/server/elab/news/paged")
    suspend fun getNewsList(@Body page: Page): ELabResponse<ResponseNewsRecord>

    /**
     * 查询新闻详情
     * @param newsId Int
     * @return 新闻详情实体
     */
    @GET("api/server/elab/news/{newsId}")
    suspend fun getNewInfo(@Path("newsId") newsId: Int): ELabResponse<NewsShort>

    /**
     * Takes no parameters and returns the whole consultation list in one call, with no paging.
     */
    @GET("/api/server/elab/videoConf/list")
    suspend fun videoConfLists(): ELabResponse<List<ResponseVideoConfBean>>

    /**
     * Sits under the tim path rather than elab, and returns only status. Callers must check
     * isSuccess to know whether the member was removed.
     */
    @POST("/api/server/tim/group/remove")
    suspend fun removeMember(@Body map: RequestRemoveGroupMember): ELabResponseNoData<Void?>

    /**
     * 根据手机号查询用户信息
     * @param map
     */
    @POST("/api/server/profile/user/mobile/batch")
    suspend fun queryUserInfos(@Body map: RequestQueryUserInfo): ELabResponse<List<ResponseUserProfileInfo>>

    /**
     * One of several admin endpoints under catheter/admin. This one lists the rooms that can be
     * granted.
     */
    @GET("/api/server/elab/catheter/admin/list-catheter")
    suspend fun queryGrantCatheterList(): ELabResponse<List<ResponseCatheterRoomInfo>>

    /**
     * Lists the users who can receive grants. Each one is parsed as ResponseUserProfileInfo, the
     * same type queryUserInfos returns.
     */
    @GET("/api/server/elab/catheter/admin/list-user")
    suspend fun queryGrantCatheterUserList(): ELabResponse<List<ResponseUserProfileInfo>>

    /**
     * The same path serves a POST here, which writes grants, and a GET in queryGrantDeviceList,
     * which reads a user's granted devices. Only the HTTP method tells them apart.
     */
    @POST("/api/server/elab/catheter/admin/grant/user")
    suspend fun grantUser(@Body map: RequestGrantParams): ELabResponseNoData<Void?>

    /**
     * 查询用户已经授权的导管室设备
     * @param userId String
     */
    @GET("/api/server/elab/catheter/admin/grant/user")
    suspend fun queryGrantDeviceList(@Query("userId") userId: String?): ELabResponse<List<ResponseAdminGrantDevice>>

    /**
     * 导管室房间信息查询
     * @param map
     */
    @POST("/api/server/elab/catheter/list/v2")
    suspend fun getCatheterInfo(@Body map: RequestCatherInfo): ELabResponse<List<CatheterInfo>>


    /**
     * 参加会诊并输入房间编号
     * @param request
     */
    @POST("/api/server/elab/videoConf/join")
    suspend fun joinVideoRoom(@Body request: RequestJoinVideoRoom): ELabResponseNoData<Void?>

    /**
     * 创建视频会诊
     * @param map
     */
    @POST("/api/server/elab/video-meeting/create")
    suspend fun startConsulationProxy(@Body map: RequestConsulation): ELabResponse<ResponseConsulationResult>

    /**
     * 视频会诊列表查询
     * @param map
     */
    @POST("/api/server/elab/video-meeting/record")
    suspend fun videoRecords(@Body map: Page): ELabResponse<VideoMeetingWrapper>

    /**
     * 查询业务专科快捷操作列表
     */
    @GET("/api/server/elab/setting/shortcut/{shortcutId}")
    suspend fun queryShortcutInfo(@Path("shortcutId") shortcutId: Int): ELabResponse<ELabShortCutItem>

    /**
     * 新增业务专科快捷操作按钮
     */
    @POST("/api/server/elab/setting/shortcut/create")
    suspend fun createShortcut(
        @Body request: RequestCreateShortCut
    ): ELabResponse<ELabShortCutItem>

    /**
     * 修改业务专科快捷操作按钮
     */
    @POST("/api/server/elab/setting/shortcut/update")
    suspend fun updateShortcut(@Body request: RequestUpdateShortCut): ELabResponse<ELabShortCutItem>


    /**
     * 删除业务专科快捷操作按钮
     */
    @POST("/api/server/elab/setting/shortcut/delete/{shortcutId}")
    suspend fun deleteShortcut(@Path("shortcutId") shortcutId: Int): ELabResponseNoData<Void?>
}
