/*
 * Declares Retrofit suspend endpoints for account actions: registration, SMS send and check,
 * password reset and change, login, profile reads and edits, file upload and configuration
 * lookups. Paths with no leading slash resolve against the base URL's path, while paths starting
 * with "/" resolve from the host root, so the two groups differ if the base URL has a path. Calls
 * with no payload return ELabResponseNoData<Void?>, and the rest wrap their bean in ELabResponse.
 */
package com.android.xg.elab.domain

import com.android.xg.elab.model.request.RequestCheckSms
import com.android.xg.elab.model.request.RequestFindPassword
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestModifyUserInfo
import com.android.xg.elab.model.request.RequestRegister
import com.android.xg.elab.model.request.RequestSendSms
import com.android.xg.elab.model.request.RequestTimProfile
import com.android.xg.elab.model.response.ResponseSecretBean
import com.android.xg.elab.model.response.ResponseTimProfileBean
import com.android.xg.elab.model.response.ResponseUploadFile
import com.android.xg.elab.model.response.ResponseUserConfig
import com.android.xg.elab.model.response.ResponseUserProfileInfo
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountRestService {

    @POST("api/server/account/register")
    suspend fun register(@Body request: RequestRegister): ELabResponseNoData<Void?>

    @POST("api/server/sms/send")
    suspend fun sendSms(@Body request: RequestSendSms): ELabResponseNoData<Void?>

    @POST("api/server/sms/check")
    suspend fun checkSms(@Body request: RequestCheckSms): ELabResponseNoData<Void?>

    /**
     * Takes the same RequestFindPassword body as changePassWord but posts to the account path
     * instead of the profile path.
     */
    @POST("api/server/account/forgetpassword")
    suspend fun findPassword(@Body request: RequestFindPassword): ELabResponseNoData<Void?>

    @POST("api/server/profile/newpwd")
    suspend fun changePassWord(@Body request: RequestFindPassword): ELabResponseNoData<Void?>

    /**
     * Both login calls send the same RequestLogin body and return ResponseSecretBean; only the
     * endpoint path differs.
     */
    @POST("api/server/account/login")
    suspend fun loginByAccount(@Body request: RequestLogin): ELabResponse<ResponseSecretBean>

    @POST("api/server/account/smslogin")
    suspend fun loginBySms(@Body request: RequestLogin): ELabResponse<ResponseSecretBean>

    /**
     * Overloaded by the userId version at the end; this form carries no identifier in the request
     * itself.
     */
    @GET("api/server/profile/info")
    suspend fun getUserProfileInfo(): ELabResponse<ResponseUserProfileInfo>

    /**
     * userPhone travels as a query parameter, which Retrofit URL-encodes.
     */
    @GET("api/server/profile/profile")
    suspend fun getUserProfileInfoByPhone(@Query("userPhone") userPhone: String): ELabResponse<ResponseUserProfileInfo>

    //设置个人信息
    @POST("api/server/profile/modify")
    suspend fun modifyUserProfile(@Body request: RequestModifyUserInfo): ELabResponseNoData<Void?>

    //传文件
    @Multipart
    @POST("/api/server/elab/file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ELabResponse<ResponseUploadFile>

    //获取手机端个人信息配置
    @POST("/api/server/elab/config/aggregate")
    suspend fun userConfig(@Body request: RequestTimProfile): ELabResponse<ResponseUserConfig>

    //获取 TIM 个人信息
    @POST("/api/server/tim/account/timprofile")
    suspend fun timProfile(@Body request: RequestTimProfile): ELabResponse<ResponseTimProfileBean>

    // 根据用户 ID 获取用户信息
    @GET("/api/server/profile/user/{userId}")
    suspend fun getUserProfileInfo(@Path(value = "userId") userId: String): ELabResponse<ResponseUserProfileInfo>
}
