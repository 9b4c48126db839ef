package com.android.xg.elab.domain

import com.android.xg.elab.model.request.RequestMoment
import com.android.xg.elab.model.request.RequestPublish
import com.android.xg.elab.model.response.ResponseComments
import com.android.xg.elab.model.response.ResponseDoctorCircleNewsBean
import com.android.xg.elab.model.response.ResponseDoctorCircleShareBean
import com.android.xg.elab.model.response.ResponseDoctorCircleViewCountAndLikeCountBean
import com.android.xg.elab.model.response.ResponseDoctorCircleViewCountBean
import com.android.xg.elab.model.response.ResponseDoctorCommunityMomentBean
import com.android.xg.elab.model.response.ResponseDoctorCommunityMomentDynamicBean
import com.android.xg.elab.model.response.ResponseDynamic
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every path here starts with "/", so it resolves from the host root whatever path the base URL
 * has. Lists are paged by cursor: lastMomentId and pageSize travel as String path segments, which
 * Retrofit URL-encodes. like/dislike and favourite/unfavourite are separate POST endpoints rather
 * than toggles, so the caller must pick the one matching the current state. Most actions return
 * ELabResponse<Void?> (no payload: data is null). view returns a view-count bean, and publish and comment
 * return the created item. queryViewAndLikeCount and userDynamic take the target userId in the
 * path.
 */
interface DoctorCommunityRestService {

    //获取动态分享信息
    @GET("/api/server/moment/{momentId}/share/basis")
    suspend fun shareInfo(@Path("momentId") momentId: String): ELabResponse<ResponseDoctorCircleShareBean>

    //获取消息列表
    @GET("/api/server/moment/message")
    suspend fun message(): ELabResponse<MutableList<ResponseDoctorCircleNewsBean>>

    //获取指定动态
    @GET("/api/server/moment/{momentId}")
    suspend fun queryOneDynamic(@Path("momentId") momentId: String): ELabResponse<ResponseDynamic>

    //获取动态
    @GET("/api/server/moment/last_moment/{lastMomentId}/page_size/{pageSize}")
    suspend fun momentDynamic(
        @Path("lastMomentId") lastMomentId: String,
        @Path("pageSize") pageSize: String
    ): ELabResponse<ResponseDoctorCommunityMomentDynamicBean>

    //点赞
    @POST("/api/server/moment/{momentId}/like")
    suspend fun like(@Path("momentId") momentId: String): ELabResponse<Void?>

    //取消点赞
    @POST("/api/server/moment/{momentId}/dislike")
    suspend fun dislike(@Path("momentId") momentId: String): ELabResponse<Void?>

    //阅读记录
    @POST("/api/server/moment/{momentId}/view_count/increase")
    suspend fun view(@Path("momentId") momentId: String): ELabResponse<ResponseDoctorCircleViewCountBean>

    //收藏
    @POST("/api/server/moment/{momentId}/favourite")
    suspend fun favourite(@Path("momentId") momentId: String): ELabResponse<Void?>

    /**
     * 取消收藏
     */
    @POST("/api/server/moment/{momentId}/unfavourite")
    suspend fun disFavourite(@Path("momentId") momentId: String): ELabResponse<Void?>

    /**
     * 发布
     */
    @POST("/api/server/moment")
    suspend fun publish(@Body request: RequestPublish): ELabResponse<ResponseDoctorCommunityMomentBean>

    /**
     * 删除
     */
    @DELETE("/api/server/moment/{momentId}")
    suspend fun deleteDynamic(
        @Path("momentId") momentId: String
    ): ELabResponse<Void?>

    /**
     * 评论
     */
    @POST("/api/server/moment/comment")
    suspend fun comment(@Body request: RequestMoment): ELabResponse<ResponseComments>

    /**
     * 查询阅读量,点赞量
     */
    @GET("/api/server/moment/record/user/{userId}")
    suspend fun queryViewAndLikeCount(@Path("userId") userId: String): ELabResponse<ResponseDoctorCircleViewCountAndLikeCountBean>

    /**
     * 根据用户获取用户动态
     */
    @GET("/api/server/moment/user/{userId}/last_moment/{lastMomentId}/page_size/{pageSize}")
    suspend fun userDynamic(
        @Path("userId") userId: String,
        @Path("lastMomentId") lastMomentId: String,
        @Path("pageSize") pageSize: String
    ): ELabResponse<ResponseDoctorCommunityMomentDynamicBean>

    /**
     * 收藏动态
     */
    @GET("/api/server/moment/favourite/last_moment/{lastMomentId}/page_size/{pageSize}")
    suspend fun favouriteDynamic(
        @Path("lastMomentId") lastMomentId: String,
        @Path("pageSize") pageSize: String
    ): ELabResponse<ResponseDoctorCommunityMomentDynamicBean>
}
