/*
 * Serves as the common base for the app's screens, wiring Tencent IM and audio/video calling,
 * Weibo and WeChat sharing, vendor push registration and a forced re-login flow into every
 * subclass. In init, when an IM profile exists, it logs into the one-to-one call service and the
 * multi-party room service and registers itself as a listener on both, and onDestroy removes those
 * listeners. Event-bus tags from bindObserver and IM callbacks both lead into handleTIMMessage,
 * which reads the unread count of the administrator conversation and rebroadcasts it as a
 * DoctorCirCleNewsEvent. Session expiry, forced offline and the re-login tag all end in the same
 * blocking dialog that logs out and returns to LoginActivity. Weibo share results flow back
 * through onActivityResult into the WbShareCallback methods.
 */
package com.android.xg.elab.business

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.android.xg.elab.BuildConfig
import com.android.xg.elab.R
import com.android.xg.elab.business.call.VideoCallActivity
import com.android.xg.elab.business.login.LoginActivity
import com.android.xg.elab.business.meet.MeetParentActivity
import com.android.xg.elab.domain.BaseApi
import com.android.xg.elab.event.DoctorCirCleNewsEvent
import com.android.xg.elab.event.requestDoctorCirCleNewsEventTAG
import com.android.xg.elab.event.requestDoctorCirCleNewsClearTAG
import com.android.xg.elab.event.ReLoginEventTag
import com.android.xg.elab.event.responseDoctorCirCleNewsCountTAG
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.call.ITRTCCall
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.call.TRTCCallListener
import com.android.xg.tencent.im.kits.TIMManagerKit
import com.android.xg.tencent.roomkit.call.TRTCRoomCallImpl
import com.android.xg.tencent.roomkit.call.TRTCRoomListener
import com.android.xg.tencent.roomkit.model.EnterMeetParams
import com.android.xg.tencent.roomkit.model.RoomCallModel
import com.android.xg.tencent.roomkit.model.toEnterMeetParams
import com.android.xg.tencent.roomkit.ui.MeetMode
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.telnono.androidx.showTipsDialog
import com.telnono.arch.base.BaseVBActivity
import com.telnono.arch.base.origin.AppManager
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.channel.receiveTag
import com.telnono.arch.channel.sendEvent
import com.telnono.arch.dialog.SimpleDialog
import com.telnono.arch.logger.Logger
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.CollectionUtils
import com.telnono.arch.utils.LanguageUtils
import com.telnono.arch.utils.MapUtils
import com.telnono.arch.utils.NotificationUtils
import com.telnono.arch.utils.RomUtils
import com.telnono.arch.utils.ScreenUtils
import com.xiaomi.mipush.sdk.MiPushClient
import com.android.xg.tencent.thirdpush.ThirdPushTokenMgr
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the view model and view binding types; because this class is itself the call,
 * IM-login, room and Weibo share callback, every live subclass instance receives those callbacks
 * and logs them, and a subclass can override any of them or initTencentBaseData to add behaviour.
 */
