/*
 * Declares the Retrofit endpoints for a consultation initiator's catheter-room state: binding or
 * unbinding an operating room, loading specialist groups and changing the consultation status.
 * Each call is a suspend function. All but the specialist query return an envelope with no data
 * payload.
 */
package com.android.xg.elab.domain

import com.android.xg.elab.model.request.RequestBindCatheterRoom
import com.android.xg.elab.model.request.RequestModifyCatheterRoomStatus
import com.android.xg.elab.model.response.ResponseSpecialList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface StatusRestService {

    /**
     * 取消关联手术间。
     */
    @POST("api/server/elab/catheter/consultation/initiator/unbind")
    suspend fun unBindOR(): ELabResponseNoData<Void?>

    /**
     * 获取专业小组。
     */
    @GET("api/server/elab/catheter/consultation/initiator/specialist")
    suspend fun querySpeciaList(): ELabResponse<ResponseSpecialList>

    /**
     * 修改会诊状态。
     */
    @POST("api/server/elab/catheter/consultation/initiator/set")
    suspend fun modifyStatus(@Body request: RequestModifyCatheterRoomStatus): ELabResponseNoData<Void?>

    /**
     * Binds an operating room; unlike unBindOR, it sends the room to bind in the request body.
     */
    @POST("api/server/elab/catheter/consultation/initiator/bind")
    suspend fun bindOR(@Body request: RequestBindCatheterRoom): ELabResponseNoData<Void?>
}
