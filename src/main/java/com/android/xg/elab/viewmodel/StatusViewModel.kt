/*
 * Wraps the catheter room status endpoints for the UI: binding, unbinding, changing consultation
 * status and fetching a special list. Each method passes request lambdas to the base class's http
 * or http2 helpers and reports back only through the caller's callbacks. Only binding chains two
 * calls, a login then the bind request, and only binding records its result in the profile
 * manager.
 */
package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.xg.elab.domain.AccountRestService
import com.android.xg.elab.domain.StatusRestService
import com.android.xg.elab.model.request.RequestBindCatheterRoom
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestModifyCatheterRoomStatus
import com.android.xg.elab.model.response.ResponseSpecialList
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.im.utils.MD5Utils
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http
import com.telnono.arch.base.viewmodel.http2
import com.telnono.arch.network.AppException
import javax.inject.Inject

@HiltViewModel
class StatusViewModel @Inject constructor() : BaseViewModel() {


    /**
     * Both services are field-injected by Hilt after construction, so these lateinit properties
     * must not be read from the constructor or from init blocks.
     */
    @Inject
    lateinit var api: AccountRestService

    @Inject
    lateinit var statusApi: StatusRestService

    fun bindOR(
        account: String,
        password: String,
        success: () -> Unit = {}
    ) {
        // Log in with the room account first, then bind the room with the returned secret
        http2(
            {
                api.loginByAccount(
                    RequestLogin(
                        account,
                        MD5Utils.getMD5String(password),
                        null,
                        0
                    )
                )
            },
            {
                statusApi.bindOR(RequestBindCatheterRoom(account))
            },
            {
                // Profile state is written only here, in the block http2 takes after its two
                // requests, and before the caller's callback runs.
                ELabProfileManager.getInstance().bindOR()
                ELabProfileManager.getInstance().bindORAccount(account)
                success()
            })
    }

    fun unBindOR(success: () -> Unit = {}) {
        http(
            request = {
                statusApi.unBindOR()
            }, success = {
                success()
            })
    }

    fun modifyStatus(inConsultation: Boolean, success: () -> Unit = {}) {
        http(
            request = {
                statusApi.modifyStatus(
                    RequestModifyCatheterRoomStatus(
                        inConsultation
                    )
                )
            }, success = {
                success()
            })
    }

    /**
     * failure has no default, so every caller must handle errors; unBindOR and modifyStatus pass
     * no failure block and leave errors to http.
     */
    fun querySpeciaList(
        success: (ResponseSpecialList) -> Unit = {},
        failure: (AppException) -> Unit,
    ) {
        http(
            request = {
                statusApi.querySpeciaList()
            }, success = {
                success(it)
            }, failure = {
                failure(it)
            })
    }


}
