/*
 * Runs a scan-to-login flow: the activity opens a WebSocket carrying the user's bearer token and
 * this device's id, and the ZXing scanner decodes a QR code holding JSON with a macId. After a
 * scan it sends a ScanSuccess message for that macId and swaps the scanner view for a confirmation
 * panel, whose buttons send Login or LoginCancel for the same macId. Camera use follows the CAMERA
 * permission result and the cameraStarted flag, which onResume and onPause read to restart or stop
 * the preview. Incoming socket events are only logged, and the socket is closed when the activity
 * is destroyed.
 */
package com.android.xg.elab.business.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityScanBinding
import com.android.xg.elab.domain.BackendHost
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.google.zxing.Result
import com.telnono.androidx.scanview.ZXingScannerView
import com.telnono.arch.R as ArchR
import com.android.xg.tencent.R as TencentR
import com.telnono.arch.base.BaseVMActivity
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.logger.Logger
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.DeviceUtils
import com.telnono.arch.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import io.crossbar.autobahn.websocket.WebSocketConnection
import io.crossbar.autobahn.websocket.interfaces.IWebSocketConnectionHandler
import io.crossbar.autobahn.websocket.types.ConnectionResponse
import io.crossbar.autobahn.websocket.types.WebSocketOptions

@AndroidEntryPoint(BaseVMActivity::class)
class ScanActivity : Hilt_ScanActivity<AccountViewModel, ActivityScanBinding>(),
    ZXingScannerView.ResultHandler, IWebSocketConnectionHandler {

    /**
     * Each value string is the same as the constant name; it is what goes into the action field of
     * outgoing JSON.
     */
    enum class ScanAction(val value: String) {
        ScanSuccess(value = "ScanSuccess"),
        Login(value = "Login"),
        LoginCancel(value = "LoginCancel"),
        LoginSuccess(value = "LoginSuccess")
    }

    /**
     * The defaults read the profile manager each time an instance is built, so every outgoing
     * message made with only action and macId also carries the current account, password, access
     * token and avatar, each falling back to an empty string. When decoding a scanned code, only
     * macId is used.
     */
    data class ScanData(
        var action: String,
        var macId: String,
        var phone: String = ELabProfileManager.getInstance().loginAccount ?: "",
        val password: String = ELabProfileManager.getInstance().loginPassword ?: "",
        var token: String = ELabProfileManager.getInstance().loginInfo?.accessToken ?: "",
        val avatar: String = ELabProfileManager.getInstance().userInfo?.avatar ?: ""
    )

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScanActivity::class.java))
        }
    }

    /**
     * Created on first access, which is the connect call in init.
     */
    private val ws: WebSocketConnection by lazy { WebSocketConnection() }
    /**
     * The last decoded scan; the Login and LoginCancel buttons do nothing until it is set.
     */
    private var receiveData: ScanData? = null
    /**
     * True only while the camera was started after the permission grant and not yet stopped by
     * showScanLogin.
     */
    private var cameraStarted = false

    override fun bindObserver() {

    }

    override fun init(root: View) {
        showScan()

        // These ping interval and timeout values are handed to the library, which sends keep-alive
        // pings on its own.
        val options = WebSocketOptions()
        options.autoPingInterval = 1
        options.autoPingTimeout = 10
        // The server sees the access token as a Bearer Authorization header and this device's
        // unique id as MacId on the upgrade request.
        val headers = linkedMapOf<String, String?>()
        headers["Authorization"] = "Bearer ${ELabProfileManager.getInstance().loginInfo?.accessToken}"
        headers["MacId"] = DeviceUtils.getUniqueDeviceId()
        ws.connect(BackendHost.url("ws://elab-server.example:10000/elab"), null, this, options, headers)

        mViewBinding?.apply {
            includeScan.scannerView.setResultHandler(this@ScanActivity)

            // Sends Login for the scanned macId and stays on the panel; the outcome only shows up
            // in logged onMessage output.
            includeScanLogin.stvScanLogin.onClick {
                if (receiveData != null) {
                    val input = ScanData(action = ScanAction.Login.value, macId = receiveData!!.macId)
                    val body = GsonUtils.toJson(input)
                    logger("=========================>Login")
                    ws.sendMessage(body)
                }
            }

            // Sends LoginCancel when a scan exists, then finishes the activity in either case, so
            // it doubles as a close button.
            includeScanLogin.stvScanLoginCancel.onClick {
                if (receiveData != null) {
                    val input = ScanData(action = ScanAction.LoginCancel.value, macId = receiveData!!.macId)
                    val body = GsonUtils.toJson(input)
                    logger("=========================>LoginCancel")
                    ws.sendMessage(body)
                }

                finish()
            }

            // The camera starts only when every requested permission is granted; on denial,
            // nothing is started and the scanner view stays blank.
            PermissionX.init(this@ScanActivity)
                .permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "PermissionX needs following permissions to continue",
                        "Allow",
                        "Deny"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "Please allow following permissions in settings",
                        "Allow"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        includeScan.scannerView.startCamera()
                        // Setting the flag here lets onResume restart the preview after the app
                        // returns from the background.
                        cameraStarted = true
                    }
                }
        }
    }

    private fun showScan() {
        setToolBar(
            leftDrawableRes = R.drawable.icon_back_white,
            centerText = "扫一扫",
            barBgColorResId = ArchR.color.color_black,
            barBgColor = ArchR.color.color_black,
            compatibleWindowStatusBarColorResId = ArchR.color.color_whitesmoke
        )

        mViewBinding?.let {
            it.includeScan.fragmentScanParent.visibility = View.VISIBLE
            it.includeScanLogin.fragmentScanLoginParent.visibility = View.GONE
        }
    }

    private fun showScanLogin() {
        // The camera is stopped and the flag cleared so that onResume will not restart the preview
        // behind the confirmation panel.
        mViewBinding?.includeScan?.scannerView?.stopCamera()
        cameraStarted = false

        setToolBar(
            barBgColor = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    com.telnono.arch.base.extend.getColor(TencentR.color.color_meet_status_start),
                    com.telnono.arch.base.extend.getColor(TencentR.color.color_meet_status_end)
                )
            ),
            compatibleWindowStatusBarColorResId = ArchR.color.color_black,
            centerText = "登录确认",
            leftDrawableRes = R.drawable.icon_back_black,
            barBgColorResId = ArchR.color.transparent,
            compatNightMode = false
        )
        mViewBinding?.let {
            it.includeScan.fragmentScanParent.visibility = View.GONE
            it.includeScanLogin.fragmentScanLoginParent.visibility = View.VISIBLE
        }
    }

    override fun handleResult(rawResult: Result?) {
        if (rawResult != null) {
            try {
                // Parsing errors throw into the catch below, leaving the scanner view shown; a
                // null result skips ScanSuccess but still opens the confirmation panel, whose
                // buttons then stay inert because receiveData is null.
                val scanData = GsonUtils.fromJson(rawResult.text, ScanData::class.java)
                receiveData = scanData

                if (scanData != null) {
                    val input = ScanData(action = ScanAction.ScanSuccess.value, macId = scanData.macId)
                    val body = GsonUtils.toJson(input)
                    logger("=========================>ScanSuccess")
                    ws.sendMessage(body)
                }

                this@ScanActivity.showScanLogin()
            } catch (e: Exception) {
                // Any exception from parsing or sending ends up here and shows only a toast.
                toast("解析错误！")
            }
        }
    }

    override fun setConnection(connection: WebSocketConnection?) {

    }

    override fun onResume() {
        super.onResume()
        // This relies on the flag, so the camera restarts only if it ran before the pause and
        // showScanLogin has not since stopped it.
        if (cameraStarted) {
            mViewBinding?.includeScan?.scannerView?.startCamera()
        }
    }

    override fun onPause() {
        if (cameraStarted) {
            // The camera is stopped before super.onPause so the preview releases it while the
            // activity is still active.
            mViewBinding?.includeScan?.scannerView?.stopCamera()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // A close frame is sent only over an open connection.
        if (ws.isConnected) {
            ws.sendClose()
        }
        super.onDestroy()
    }

    /**
     * Writes each message both to the app Logger and to logcat under a fixed tag.
     */
    private fun logger(msg: String) {
        Logger.i(msg)
        Log.i("WWWWWWWWWWWWW", msg)
    }

    @Override
    override fun onConnect(response: ConnectionResponse?) {
        logger("=========================>onConnect")
    }

    @Override
    override fun onOpen() {
        logger("=========================>onOpen")
    }

    @Override
    override fun onClose(code: Int, reason: String?) {
        logger("=========================>onClose")
    }

    @Override
    override fun onPong() {
    }

    @Override
    override fun onPong(payload: ByteArray?) {
    }

    @Override
    override fun onMessage(payload: String?) {
        // Server replies are logged only; no reply changes the view or state.
        logger("=========================>onMessage: $payload")
    }

    @Override
    override fun onMessage(payload: ByteArray?, isBinary: Boolean) {
        logger("=========================>onMessage")
    }

    @Override
    override fun onPing() {
        logger("=========================>onPing")
    }

    @Override
    override fun onPing(payload: ByteArray?) {
        logger("=========================>onPing")
    }

}
