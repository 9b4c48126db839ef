package com.android.xg.elab.domain

import com.android.xg.elab.model.request.RequestCreateEBSMaterial
import com.android.xg.elab.model.request.RequestCreateEBSMaterialDirection
import com.android.xg.elab.model.request.RequestCreateEBSPatientDirection
import com.android.xg.elab.model.request.RequestCreatePatientCase
import com.android.xg.elab.model.request.RequestCreatePatientMaterial
import com.android.xg.elab.model.request.RequestCreatePatientMaterialLocation
import com.android.xg.elab.model.request.RequestCreatePatientThumbTack
import com.android.xg.elab.model.request.RequestDeleteEBSMaterial
import com.android.xg.elab.model.request.RequestDeleteEBSMaterialDirection
import com.android.xg.elab.model.request.RequestDeleteEBSPatientDirection
import com.android.xg.elab.model.request.RequestDeleteEBSResource
import com.android.xg.elab.model.request.RequestDeletePatientCase
import com.android.xg.elab.model.request.RequestDeletePatientMaterial
import com.android.xg.elab.model.request.RequestDeletePatientThumbTack
import com.android.xg.elab.model.response.ResponseCreateEBSMaterial
import com.android.xg.elab.model.response.ResponseCreateEBSPatient
import com.android.xg.elab.model.response.ResponseCreatePatientMaterial
import com.android.xg.elab.model.response.ResponseCreatePatientMaterialLocation
import com.android.xg.elab.model.response.ResponseCreatePatientThumbTack
import com.android.xg.elab.model.response.ResponseEBSConfig
import com.android.xg.elab.model.response.ResponseEBSDirectionBean
import com.android.xg.elab.model.response.ResponseEBSMaterialDirectionBean
import com.android.xg.elab.model.response.ResponseEBSPatientDirectionBean
import com.android.xg.elab.model.response.ResponseEBSResourceBean
import com.android.xg.sdk.ebs.bean.PatientCaseDetailsBean
import com.android.xg.sdk.ebs.bean.PatientCaseInfo

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * EBS云库接口
 */
interface EBSRestService {

    /** 查询EBS相关配置项 */
    @GET("api/server/console/conf/ebs")
    suspend fun ebsConfig(): ELabResponse<ResponseEBSConfig>

    /** 查询病例详情 */
    @GET("api/server/ebs/patientcasedetail")
    suspend fun getPatientCaseDetails(@Query("patientcaseId") patientcaseId: String?): ELabResponse<PatientCaseDetailsBean>

    /** 编辑保存 */
    @POST("api/server/ebs/patientcasedetail")
    suspend fun updatePatientCaseDetails(
        @Body patientcase: PatientCaseDetailsBean
    ): ELabResponse<PatientCaseDetailsBean>

    /**
     * 患者云库-病例接口------------------------------------------------------------------------------------
     */

    /** 创建病例 */
    @POST("api/server/ebs/patientcase")
    suspend fun createPatientCase(@Body params: RequestCreatePatientCase): ELabResponse<PatientCaseInfo>

    /** 创建病例目录 */
    @POST("api/server/ebs/patientcase/directory")
    suspend fun createPatientDirection(@Body map: RequestCreateEBSPatientDirection): ELabResponse<ResponseCreateEBSPatient>

    /** 查询目录 */
    @GET("api/server/ebs/patientcase/directory")
    suspend fun queryPatientDirectory(
        @Query("directoryId") directoryId: String?,
        @Query("caseType") filetype: Int
    ): ELabResponse<ResponseEBSPatientDirectionBean>

    /** 批量删除 */
    @POST("api/server/ebs/patientcase/directory/batchdelete")
    suspend fun deletePatientDirection(@Body params: RequestDeleteEBSPatientDirection): ELabResponseNoData<Void?>

    /** 删除选择病例 */
    @POST("api/server/ebs/patientcase/delete")
    suspend fun deletePatientCase(@Body params: RequestDeletePatientCase): ELabResponseNoData<Void?>

    /**
     * 患者云库-上传素材接口------------------------------------------------------------------------------------
     */

    /** 查询所有上传素材 */
    @GET("api/server/ebs/material")
    suspend fun queryPatientMaterial(@Query("patientcaseId") patientcaseId: String): ELabResponse<MutableList<ResponseCreatePatientMaterial>>

    /** 创建上传素材 */
    @POST("api/server/ebs/material")
    suspend fun createPatientMaterial(@Body params: RequestCreatePatientMaterial): ELabResponse<ResponseCreatePatientMaterial>

    /** 更新上传素材 */
    @POST("api/server/ebs/material/update")
    suspend fun updatePatientMaterial(@Body params: RequestCreatePatientMaterial): ELabResponse<ResponseCreatePatientMaterial>

