/*
 * Declares Retrofit endpoints for track data: paged record queries by type, event reporting and a
 * paged track query. The three typed queries post RequestTrack to one path and differ only in the
 * declared event parameter type.
 */
package com.android.xg.elab.domain

import com.android.xg.elab.model.request.RequestTrack
import com.android.xg.elab.model.request.RequestTrackReport
import com.android.xg.elab.model.response.EventIntercomParam
import com.android.xg.elab.model.response.EventOpenDeviceParam
import com.android.xg.elab.model.response.ResponsePage
import com.android.xg.elab.model.response.ResponseTrackDevice
import retrofit2.http.Body
import retrofit2.http.POST

interface BuriedRestService {

    /**
     * The two methods below pin the event parameter to EventOpenDeviceParam or EventIntercomParam
     * for the same request and path.
     */
    @POST("api/server/track/paged/type")
    suspend fun <T> queryTrackRecord(@Body request: RequestTrack): ELabResponse<ResponsePage<ResponseTrackDevice<T>>>

    //开门记录 page/type
    @POST("api/server/track/paged/type")
    suspend fun queryOpenDeviceRecord(@Body request: RequestTrack): ELabResponse<ResponsePage<ResponseTrackDevice<EventOpenDeviceParam>>>

    //对讲记录 page/type
    @POST("api/server/track/paged/type")
    suspend fun queryTrackIntercomRecord(@Body request: RequestTrack): ELabResponse<ResponsePage<ResponseTrackDevice<EventIntercomParam>>>

    //埋点 app
    @POST("/api/server/track/report")
    suspend fun trackReport(@Body request: RequestTrackReport): ELabResponseNoData<Void?>

    /**
     * Sends the report body, not RequestTrack, and returns no payload.
     */
    @POST("/api/server/track/paged")
    suspend fun queryTrack(@Body request: RequestTrackReport): ELabResponseNoData<Void?>
}
