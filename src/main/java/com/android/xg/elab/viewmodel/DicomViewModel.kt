/*
 * Fetches DICOM data for a cath room in two stages. queryCatherDicomInfo asks the injected
 * DicomRestService for the room's record, and the other three calls take that
 * ResponseCatherRoomInfo and build a per-room http URL from its endpoint and port. Each of those
 * three signs its request through SignatureHelper, using the room's apiKey, the logged-in user id
 * and a millisecond timestamp. It then passes the URL, timestamp, user id and signature to the
 * service. Every method runs through the base class's http helper and reports back only through
 * its onSuccess and onError callbacks, and the error value itself is not passed on.
 */
package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.xg.elab.domain.DicomRestService
import com.android.xg.elab.domain.ELabRestService
import com.android.xg.elab.model.response.ResponseCatherRoomInfo
import com.android.xg.elab.model.response.ResponseDicom
import com.android.xg.elab.model.response.ResponseDicomReal
import com.android.xg.elab.model.response.ResponseDicomSeries
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.utils.SignatureHelper
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http
import com.telnono.arch.logger.Logger

import javax.inject.Inject

@HiltViewModel
class DicomViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Used by all four query methods.
     */
    @Inject
    lateinit var api: DicomRestService

    @Inject
    lateinit var elabApi: ELabRestService


    fun queryCatherDicomInfo(
        catherRoomId: Int,
        onSuccess: (ResponseCatherRoomInfo) -> Unit,
        onError: () -> Unit
    ) {
        // The room id goes to the service as given, and the response reaches onSuccess unchanged.
        http(
            doOnRequest = { api.queryCatherDicomInfo(catherRoomId) },
            doOnNext = { onSuccess(it) },
            doOnError = { onError() }
        )
    }


    fun queryRealDicom(
        catherRoomInfo: ResponseCatherRoomInfo,
        onSuccess: (List<ResponseDicomReal>) -> Unit,
        onError: () -> Unit
    ) {
        http(
            doOnRequest = {
                val dicomBaseUrl =
                    "http://${catherRoomInfo.endpoint}:${catherRoomInfo.port}/api/images/real"
                Logger.d("dicom url: $dicomBaseUrl")
                val timeStamp = System.currentTimeMillis().toString()
                val userId = ELabProfileManager.instance.userInfo?.userId.toString()
                val sign = SignatureHelper.computeSignature(catherRoomInfo.apiKey, userId, timeStamp)
                api.queryRealDicom(dicomBaseUrl, timeStamp, userId, sign!!)
            },
            doOnNext = { onSuccess(it) },
            doOnError = { onError() }
        )
    }


    /**
     * The optional filters default to null and pageIndex defaults to 1, and all of them are passed
     * to the service as they stand.
     */
    fun queryDicomHistory(
        catherRoomInfo: ResponseCatherRoomInfo,
        patientId: String? = null,
        patientName: String? = null,
        accessionNumber: String? = null,
        modality: String? = null,
        studyDate: String? = null,
        pageIndex: Int? = 1,
        onSuccess: (List<ResponseDicom>) -> Unit,
        onError: () -> Unit
    ) {
        // Unlike the other calls, success unwraps it.items and casts it to MutableList. onSuccess
        // therefore gets the item list rather than the whole response.
        http(
            doOnRequest = {
                val dicomBaseUrl =
                    "http://${catherRoomInfo.endpoint}:${catherRoomInfo.port}/api/Images"
                Logger.d("dicom url: $dicomBaseUrl")
                val timeStamp = System.currentTimeMillis().toString()
                val userId = ELabProfileManager.instance.userInfo?.userId.toString()
                val sign = SignatureHelper.computeSignature(catherRoomInfo.apiKey, userId, timeStamp)
                api.queryHistoryDicom(
                    dicomBaseUrl,
                    timeStamp,
                    userId,
                    sign!!,
                    patientId,
                    patientName,
                    accessionNumber,
                    modality,
                    studyDate,
                    pageIndex
                )
            },
            doOnNext = { onSuccess(it.items as MutableList<ResponseDicom>) },
            doOnError = { onError() }
        )
    }


    fun queryHistorySeriesByStudyUid(
        catherRoomInfo: ResponseCatherRoomInfo,
        studyUid: String,
        onSuccess: (List<ResponseDicomSeries>) -> Unit,
        onError: () -> Unit
    ) {
        http(
            doOnRequest = {
                val dicomBaseUrl =
                    "http://${catherRoomInfo.endpoint}:${catherRoomInfo.port}/api/Images/${studyUid}/series"
                Logger.d("dicom url: $dicomBaseUrl")
                val timeStamp = System.currentTimeMillis().toString()
                val userId = ELabProfileManager.instance.userInfo?.userId.toString()
                val sign = SignatureHelper.computeSignature(catherRoomInfo.apiKey, userId, timeStamp)
                api.queryHistorySeriesByStudyUid(dicomBaseUrl, timeStamp, userId, sign!!)
            },
            doOnNext = { onSuccess(it) },
            doOnError = { onError() }
        )
    }
}