    /** 删除上传素材 */
    @POST("api/server/ebs/material/delete")
    suspend fun deletePatientMaterial(@Body params: RequestDeletePatientMaterial): ELabResponseNoData<Void?>

    /**
     * 患者云库-素材打点接口------------------------------------------------------------------------------------
     */

    /** 查询所有打点 */
    @GET("api/server/ebs/thumbtack")
    suspend fun queryPatientThumbTack(@Query("patientcaseId") patientcaseId: String): ELabResponse<MutableList<ResponseCreatePatientThumbTack>>

    /** 创建素材打点 */
    @POST("api/server/ebs/thumbtack")
    suspend fun createPatientThumbTack(@Body params: RequestCreatePatientThumbTack): ELabResponse<ResponseCreatePatientThumbTack>

    /** 更新素材打点 */
    @POST("api/server/ebs/thumbtack/update")
    suspend fun updatePatientThumbTack(@Body params: RequestCreatePatientThumbTack): ELabResponse<ResponseCreatePatientThumbTack>

    /** 删除素材打点 */
    @POST("api/server/ebs/thumbtack/delete")
    suspend fun deletePatientThumbTack(@Body params: RequestDeletePatientThumbTack): ELabResponseNoData<Void?>


    /**
     * 患者云库-素材打点评论接口------------------------------------------------------------------------------------
     */

    /** 创建素材打点评论 */
    @POST("api/server/ebs/materiallocation")
    suspend fun createPatientMaterialLocation(@Body params: RequestCreatePatientMaterialLocation): ELabResponse<ResponseCreatePatientMaterialLocation>

    /** 更新素材打点评论 */
    @POST("api/server/ebs/materiallocation/update")
    suspend fun updatePatientMaterialLocation(@Body params: RequestCreatePatientMaterialLocation): ELabResponse<ResponseCreatePatientMaterialLocation>

    /** 删除素材打点评论 */
    @DELETE("api/server/ebs/materiallocation/delete")
    suspend fun deletePatientMaterialLocation(@Query("id") id: String): ELabResponseNoData<Void?>

    /** 单次查询素材打点评论 */
    @GET("api/server/ebs/materiallocation")
    suspend fun queryPatientMaterialLocation(
        @Query("thumbTackId") thumbTackId: String,
        @Query("materialId") materialId: String
    ): ELabResponse<ResponseCreatePatientMaterialLocation>

    /** 查询打点下所有素材打点评论 */
    @GET("api/server/ebs/materiallocation")
    suspend fun queryPatientAllMaterialLocation(
        @Query("thumbTackId") thumbTackId: String
    ): ELabResponse<MutableList<ResponseCreatePatientMaterialLocation>>

    /**
     * 病例素材资源接口------------------------------------------------------------------------------------
     */

    /** 创建资源目录 */
    @POST("api/server/ebs/file/directory")
    suspend fun createMaterialDirectory(@Body map: RequestCreateEBSMaterialDirection): ELabResponse<ResponseEBSMaterialDirectionBean>

    /** 查询目录 */
    @GET("api/server/ebs/file/directory")
    suspend fun queryMaterialDirectory(@Query("directoryId") directoryId: String?): ELabResponse<ResponseEBSMaterialDirectionBean>

    /** 批量删除目录 */
    @POST("api/server/ebs/file/directory/batchdelete")
    suspend fun deleteMaterialDirection(@Body params: RequestDeleteEBSMaterialDirection): ELabResponseNoData<Void?>

    /** 创建资源 */
    @POST("api/server/ebs/resource")
    suspend fun createDirectionMaterial(@Body map: RequestCreateEBSMaterial): ELabResponse<ResponseCreateEBSMaterial>

    /** 资源查询 */
    @GET("api/server/ebs/resource")
    suspend fun queryDirectionMaterialInfo(): ELabResponse<ResponseEBSMaterialDirectionBean>

    /** 批量删除资源文件 */
    @POST("api/server/ebs/resource/delete")
    suspend fun deleteDirectionMaterial(@Body params: RequestDeleteEBSMaterial): ELabResponseNoData<Void?>

    /** 删除资源文件，使用RequestDeleteEBSResource作为请求体 */
    @POST("api/server/ebs/resource/delete")
    suspend fun deleteResource(@Body map: RequestDeleteEBSResource): ELabResponseNoData<Void?>

    /** 根据文件类型查询文件夹类型根目录 */
    @GET("api/server/ebs/file/directory/fileType")
    suspend fun queryDirectoryByFileType(
        @Query("directoryId") directoryId: String?,
        @Query("filetype") filetype: Int
    ): ELabResponse<ResponseEBSDirectionBean>

    /** 根据文件类型查询资源 */
    @GET("api/server/ebs/resource/filetype")
    suspend fun queryResourceByFileType(@Query("filetype") filetype: Int): ELabResponse<ArrayList<ResponseEBSResourceBean>>
}
