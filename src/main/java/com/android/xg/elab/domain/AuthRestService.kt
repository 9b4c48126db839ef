/*
 * Declares Retrofit endpoints for the authentication application: province, discipline, city and
 * hospital lookups, file upload and submitting a RequestAuth. Every path starts with "/", so it
 * resolves from the host root.
 */
package com.android.xg.elab.domain

import com.android.xg.elab.model.bean.CitiesBean
import com.android.xg.elab.model.bean.DisciplinesBean
import com.android.xg.elab.model.bean.HospitalBean
import com.android.xg.elab.model.bean.ProvincesBean
import com.android.xg.elab.model.request.RequestAuth
import com.android.xg.elab.model.response.ResponseUploadFile
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AuthRestService {

    @GET("/api/server/elab/provinces")
    suspend fun getProvinces(): ELabResponse<List<ProvincesBean>>

    @GET("/api/server/elab/disciplines")
    suspend fun getDisciplines(): ELabResponse<List<DisciplinesBean>>

    /**
     * The province id fills a path segment, which Retrofit URL-encodes.
     */
    @GET("/api/server/elab/province/{provinceId}/citys")
    suspend fun getCities(@Path("provinceId") provinceId: Int?): ELabResponse<List<CitiesBean>>

    @GET("/api/server/elab/hospital/{cityId}")
    suspend fun getHospitals(@Path("cityId") cityId: Int?): ELabResponse<List<HospitalBean>>

    /**
     * Same upload path as AccountRestService.uploadFile, sent as one multipart part.
     */
    @Multipart
    @POST("/api/server/elab/file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): ELabResponse<ResponseUploadFile>

    /**
     * Returns no payload; only the ELabResponseNoData status tells success.
     */
    @POST("/api/server/auth/apply")
    suspend fun applyForAuthentication(@Body request: RequestAuth): ELabResponseNoData<Void?>
}
