package com.android.xg.elab.domain

import com.android.xg.elab.model.response.DicomBaseResponse
import com.android.xg.elab.model.response.ResponseCatherRoomInfo
import com.android.xg.elab.model.response.ResponseDicomReal
import com.android.xg.elab.model.response.ResponseDicomSeries
import com.telnono.arch.utils.DeviceUtils
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface DicomRestService {

    //获取手术间dicom配置
    @GET("/api/server/elab/cathlab/dicom/config/{cathlabId}")
    suspend fun queryCatherDicomInfo(@Path("cathlabId") cathlabId: Int): ELabResponse<ResponseCatherRoomInfo>

    /**
     * Resolved against the base URL. The overload taking fullUrl can reach any address instead.
     */
    @GET("/api/images/real")
    suspend fun queryRealDicom(): ELabResponse<List<ResponseDicomReal>>

    @GET("/api/images")
    suspend fun queryDicom(): ELabResponse<DicomBaseResponse>

    @GET
    @Headers("Content-Type: application/json")
    suspend fun queryRealDicom(
        @Url fullUrl: String,  // 完整URL
        @Header("X-Timestamp") timestamp: String = System.currentTimeMillis().toString(),
        @Header("X-Nonce") nonce: String = DeviceUtils.getUniqueDeviceId(),
        @Header("X-Sign") sign: String, // 签名
    ): ELabResponse<List<ResponseDicomReal>>

    /**
     * Retrofit leaves null query parameters out of the URL, so only the filters given are sent.
     * page is omitted by default, while pageSize is sent as 25 unless overridden.
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun queryHistoryDicom(
        @Url fullUrl: String,  // 完整URL
        @Header("X-Timestamp") timestamp: String = System.currentTimeMillis().toString(),
        @Header("X-Nonce") nonce: String = DeviceUtils.getUniqueDeviceId(),
        @Header("X-Sign") sign: String, // 签名

        // 查询
        @Query("patientId") patientId: String? = null,
        @Query("patientName") patientName: String? = null,
        @Query("accessionNumber") accessionNumber: String? = null,
        @Query("modality") modality: String? = null,
        @Query("studyDate") studyDate: String? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = 25
    ): ELabResponse<DicomBaseResponse>

    /**
     * Carries the same signed headers as the other fullUrl calls but takes no query or path
     * parameters, so everything that selects the series has to be in fullUrl.
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun queryHistorySeriesByStudyUid(
        @Url fullUrl: String,  // 完整URL
        @Header("X-Timestamp") timestamp: String = System.currentTimeMillis().toString(),
        @Header("X-Nonce") nonce: String = DeviceUtils.getUniqueDeviceId(),
        @Header("X-Sign") sign: String // 签名
    ): ELabResponse<List<ResponseDicomSeries>>

}
