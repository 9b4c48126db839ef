/*
 * Drives the account screens: login, registration, password reset and change, SMS codes, profile
 * reads and edits, user configuration, app update checks and the unread-message count. Server
 * calls go through the base class's http and http2 helpers. The Tencent IM kits handle the IM
 * profile, friend remarks and unread counts, and ELabProfileManager holds the cached login, user
 * info and config. Results reach the UI through the shared success LiveData, modifySuccess,
 * _UserModelState, _UserProfileModelState and _userConfigState. Profile edits change the IM
 * profile first, and only its success callback sends the matching server updates.
 */
package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import com.android.xg.elab.R
import com.android.xg.elab.domain.AccountRestService
import com.android.xg.elab.domain.EBSRestService
import com.android.xg.elab.domain.ELabRestService
import com.android.xg.elab.domain.BaseApi
import com.android.xg.elab.event.ReLoginEventTag
import com.android.xg.elab.model.UIModel.UserModel
import com.android.xg.elab.model.bean.chinaNumber
import com.android.xg.elab.model.request.RequestFindPassword
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestModifyUserInfo
import com.android.xg.elab.model.request.RequestRegister
import com.android.xg.elab.model.request.RequestSendSms
import com.android.xg.elab.model.request.RequestTimProfile
import com.android.xg.elab.model.response.ResponseUserProfileInfo
import com.android.xg.elab.model.ui.UIModelUserConfig
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.TIMViewModel.AllowType
import com.android.xg.tencent.im.kits.TIMFriendShipManagerKit
import com.android.xg.tencent.im.kits.TIMManagerKit
import com.android.xg.tencent.im.utils.MD5Utils
import com.android.xg.tencent.model.TencentUserModel
import com.telnono.arch.base.extend.appContext
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.base.livedata.UnPeekLiveData
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http
import com.telnono.arch.base.viewmodel.http2
import com.telnono.arch.channel.sendTag
import com.telnono.arch.network.AppException
import com.telnono.arch.tooltip.toast
import com.telnono.update.TUpdate
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class AccountViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Gives the login, registration, SMS, profile, file upload and user config requests used
     * below.
     */
    @Inject
    lateinit var api: AccountRestService

    @Inject
    lateinit var elabApi: ELabRestService

    /**
     * Used only by getUserConfig, as the second request of its chain, to fetch the EBS config.
     */
    @Inject
    lateinit var ebsApi: EBSRestService

    /**
     * Posted once for each server update that finishes in modifyUserProfileInfo, so one edit of
     * several fields can post true several times.
     */
    val modifySuccess by lazy { UnPeekLiveData<Boolean>() }

    /**
     * Only IM error code 6017 sends ReLoginEventTag; every other code and desc are ignored here.
     */
    fun dealTIMError(code: Int, desc: String?) {
        if (code == 6017) {
            sendTag(ReLoginEventTag)
        }
    }

    val timError by lazy { UnPeekLiveData<AppException>() }

    /**
     * Runs three steps in order through http2: the login request, then timProfile for the same
     * account, then storing results. The password is MD5-hashed only in account mode, and SMS mode
     * sends it as given. ELabProfileManager.login and remember both receive the password as passed
     * in.
     */
    fun login(
        account: String,
        password: String,
        smsCode: String,
        isSmsMode: Boolean,
        remember: Boolean
    ) {
        http2({
            if (isSmsMode) {
                api.loginBySms(RequestLogin(account, password, smsCode))
            } else {
                api.loginByAccount(
                    RequestLogin(account, MD5Utils.getMD5String(password), smsCode)
                )
            }
        }, {
            // Stores the login result before timProfile is requested, so the manager is already
            // logged in when the second request runs.
            ELabProfileManager.getInstance().login(account, password, it)
            api.timProfile(RequestTimProfile(account))
        }, {
            ELabProfileManager.getInstance().timProfile = it
            ELabProfileManager.getInstance().remember(remember, account, password)
            // Posts success only after timProfile is stored, so observers can read the IM profile
            // straight away.
            success.postValue(true)
        }, showLoading = true)
    }

    /**
     * With autoLogin, the success path calls login in SMS mode with the same SMS code and remember
     * set to false, so only login posts success. Without autoLogin it posts success directly.
     */
    fun register(account: String, smsCode: String, password: String, autoLogin: Boolean) {
        http({
            api.register(RequestRegister(account, MD5Utils.getMD5String(password), smsCode))
        }, {
            if (autoLogin) {
                login(account, password, smsCode, true, false)
            } else {
                success.postValue(true)
            }
        })
    }

    fun findPassword(account: String, smsCode: String, newPassword: String) {
        http({
            val newPassWordEncrypt = MD5Utils.getMD5String(newPassword)
            api.findPassword(RequestFindPassword(account, newPassWordEncrypt, smsCode))
        }, {
            success.postValue(true)
        })
    }

    /**
     * The request reuses the reset-password body with the fixed code "000000" and posts
     * modifySuccess, not success.
     */
    fun changePassword(account: String, newPassword: String) {
        http({
            val newPassWordEncrypt = MD5Utils.getMD5String(newPassword)
            api.changePassWord(RequestFindPassword(account, newPassWordEncrypt, "000000"))
        }, {
            modifySuccess.postValue(true)
        })
    }

    /**
     * The success parameter hides the ViewModel's success LiveData here, so success() calls the
     * caller's callback.
     */
    fun getVerificationCode(
        account: String,
        mode: VerificationCodeMode,
        success: () -> Unit = {}
    ) {
        http({
            // The mode's integer value goes first in RequestSendSms, for example 2 for
            // FORGET_PASSWORD.
            api.sendSms(
                RequestSendSms(
                    mode.value, account
                )
            )
        }, {
            toast(getStringById(R.string.elab_login_get_code_success))
            success()
        })
    }

    val _UserModelState = MutableLiveData<UserModel>()
    val _UserProfileModelState = MutableLiveData<ResponseUserProfileInfo>()

    /**
     * Needs ELabProfileManager.loginAccount, and when it is null nothing is posted. getUserConfig
     * is called as soon as the request is started, without waiting for it, so both run side by
     * side.
     */
    fun getUserProfileInfo(agree: Boolean = true) {

        http({
            api.getUserProfileInfo()
        }, {
            val account = ELabProfileManager.getInstance().loginAccount
            if (account != null) {
                // Both callbacks build the same UserModel except for two fields. A null sign
                // becomes a string resource here and an empty string on failure. The IM allow type
                // is used here, and the failure path uses the cached one. Avatars ending in
                // "icon_default.png", such as ".../img/icon_default.png", become an empty string.
                // A null doctorTitle becomes 0.
                TIMManagerKit.get().getAllowType({ allowType ->
                    _UserModelState.postValue(
                        UserModel(
                            userId = it.userId,
                            userPhone = account,
                            nickName = it.nickName,
                            hospital = it.hospital,
                            avatar = if (it.avatar
                                    .endsWith("icon_default.png")
                            ) "" else it.avatar,
                            sign = it.sign ?: getStringById(R.string.elab_welcome_idea_zh),
                            consulationStatus = it.diagnose,
                            score = it.score.toInt().toString(),
                            weight = it.weight.toString(),
                            authen = it.authen,
                            agree = agree,
                            allowType = AllowType.value(allowType),
                            discipline = it.discipline,
                            doctorTitle = it.doctorTitle?.toInt() ?: 0,
                            admin = it.isCatheterRoomAdmin,
                            isConsultationInitiator = it.isConsultationInitiator
                        )
                    )
                    // Binds or unbinds through ELabProfileManager by isConsultationInitiator, the
                    // same in both callbacks.
                    if (it.isConsultationInitiator) {
                        ELabProfileManager.getInstance().bindOR()
                    } else {
                        ELabProfileManager.getInstance().unBindOR()
                    }
                }, { code, desc ->
                    // Without the IM allow type, fall back to the cached one
                    _UserModelState.postValue(
                        UserModel(
                            userId = it.userId,
                            userPhone = account,
                            nickName = it.nickName,
                            hospital = it.hospital,
                            avatar = if (it.avatar
                                    .endsWith("icon_default.png")
                            ) "" else it.avatar,
                            sign = it.sign ?: "",
                            consulationStatus = it.diagnose,
                            score = it.score.toInt().toString()
                            ,
                            weight = it.weight.toString(),
                            authen = it.authen,
                            agree = agree,
                            allowType = ELabProfileManager.getInstance().userInfo?.allowType
                                ?: AllowType.TIM_FRIEND_DENY_ANY,
                            discipline = it.discipline,
                            doctorTitle = it.doctorTitle?.toInt() ?: 0,
                            admin = it.isCatheterRoomAdmin,
                            isConsultationInitiator = it.isConsultationInitiator
                        )
                    )
                    if (it.isConsultationInitiator) {
                        ELabProfileManager.getInstance().bindOR()
                    } else {
                        ELabProfileManager.getInstance().unBindOR()
                    }
                }
                )
            }

        })
        getUserConfig()
    }

    /**
     * A null userId is sent as an empty string. The result is posted to _UserProfileModelState
     * before the callback runs.
     */
    fun getUserProfileInfo(userId: String?, success: (ResponseUserProfileInfo) -> Unit = {}) {
        http({
            api.getUserProfileInfo(userId.orEmpty())
        }, {
            _UserProfileModelState.postValue(it)
            success(it)
        })
    }

    fun getUserProfileInfoByPhone(
        userPhone: String,
        success: (ResponseUserProfileInfo) -> Unit = {}
    ) {
        http({
            api.getUserProfileInfoByPhone(userPhone)
        }, {
            success(it)
        })
    }

    /**
     * Both methods have empty bodies, so a caller overrides only the outcome it needs.
     */
    open class ResultAction<T> {
        open fun onSuccess(result: T) {

        }

        open fun onFailure(error: AppException) {

        }
    }

    /**
     * With no action, results and errors are dropped. A numeric IM error code becomes the string
     * code of the AppException.
     */
    fun getTIMUserProfileInfo(
        ids: List<String> = listOf(),
        action: ResultAction<List<TencentUserModel>>? = null
    ) {
        TIMFriendShipManagerKit.getUsersProfile(ids, {
            action?.onSuccess(it)
        }, { code, desc ->
            action?.onFailure(AppException(code.toString(), desc))
        })
    }

    /**
     * Does nothing without a logged-in account. One UIModelUserConfig is filled across the two
     * http2 steps and is published only once the EBS config arrives.
     */
    fun getUserConfig() {
        val config = UIModelUserConfig()
        val account = ELabProfileManager.getInstance().loginAccount;
        if (account != null) {
            http2({api.userConfig(RequestTimProfile(account))}, { userConfig ->
                var esr = ""
                // Each shortcut adds two lines ending in "|\n": a label from chinaNumber at index
                // + 1, then its name. Two shortcuts A and B give four lines, using chinaNumber[1]
                // and chinaNumber[2].
                userConfig.shortcuts
                    .forEachIndexed { index, shortcutsEntity ->
                        esr += "快捷${chinaNumber[index + 1]}|\n"
                        esr += shortcutsEntity.name + "|\n"
                    }
                config.shortcuts = userConfig.shortcuts.toMutableList()
                config.esr = esr
                config.timProfileBean = userConfig.timConfig
                config.elabConfig = userConfig.elabConfig
                // The value of this request is passed to the next step as the EBS config.
                ebsApi.ebsConfig()
            }, {
                config.ebsConfig = it
                // The config is saved in the profile manager before it is posted, so observers and
                // later readers see the same object.
                ELabProfileManager.getInstance().userConfig = config
                _userConfigState.postValue(config)
            })
        }
    }

    val _userConfigState = MutableLiveData<UIModelUserConfig>()

    /**
     * Each non-null argument is one change, and any argument left null stays as it is.
     */
    fun modifyUserProfileInfo(
        nickName: String? = null,
        avatar: File? = null,
        sign: String? = null,
        hospital: String? = null,
        statusConsultation: Boolean? = null,
        allowType: AllowType? = null,
        agree: Boolean? = null
    ) {
        // Keys are IM profile tags, with Diagnose stored as "1" or "0". The avatar is not in this
        // map, so it is set on the IM side only after its upload gives a URL.
        val mode = HashMap<String, String>()
        if (nickName != null) {
            mode["Tag_Profile_IM_Nick"] = nickName!!
        }
        if (sign != null) {
            mode["Tag_Profile_IM_SelfSignature"] = sign!!
        }
        if (statusConsultation != null) {
            if (statusConsultation == true) {
                mode["Diagnose"] = "1"
            } else {
                mode["Diagnose"] = "0"
            }

        }
        if (allowType != null) {
            mode["Tag_Profile_IM_AllowType"] = allowType!!.value
        }

        // A non-null agree only updates and reposts the cached user info, and the agree == null
        // test below then skips every other argument given in the same call.
        if (agree != null) {
            ELabProfileManager.getInstance().userInfo = ELabProfileManager.getInstance().userInfo?.copy(agree = agree)
            ELabProfileManager.getInstance().userInfo?.let {
                _UserModelState.postValue(it)
            }
        }

        // Other changes are written to the IM profile first, then synced to the server
        if (agree == null) {
            // Every server update runs only inside this success callback, so an IM failure stops
            // all of them and goes to dealTIMError.
            TIMManagerKit.get().modifySelfProfile(
                mode,
                {
                    if (allowType != null) {
                        ELabProfileManager.getInstance().userInfo =
                            ELabProfileManager.getInstance().userInfo?.copy(allowType = allowType)
                        ELabProfileManager.getInstance().userInfo?.let {
                            _UserModelState.postValue(it)
                        }
                    }
                    if (nickName != null) {
                        http({
                            // Server field types in this method: 1 nickname, 6 avatar URL, 2
                            // signature, 3 consultation status.
                            api.modifyUserProfile(RequestModifyUserInfo(1, nickName))
                        }, {
                            modifySuccess.postValue(true)
                        })
                    }
                    if (avatar != null) {
                        val userName = avatar.name
                        // Set in the second http2 step and read in the third, so the cache and IM
                        // image get the uploaded URL.
                        var user_image: String = ""
                        http2({
                            val requestFile: RequestBody =
                                avatar.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            val partPic =
                                MultipartBody.Part.createFormData("file", userName, requestFile)
                            api.uploadFile(partPic)
                        }, {
                            user_image = it.url
                            api.modifyUserProfile(
                                RequestModifyUserInfo(6, user_image)
                            )
                        }, {
                            ELabProfileManager
                                .getInstance().userInfo = ELabProfileManager
                                .getInstance()
                                .userInfo?.copy(avatar = user_image)
                            ELabProfileManager.getInstance().userInfo?.let {
                                _UserModelState.postValue(it)
                            }
                            // The IM profile gets the uploaded file's address, which other users can load.
                            TIMManagerKit.get().modifySelfProfile(hashMapOf("Tag_Profile_IM_Image" to user_image), {}, { code, desc ->
                                dealTIMError(code, desc)
                            })
                            modifySuccess.postValue(true)
                        }, showLoading = true)
                    }
                    if (sign != null) {
                        http({
                            api.modifyUserProfile(RequestModifyUserInfo(2, sign))
                        }, {
                            modifySuccess.postValue(true)
                        })
                    }
                    // Sends true as 1 and false as 0, then posts a copy of the cached user info
                    // with the new consultation status.
                    if (statusConsultation != null) {
                        http({
                            api.modifyUserProfile(
                                RequestModifyUserInfo(
                                    3,
                                    if (statusConsultation == true) 1 else 0
                                )
                            )
                        }, {
                            ELabProfileManager.getInstance().userInfo
                                ?.copy(consulationStatus = statusConsultation)?.let { _UserModelState.postValue(it) }
                            modifySuccess.postValue(true)
                        })
                    }
                },
                { code, desc ->
                    dealTIMError(code.toInt(), desc)
                },
            )
        }
    }

    /**
     * Sets a friend's IM remark only, with no server request.
     */
    fun modifyUserProfileInfo(identifier: String, remark: String) {
        TIMFriendShipManagerKit.modifyRemark(identifier, remark, {
            modifySuccess.postValue(true)
        }, { code, desc ->
            dealTIMError(code.toInt(), desc)
        })

    }

    /**
     * The value is what getVerificationCode sends to the SMS endpoint.
     */
    enum class VerificationCodeMode(val value: Int) {
        REGISTER(0),
        LOGIN(1),
        FORGET_PASSWORD(2)
    }

    /**
     * Runs on GlobalScope, so clearing this ViewModel does not cancel the wait or the update.
     * After the delay, 3000 ms by default, it checks the update URL built from OFFICIAL_HOST with
     * background updating turned off.
     */
    fun updateApp(delayMillis: Long = 3000) {
        GlobalScope.launch {
            delay(delayMillis)
            val updateUrl = BaseApi.OFFICIAL_HOST.plus("/api/server/console/version/lastest")
            TUpdate.newBuild(appContext)
                .updateUrl(updateUrl)
                .supportBackgroundUpdate(false)
                .update()
        }

    }

    /**
     * The callback is handed straight to TIMManagerKit.
     */
    fun getTIMMessageUnRead(success: ((Int) -> Unit)) {
        TIMManagerKit.get().getTIMMessageUnRead(success)
    }
}
