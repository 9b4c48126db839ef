/*
 * Keeps the signed-in account's data in named key-value stores via SPUtils, saving objects as JSON
 * with GsonUtils and parsing them back on each read. Credentials, the login secret, IM profile,
 * user info and config, and the guide and OR-binding flags share PER_DATA, so logout wipes them
 * together; remembered credentials live in APP_DATA and the app config in PER_DATA_GLOBAL, both
 * outliving logout. Saving user info or config also copies some fields into EbsCommon. One eager
 * instance is shared through the companion, and the properties at the end wrap the getters and
 * setters.
 */
package com.android.xg.elab.profile

import com.android.xg.elab.R
import com.android.xg.elab.model.UIModel
import com.android.xg.elab.model.bean.AppConfig
import com.android.xg.elab.model.response.ResponseSecretBean
import com.android.xg.elab.model.response.ResponseTimProfileBean
import com.android.xg.elab.model.ui.UIModelUserConfig
import com.android.xg.sdk.EbsCommon
import com.android.xg.tencent.call.TRTCCallImpl
import com.telnono.arch.base.extend.getAppContext
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.utils.GsonUtils
import com.telnono.arch.utils.SPUtils
import com.telnono.arch.utils.StringUtils
import java.io.Serializable

/**
 * 用户资料管理类
 */
class ELabProfileManager {
    companion object {
        /**
         * Three store names; every key below goes into PER_DATA except the app config
         * (PER_DATA_GLOBAL) and the remembered login (APP_DATA).
         */
        private const val PER_DATA = "account_per_profile_manager"
        private const val PER_DATA_GLOBAL = "account_per_profile_manager_globals"
        private const val APP_DATA = "app_profile_manager"
        private const val PER_USER_ID = "account_per_user_id"
        private const val PER_USER_PASSWORD = "account_per_user_password"
        private const val PER_USER_LOGIN_INFO = "account_per_user_login_info"
        private const val PER_USER_TIM_INFO = "account_per_user_tim_info"
        private const val PER_USER_USER_INFO = "account_per_user_user_info"
        private const val PER_USER_USER_CONFIG = "account_per_user_user_config"
        private const val PER_USER_GUIDE = "account_per_user_guide"
        private const val APP_GLOBAL_REMEMBER_INFO = "global_remember_info"
        private const val PER_APP_CONFIG = "account_per_app_config"

        /**
         * Created eagerly; getInstance and instance return this same object.
         */
        private val ourInstance = ELabProfileManager()

        fun getInstance(): ELabProfileManager {
            return ourInstance
        }

        val instance: ELabProfileManager
            @JvmName("instance") get() = ourInstance
    }

    /**
     * Adds entries without clearing old ones; isLogin reads only the account, so login("", ...)
     * still leaves isLogin false.
     */
    fun login(account: String, password: String, secretBean: ResponseSecretBean) {
        SPUtils.getInstance(PER_DATA).put(PER_USER_ID, account)
        SPUtils.getInstance(PER_DATA).put(PER_USER_PASSWORD, password)
        SPUtils.getInstance(PER_DATA).put(PER_USER_LOGIN_INFO, GsonUtils.toJson(secretBean))
    }

    fun logout() {
        // Clears every PER_DATA key, including the guide flag and OR binding; remembered login and
        // app config sit in other stores and stay.
        SPUtils.getInstance(PER_DATA).clear()
        // The IM and call sessions end with the app's.
        TRTCCallImpl.sharedInstance(getAppContext())?.logout(null)
    }

    fun isLogin(): Boolean {
        // A missing key defaults to empty, which counts as logged out.
        return !StringUtils.isEmpty(SPUtils.getInstance(PER_DATA).getString(PER_USER_ID, ""))
    }

    fun setGuide(guide: Boolean) {
        SPUtils.getInstance(PER_DATA).put(PER_USER_GUIDE, guide)
    }

    /**
     * 是否已引导
     */
    fun isGuided(): Boolean {
        return SPUtils.getInstance(PER_DATA).getBoolean(PER_USER_GUIDE, false)
    }

    /**
     * 获取登录id
     */
    fun getLoginAccount(): String? {
        return SPUtils.getInstance(PER_DATA).getString(PER_USER_ID)
    }

    /**
     * 获取登录密码
     */
    fun getLoginPassword(): String? {
        return SPUtils.getInstance(PER_DATA).getString(PER_USER_PASSWORD)
    }

    /**
     * 获取登录信息
     */
    fun getLoginInfo(): ResponseSecretBean? {
        // Parses the JSON under PER_USER_LOGIN_INFO; the other JSON getters work the same way on
        // their own keys.
        return GsonUtils.fromJson(
            SPUtils.getInstance(PER_DATA).getString(PER_USER_LOGIN_INFO),
            ResponseSecretBean::class.java
        )
    }

    /**
     * 设置im，tim的信息
     */
    fun setTimProfile(timProfileBean: ResponseTimProfileBean) {
        SPUtils.getInstance(PER_DATA).put(PER_USER_TIM_INFO, GsonUtils.toJson(timProfileBean))
    }

    /**
     * 获取tim的信息
     */
    fun getTimProfile(): ResponseTimProfileBean? {
        return GsonUtils.fromJson(
            SPUtils.getInstance(PER_DATA).getString(PER_USER_TIM_INFO),
            ResponseTimProfileBean::class.java
        )
    }