abstract class ELabBaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VM, VB>(),
        ITRTCCall.ActionCallBack, TRTCCallListener, WbShareCallback, TRTCRoomListener {

    /**
     * 新浪SSO功能API
     */
    private var mSinaSDKAPI: IWBAPI? = null

    /**
     * 微信
     */
    private var mWeChatSDK: IWXAPI? = null

    /**
     * 是否安装新浪微博
     */
    fun isSinaWeiboInstalled(): Boolean {
        // getApplicationInfo throws NameNotFoundException when no package with that name is
        // installed, so reaching the next line means it exists; the inner return exits the
        // function directly with true.
        return try {
            packageManager.getApplicationInfo("com.sina.weibo", 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 是否安装微信
     */
    fun isWXAppInstalled(): Boolean {
        // Returns false until initWeChatSDK has assigned mWeChatSDK during init, even if the app
        // is installed.
        return if (null != mWeChatSDK) {
            mWeChatSDK!!.isWXAppInstalled
        } else false
    }

    /**
     * 绑定订阅事件
     */
    override fun bindObserver() {
        //处理IM消息
        receiveTag(requestDoctorCirCleNewsEventTAG) {
            // Another screen posting this tag makes this activity re-read the unread count and
            // broadcast it; the default sender of administrator is the only conversation handled.
            handleTIMMessage()
        }

        //clear IM消息
        receiveTag(requestDoctorCirCleNewsClearTAG) {
            // Inside clearTIMMessage the clear is followed by a fresh count query, so subscribers
            // receive the count after clearing rather than a separate cleared event.
            clearTIMMessage()
        }

        //重新登录
        receiveTag(ReLoginEventTag) {
            logger("relogin=====================>ReLoginEventTag")
            // Uses the same dialog as the IM signature-expired and forced-offline callbacks.
            reLogin()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    /**
     * 初始化
     */
    override fun init(root: View) {
        logger("width:" + ScreenUtils.getScreenWidth() + ",height:" + ScreenUtils.getScreenHeight())
        //初始化IM消息
        val timProfile = ELabProfileManager.getInstance().timProfile
        // Nothing in this block runs when the profile has no IM data, so neither call service is
        // logged in and this activity is not registered as a listener; the SDK and push setup
        // below still runs.
        timProfile?.let { profile ->
            //腾讯语音视频界面(单对单)
            TRTCCallImpl.sharedInstance(this)?.let {
                // Logs in with the profile's sdkAppId and user signature plus the account and
                // nickname; the message-send endpoint is OFFICIAL_HOST followed by a fixed path,
                // and this activity is passed as the ITRTCCall.ActionCallBack.
                it.login(profile.sdkAppId, ELabProfileManager.getInstance().loginAccount, profile.userSign,
                        ELabProfileManager.getInstance().userInfo?.nickName, BaseApi.OFFICIAL_HOST + "/api/server/tim/message/send", this)
            }

            // The listener added here is removed in onDestroy, so each screen instance receives
            // call events only between init and its destruction.
            TRTCCallImpl.sharedInstance(this)?.let {
                it.addListener(this)
            }

            //腾讯语音视频界面(多方)
            TRTCRoomCallImpl.sharedInstance()?.let {
                // The multi-party service takes only the app id, account and signature, without a
                // nickname or send endpoint.
                it.login(profile.sdkAppId, ELabProfileManager.getInstance().loginAccount, profile.userSign)
            }

            TRTCRoomCallImpl.sharedInstance()?.addListener(this)
        }

        //初始化Bugly
        initBugly()
        //新浪微博
        initSinaSDK()
        //微信
        initWeChatSDK()
        //消息推送
        initThirdPush()
    }

    /**
     * 初始化新浪微博
     */
    private fun initSinaSDK() {
        // Builds the Weibo auth info from the app key and redirect address, then registers the
        // API; the listener only logs success or failure and changes no state.
        val info = AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://redirect.example", "")
        mSinaSDKAPI = WBAPIFactory.createWBAPI(this)
        mSinaSDKAPI?.registerApp(this, info, object : SdkListener {
            override fun onInitSuccess() {
                logger("Init Sina SDK Success.")
            }

            override fun onInitFailure(e: Exception) {
                logger("Init Sina SDK Failure. " + e.message)
            }
        })
    }

    /**
     * 分享新浪微博
     */
    fun shareSinaMessage(weiboMessage: WeiboMultiMessage, b: Boolean) {
        // Does nothing before initSinaSDK has run; the share result returns through
        // onActivityResult, which hands the intent to doResultIntent and from there to onComplete,
        // onError(UiError) or onCancel.
        mSinaSDKAPI?.shareMessage(this, weiboMessage, b)
    }

    /**
     * 初始化微信的SDK
     */
    private fun initWeChatSDK() {
        // The third argument turns on signature checking in the WeChat SDK, and registration uses
        // the same app id that created the API.
        mWeChatSDK = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        //将应用的appId注册到微信
        mWeChatSDK?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * 分享微信
     */
    fun shareWeChatMessage(req: SendMessageToWX.Req) {
        // Silently does nothing before initWeChatSDK has run.
        mWeChatSDK?.sendReq(req)
    }

    /**
     * 初始化第三方push
     */
    fun initThirdPush() {
        //是否打开第三方消息推送
        if (BuildConfig.enableThirdPush) {
            // Only the first matching ROM check runs, and a device matching none registers no
            // vendor service.
            when {
                RomUtils.isXiaomi() -> initXiaoMiPush() //小米
                RomUtils.isHuawei() -> initHuaWeiPush() //华为
                RomUtils.isOppo() -> initOppoPush() //Oppo
                RomUtils.isVivo() -> initVivoPush() //Vivo
            }

            //延时1000ms,设置token到TIM
            GlobalScope.launch {
                // The upload runs on a background coroutine after a fixed 1000 ms for every ROM,
                // including those with no vendor registration; the Huawei branch also uploads on
                // its own once its token arrives.
                delay(1000)
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
            }
        }
    }

    /**
     * 初始化小米推送
     */
    private fun initXiaoMiPush() {
        //注册push服务
        MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
        //注册设备
        MiPushClient.enablePush(this)
        //设置别名account
        ELabProfileManager.getInstance().loginAccount?.let { it ->
            MiPushClient.setUserAccount(this, it, null)
        }
    }

    /**
     * 初始化华为推送
     */
    private fun initHuaWeiPush() {
        // getToken blocks, so the lookup runs on a coroutine rather than the calling thread;
        // runCatching turns a missing app id or a token error into the failure branch instead of a
        // crash.
        Thread {
            GlobalScope.launch {
                runCatching {
                    // The app id is read from the AGConnect configuration under client/app_id and
                    // is the one the token is requested for.
                    val appId = AGConnectOptionsBuilder().build(this@ELabBaseActivity).getString("client/app_id")
                    HmsInstanceId.getInstance(this@ELabBaseActivity).getToken(appId, "HCM")
                }.onSuccess {
                    // Stores the token first, then pushes it to TIM straight away.
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(it)
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                    Log.i(ThirdPushTokenMgr.TAG, "=============>init huawei push ok, $it")
                }.onFailure {
                    // Failure is only logged; no retry is made here.
                    Log.i(ThirdPushTokenMgr.TAG, "=============>init huawei push failure, $it")
                }
            }
        }.start()
    }

    /**
     * 初始化Oppo推送
     */
    private fun initOppoPush() {

    }

    /**
     * 初始化Vivo推送
     */
    private fun initVivoPush() {

    }

    /**
     * 初始化Bugly
     */
    private fun initBugly() {
    }

    /**
     * 关闭安全设置
     */
    fun disablePrivate() {
    }

    /**
     * 开启安全设置
     */
    fun enablePrivate() {
    }

    /**
     * 认证成功需要初始化基础数据
     */
    open fun initTencentBaseData() {}

    /**
     * 清除全部的IM消息
     */
    private fun clearTIMMessage(sender: String = "administrator") {
        // Any sender other than administrator is ignored.
        if ("administrator" == sender) {
            // Once the conversation is cleared, the callback re-runs the unread query so
            // subscribers get the new count.
            TIMManagerKit.get().clearConversationMessage(sender) {
                handleTIMMessage()
            }
        }
    }

    /**
     * 处理IM消息
     */
    private fun handleTIMMessage(sender: String = "administrator") {
        if ("administrator" == sender) {
            // The unread count arrives asynchronously, is converted with toInt and is posted under
            // responseDoctorCirCleNewsCountTAG after a 300 ms delay on a background coroutine; for
            // example, a count read at time t reaches listeners at about t + 300 ms.
            TIMManagerKit.get().getConversationUnReadMessage(sender) {
                GlobalScope.launch {
                    delay(300)
                    sendEvent(DoctorCirCleNewsEvent(it.toInt()), responseDoctorCirCleNewsCountTAG)
                }
            }
        }
    }

    /**
     * 重新登录
     */
    private fun reLogin() {
        // The dialog cannot be dismissed by back or an outside tap and has only a confirm button,
        // so the user must log out; each call builds a new dialog.
        SimpleDialog(this).builder()
                .setTitle(getString(R.string.elab_dialog_relogin_title))
                .setPositiveButton(getString(R.string.elab_dialog_relogin_sure)) {
                    // Profile data is cleared before every activity is finished, then the login
                    // screen is started from this context.
                    ELabProfileManager.getInstance().logout()
                    AppManager.getInstance().finishAllActivity()
                    LoginActivity.start(this)
                }.setCancelOutside(false).setCancelable(false).show()
    }

    /**
     * 日志
     */
    fun logger(msg: String) {
        //打开文件日志
        Logger.i(msg)
        //打开控制台日志
        Log.i("ELabBaseActivity", msg)
    }

    /**
     * 清楚notification
     */
    fun clearNotification() {
        //清楚通知消息栏
        NotificationUtils.cancel(VideoCallActivity.notificationId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enablePrivate()
        super.onCreate(savedInstanceState)
        logger("ELabBaseActivity=======>onCreate")
    }

    override fun onResume() {
        super.onResume()
        logger("ELabBaseActivity=======>onResume")
    }

    override fun onPause() {
        super.onPause()
        logger("ELabBaseActivity=======>onPause")
    }

    override fun onStart() {
        super.onStart()
        logger("ELabBaseActivity=======>onStart")
    }

    override fun onStop() {
        super.onStop()
        logger("ELabBaseActivity=======>onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        logger("ELabBaseActivity=======>onDestroy")
        //移除音视频监听
        TRTCCallImpl.sharedInstance(this)?.removeListener(this)
        TRTCRoomCallImpl.sharedInstance()?.removeListener(this)
    }

    /**
     * The framework handling runs first, then the result intent, which may be null, goes to the
     * Weibo API, which reports through this activity's share callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理新浪微博分享结果
        mSinaSDKAPI?.doResultIntent(data, this)
    }

    //---------------------> 登陆腾讯IM相关回调 <---------------------------//

    /**
     * 登陆腾讯IM成功
     */
    override fun onTIMLoginSuccess() {
        // Refreshes the administrator unread count first, then calls the initTencentBaseData hook,
        // which does nothing here unless a subclass overrides it.
        logger("ELabBaseActivity=======>onSuccess")
        handleTIMMessage()
        //初始化基础数据
        initTencentBaseData()
    }

    /**
     * 登陆腾讯IM失败
     */
    override fun onTIMError(code: Int, msg: String?) {
        // Only logs; a login error triggers no retry or re-login.
        logger("TIM错误,$msg,$code")
    }

    /**
     * 已经连接
     */
    override fun onTIMConnected() {
        logger("onTIMConnected")
    }

    /**
     * 没有连接
     */
    override fun onTIMDisconnected(code: Int, msg: String) {
        // A disconnection only logs and does not open the re-login dialog.
        logger("onTIMDisconnected")
    }

    /**
     * 过期
     */
    override fun onTIMUserSigExpired() {
        // An expired user signature leads to the same re-login dialog as ReLoginEventTag.
        logger("onTIMUserSigExpired")
        logger("relogin=====================>onTIMUserSigExpired")
        reLogin()
    }

    /**
     * 强制下线
     */
    override fun onTIMonForceOffline() {
        // Being forced offline also ends in the re-login dialog.
        logger("onTIMonForceOffline")
        logger("relogin=====================>onTIMonForceOffline")
        reLogin()
    }

    //---------------------> 登陆腾讯音视频相关回调 <---------------------------//
    /**
     * 发生异常错误
     */
    override fun onError(code: Int, msg: String?) {
        // Call-service error, told apart from the Weibo onError(UiError) overload below by its
        // parameters; only logged.
        logger("ELabBaseActivity=======>onError,$msg,$code")
    }

    /**
     * 被呼叫
     * @param sponsor 邀请方
     * @param userIdList
     * @param isFromGroup 是否是群组
     * @param callType 呼叫类型: 语音 or 视频通话
     */
    override fun onInvited(sponsor: String?, userIdList: MutableList<String>, isFromGroup: Boolean,
                           callType: Int, customMessage: CustomMessage) {
        // Any incoming call invitation removes the notification posted under
        // VideoCallActivity.notificationId; the invitation itself is only logged here.
        logger("ELabBaseActivity=======>onInvited:" + sponsor + "," + CollectionUtils.toString(userIdList) + "," + isFromGroup + "," + callType)
        //清楚通知消息栏
        clearNotification()
    }

    /**
     * 群组语音会议中的参会人员变化回调
     */
    override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {
        logger("ELabBaseActivity=======>onGroupCallInviteeListUpdate:" + CollectionUtils.toString(userIdList))
    }

    /**
     * 用户进入通话
     */
    override fun onUserEnter(userId: String?, customMessage: CustomMessage) {
        logger("ELabBaseActivity=======>onUserEnter:" + userId)
    }

    /**
     * 用户离开通话
     */
    override fun onUserLeave(userId: String?, reason: Int) {
        logger("ELabBaseActivity=======>onUserLeave:" + userId + ",reason:" + reason)
    }

    /**
     * 等待对方接听超时,对方拒绝接听
     */
    override fun onReject(userId: String?) {
        logger("ELabBaseActivity=======>onReject:" + userId)
    }

    /**
     * 等待对方接听超时,对方没有进行操作
     */
    override fun onNoResp(userId: String?) {
        logger("ELabBaseActivity=======>onNoResp:" + userId)
    }

    /**
     * 对方忙线
     */
    override fun onLineBusy(userId: String?) {
        logger("ELabBaseActivity=======>onLineBusy:" + userId)
    }

    /**
     * 通话取消
     */
    override fun onCallingCancel() {
        // Cancellation, timeout and call end all clear the same call notification.
        logger("ELabBaseActivity=======>onCallingCancel")
        //清楚通知消息栏
        clearNotification()
    }

    /**
     * 通话超时
     */
    override fun onCallingTimeout() {
        logger("ELabBaseActivity=======>onCallingTimeout")
        //清楚通知消息栏
        clearNotification()
    }

    /**
     * 通话结束
     */
    override fun onCallEnd() {
        logger("ELabBaseActivity=======>onCallEnd")
        //清楚通知消息栏
        clearNotification()
    }

    /**
     * 用户是否开启摄像头
     */
    override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {
        logger("ELabBaseActivity=======>onUserVideoAvailable:" + userId + "," + isVideoAvailable)
    }

    /**
     * 用户是否开启麦克风
     */
    override fun onUserAudioAvailable(userId: String?, isVideoAvailable: Boolean) {
        logger("ELabBaseActivity=======>onUserAudioAvailable:" + userId + "," + isVideoAvailable)
    }

    /**
     * 用户音量回调
     */
    override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {
        // MapUtils.toString renders the per-user volume map for the log line.
        logger("ELabBaseActivity=======>onUserVoiceVolume:" + MapUtils.toString(volumeMap))
    }

    /**
     * 网络断开连接
     */
    override fun onConnectionLost() {
        logger("ELabBaseActivity=======>onConnectionLost")
    }

    /**
     * 网络尝试恢复中
     */
    override fun onTryToReconnect() {
        logger("ELabBaseActivity=======>onTryToReconnect")
    }

    /**
     * 网络恢复
     */
    override fun onConnectionRecovery() {
        logger("ELabBaseActivity=======>onConnectionRecovery")
    }

    /**
     * 多人房间时,增加成员
     */
    override fun onSingleUpdate(sponner: String?, customMessage: CustomMessage) {
        logger("ELabBaseActivity=======>onSingleUpdate," + sponner + "," + customMessage)
    }

    /**
     * 退出房间
     */
    override fun onExitRoom(reason: Int) {
        logger("ELabBaseActivity=======>onExitRoom," + reason)
    }

    /**
     * 房间参数创建完成
     */
    override fun onRoomParamsCreated(curGroupId: String?, mCurRoomID: Int, mCurCallID: String?,
                                     curCallType: Int, devices: IntArray?) {

    }

    //---------------------> End of 腾讯IM回调 <---------------------------//

    /**
     * 接收到IM消息并在本地创建数据后触发该回调
     */
    override fun onReceiveTIMMessage(sender: String) {
        //腾讯IM消息
        handleTIMMessage(sender)
    }

    /**
     * 分享新浪回调
     */
    override fun onComplete() {
        // The three Weibo share callbacks only show toasts and change no state.
        toast("分享成功")
    }

    /**
     * 分享新浪回调
     */
    override fun onError(error: UiError?) {
        // If error is null, the toast shows "null" as the error code.
        toast("分享失败,错误码:" + error?.errorCode)
    }

    /**
     * 分享新浪回调
     */
    override fun onCancel() {
        toast("取消分享")
    }

    /**
     * 是否模拟收到邀请
     */
    fun isSimulationReceiveInvited(): Boolean {
        // Falls back to false when the shared call instance is unavailable.
        return TRTCCallImpl.sharedInstance(this)?.isSimulationReceiveInvited ?: false
    }

    /**
     * The super call runs first, then LanguageUtils receives the same newBase, which may be null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        LanguageUtils.attachBaseContext(newBase)
    }

    //---------------------> 腾讯多人音视频回调 <---------------------------//
    /**
     * 收到邀请
     */
    override fun onInvited(sponsor: String?, model: RoomCallModel?) {
        // super<TRTCRoomListener> selects the room listener's default onInvited body, which runs
        // before the prompt.
        super<TRTCRoomListener>.onInvited(sponsor, model)
        // Confirming opens the meeting in MeetMode.Meet; with a null model the dialog still
        // appears but confirming does nothing.
        showTipsDialog(content = "收到会议邀请") {
            model?.let {
                MeetParentActivity.start(MeetMode.Meet, it.toEnterMeetParams())
            }
        }
    }

    /**
     * 会议还原
     */
    override fun onRestoreRoom(params: EnterMeetParams) {
        // Unlike a new invitation, a restored room opens the meeting at once with the given params
        // and no prompt.
        super<TRTCRoomListener>.onRestoreRoom(params)
        MeetParentActivity.start(MeetMode.Meet, params)
    }

    /**
     * Only the event is logged; the duration value is not.
     */
    override fun onInCallDuration(duration: Long) {
        logger("ELabBaseActivity=======>onInCallDuration")
    }
}
