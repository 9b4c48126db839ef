package com.android.xg.elab.business

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.call.ETouchEvent
import com.android.xg.tencent.call.ITRTCCall
import com.android.xg.tencent.call.IvusInfo
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.call.TRTCCallListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.logger.Logger
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.CollectionUtils

/**
 * Fragment counterpart of ELabBaseDialogFragment, with the same call, messaging and share handlers
 * plus watermark helpers. The handlers only log or toast, so subclasses override the ones they act
 * on.
 */
abstract class ELabBaseFragment<VM : BaseViewModel, VB : ViewBinding> : ELabRootFragment<VM, VB>(),
    ITRTCCall.ActionCallBack, TRTCCallListener, WbShareCallback {
    override fun onETouchEvent(
        name: String?,
        event: ETouchEvent?,
        info: IvusInfo?,
    ) {
        super.onETouchEvent(name, event, info)
    }


    override fun init(root: View) {
        // Same registration as in the dialog. A null shared instance leaves this fragment
        // unregistered.
        TRTCCallImpl.sharedInstance(requireContext())?.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, and requireContext still works because the fragment is
        // not yet detached. Unregistering stops the shared instance calling into a destroyed
        // fragment.
        TRTCCallImpl.sharedInstance(requireContext())?.removeListener(this)
    }

    override fun bindObserver() {

    }


    /**
     * Uses the same tag as the dialog base, so both sets of messages appear together in logcat.
     */
    private fun logger(msg:String){
        Logger.i(msg)
        Log.i("ELabBaseFragment", "$msg")
    }



    override fun onReceiveTIMMessage(sender: String) {
    }

    override fun onTIMLoginSuccess() {
        logger("ELabBaseFragment=======>onTIMLoginSuccess")
    }

    override fun onTIMError(code: Int, msg: String?) {
        logger("ELabBaseFragment=======>onTIMError")
    }

    override fun onTIMConnected() {
        logger("ELabBaseFragment=======>onTIMConnected")
    }

    override fun onTIMDisconnected(code: Int, msg: String) {
        logger("ELabBaseFragment=======>onTIMDisconnected")
    }

    override fun onTIMUserSigExpired() {
        logger("ELabBaseFragment=======>onTIMUserSigExpired")
    }

    override fun onTIMonForceOffline() {
        logger("ELabBaseFragment=======>onTIMonForceOffline")
    }


    /**
     * This is the call-listener error. The UiError overload below handles share failures.
     */
    override fun onError(code: Int, msg: String?) {
        logger("ELabBaseFragment=======>onError,${msg},${code}")

    }

    override fun onInvited(
        sponsor: String?,
        userIdList: MutableList<String>,
        isFromGroup: Boolean,
        callType: Int,
        customMessage: CustomMessage,
    ) {
        logger("ELabBaseFragment=======>onInvited:${sponsor},${CollectionUtils.toString(userIdList)},${isFromGroup},${callType}")

    }

    override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {
        logger("ELabBaseFragment=======>onGroupCallInviteeListUpdate:${CollectionUtils.toString(userIdList)}")

    }

    override fun onUserEnter(userId: String?, customMessage: CustomMessage) {
        logger("ELabBaseFragment=======>onUserEnter:${userId}， customMessage:${customMessage}")

    }

    override fun onUserLeave(userId: String?, reason: Int) {
        logger("ELabBaseFragment=======>onUserLeave:${userId},reason:${reason}")

    }

    override fun onReject(userId: String?) {
        logger("ELabBaseFragment=======>onReject:${userId}")
    }

    override fun onNoResp(userId: String?) {
        logger("ELabBaseFragment=======>onNoResp:${userId}")
    }

    override fun onLineBusy(userId: String?) {
        logger("ELabBaseFragment=======>onLineBusy:${userId}")
    }

    override fun onCallingCancel() {
        logger("ELabBaseFragment=======>onCallingCancel")
    }

    override fun onCallingTimeout() {
        logger("ELabBaseFragment=======>onCallingTimeout")
    }

    override fun onCallEnd() {
        logger("ELabBaseFragment=======>onCallEnd")

    }

    override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {
        logger("ELabBaseFragment=======>onUserVideoAvailable:${userId},${isVideoAvailable}")

    }

    override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {
    }

    override fun onUserAudioAvailable(userId: String?, isVideoAvailable: Boolean) {
        logger("ELabBaseFragment=======>onUserAudioAvailable:${userId},${isVideoAvailable}")
    }

    override fun onConnectionLost() {
        logger("ELabBaseFragment=======>onConnectionLost")
    }

    override fun onTryToReconnect() {
        logger("ELabBaseFragment=======>onTryToReconnect")
    }

    override fun onConnectionRecovery() {
        logger("ELabBaseFragment=======>onConnectionRecovery")
    }

    override fun onSingleUpdate(sponner: String?, customMessage: CustomMessage) {
        logger("ELabBaseFragment=======>onSingleUpdate,${sponner},${customMessage}")
    }

    override fun onExitRoom(reason: Int) {
        logger("ELabBaseFragment=======>onExitRoom,${reason}")
    }

    /**
     * Room parameters are received but not kept.
     */
    override fun onRoomParamsCreated(
        curGroupId: String?,
        mCurRoomID: Int,
        mCurCallID: String?,
        curCallType: Int,
        devices: IntArray?,
    ) {

    }

    override fun onComplete() {
        toast("分享成功")
    }

    /**
     * If error is null, the toast shows "null" in place of the code.
     */
    override fun onError(error: UiError?) {
        toast("分享失败,错误码:${error?.errorCode}")
    }

    override fun onCancel() {
        toast("取消分享")
    }

    /**
     * Call duration updates are ignored here.
     */
    override fun onInCallDuration(duration: Long) {

    }


    /**
     * Uses the profile's global watermark text in light gray at showWatermark's default size,
     * unlike the 12f used in ELabAIFragment.
     */
    fun enableWatermark() {
        showWatermark(
            ELabProfileManager.instance.getGlobalWaterMark(),
            Color.LTGRAY
        )
    }

    fun disableWatermark() {
        hideWatermark()
    }


}