    /**
     * 设置用户的信息
     */
    fun setUserInfo(userModel: UIModel.UserModel?) {
        // Copies userId and userPhone into EbsCommon first, so a null model nulls both;
        // getUserInfo does not refill them.
        EbsCommon.userId = userModel?.userId
        EbsCommon.account = userModel?.userPhone
        SPUtils.getInstance(PER_DATA).put(PER_USER_USER_INFO, GsonUtils.toJson(userModel))

    }

    /**
     * 获取用户的信息
     */
    fun getUserInfo(): UIModel.UserModel? {
        return GsonUtils.fromJson(
            SPUtils.getInstance(PER_DATA).getString(PER_USER_USER_INFO),
            UIModel.UserModel::class.java
        )
    }

    /**
     * 设置用户的配置信息
     */
    fun setUserConfig(userConfigUIModel: UIModelUserConfig) {
        // Only ebsConfig's cosOptions reach EbsCommon, and they become null when ebsConfig is
        // null; the whole config is still saved as JSON.
        EbsCommon.cosConfig = userConfigUIModel.ebsConfig?.cosOptions
        SPUtils.getInstance(PER_DATA).put(PER_USER_USER_CONFIG, GsonUtils.toJson(userConfigUIModel))
    }

    /**
     * 获取用户的配置信息
     */
    fun getUserConfig(): UIModelUserConfig? {
        return GsonUtils.fromJson(
            SPUtils.getInstance(PER_DATA).getString(PER_USER_USER_CONFIG),
            UIModelUserConfig::class.java
        )
    }

    /**
     * 是否记住密码
     */
    fun remember(remember: Boolean, account: String, password: String) {
        // Remembered credentials go to APP_DATA, which logout does not clear.
        if (remember) {
            SPUtils.getInstance(APP_DATA)
                .put(APP_GLOBAL_REMEMBER_INFO, GsonUtils.toJson(RememberInfo(account, password)))
        } else {
            // Forgetting clears the whole APP_DATA store, not just the remember key.
            SPUtils.getInstance(APP_DATA).clear()
        }
    }

    /**
     * 获取记住密码的信息
     */
    fun getRememberInfo(): RememberInfo? {
        return GsonUtils.fromJson(
            SPUtils.getInstance(APP_DATA).getString(APP_GLOBAL_REMEMBER_INFO),
            RememberInfo::class.java
        )
    }

    /**
     * 设置appconfig信息
     */
    fun setAppConfig(appConfig: AppConfig) {
        SPUtils.getInstance(PER_DATA_GLOBAL).put(PER_APP_CONFIG, GsonUtils.toJson(appConfig))
    }

    /**
     * 获取appConfig信息
     */
    fun getAppConfig(): AppConfig {
        val config: AppConfig? = GsonUtils.fromJson(
            SPUtils.getInstance(PER_DATA_GLOBAL).getString(PER_APP_CONFIG),
            AppConfig::class.java
        )
        // Falls back to a default AppConfig when nothing parses, so callers get no null.
        return config ?: AppConfig()
    }

    /**
     * Stored userId, or the app name when user info or its userId is missing.
     */
    fun getGlobalWaterMark() = getUserInfo()?.userId ?: getStringById(R.string.app_name)

    fun bindOR() {
        // OR flag and account use literal keys in PER_DATA, so logout resets them to false and
        // empty.
        SPUtils.getInstance(PER_DATA).put("BIND_OR", true)
    }

    fun bindORAccount(account: String) {
        SPUtils.getInstance(PER_DATA).put("BIND_OR_ACCOUNT", account)
    }

    fun getBindORAccount(): String {
        return SPUtils.getInstance(PER_DATA).getString("BIND_OR_ACCOUNT","")
    }

    fun unBindOR() {
        SPUtils.getInstance(PER_DATA).put("BIND_OR", false)
    }

    fun isBindOR():Boolean {
        return SPUtils.getInstance(PER_DATA).getBoolean("BIND_OR",false)
    }

    // Callers read and write these as properties as well as through the functions above.
    val loginAccount: String? @JvmName("loginAccount") get() = getLoginAccount()
    val loginPassword: String? @JvmName("loginPassword") get() = getLoginPassword()
    val loginInfo: ResponseSecretBean? @JvmName("loginInfo") get() = getLoginInfo()
    val globalWaterMark: String @JvmName("globalWaterMark") get() = getGlobalWaterMark()
    /**
     * JvmName avoids a JVM signature clash with the same-named functions above, such as isGuided()
     * and getLoginAccount().
     */
    val isGuided: Boolean @JvmName("guided") get() = isGuided()
    val isBindOR: Boolean @JvmName("bindORState") get() = isBindOR()
    val bindORAccount: String @JvmName("bindORAccount") get() = getBindORAccount()
    var timProfile: ResponseTimProfileBean?
        @JvmName("timProfile") get() = getTimProfile()
        /**
         * Assigning null throws through !!, while the userInfo setter passes null on to
         * setUserInfo.
         */
        @JvmName("timProfile") set(value) = setTimProfile(value!!)
    var userInfo: UIModel.UserModel?
        @JvmName("userInfo") get() = getUserInfo()
        @JvmName("userInfo") set(value) = setUserInfo(value)
    var userConfig: UIModelUserConfig?
        @JvmName("userConfig") get() = getUserConfig()
        /**
         * Same !! rule: null throws instead of clearing the stored config.
         */
        @JvmName("userConfig") set(value) = setUserConfig(value!!)
    var appConfig: AppConfig
        @JvmName("appConfig") get() = getAppConfig()
        @JvmName("appConfig") set(value) = setAppConfig(value)

    data class RememberInfo(val account: String, val password: String) : Serializable
}
