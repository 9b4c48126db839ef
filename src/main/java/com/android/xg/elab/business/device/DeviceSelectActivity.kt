/*
 * Hosts the device picker fragment on a toolbar screen that stays awake, and launches itself for a
 * result through two companion helpers. Both helpers ignore repeated taps, pack the caller's flags
 * into Intent extras under the keys declared in the companion object, and start the screen with
 * SELECT_DEVICE_REQUEST. Of these extras, init itself reads only the orientation flag. The second
 * helper also carries a sponer id and does not set the consultation status flag.
 */
package com.android.xg.elab.business.device

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View

import com.android.xg.elab.R
import com.android.xg.elab.business.ELabBaseActivity
import com.android.xg.elab.databinding.ActivityDeviceSelectBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.arch.base.extend.checkDoubleClick

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ELabBaseActivity::class)
class DeviceSelectActivity : Hilt_DeviceSelectActivity<AccountViewModel, ActivityDeviceSelectBinding>() {

    override fun bindObserver() {

    }

    override fun init(root: View) {
        if (isScreenRecording()) {
            disablePrivate() // 禁止录屏
        }
        setToolBar(
            color = R.color.color_elab_toolbar,
            visibleLeftLayout = true
        )
        keepScreenOn()
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation is kept rather than stacked with a second one. commitNow applies it
        // synchronously before init goes on.
        if (supportFragmentManager.findFragmentById(R.id.fragment_device) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_device, DeviceSelectFragment()).commitNow()
        }
        // Landscape callers get full sensor rotation and full screen; a false or missing extra
        // locks the screen to portrait.
        if (intent.getBooleanExtra(IS_LAND, false)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            setFullScreen()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    companion object {
        /**
         * Request code both helpers pass to startActivityForResult; the caller matches it in
         * onActivityResult.
         */
        val SELECT_DEVICE_REQUEST: Int = 71
        val SELECTED_DEVICE: String = "SELECTED_DEVICE"
        val SELECT_DEVICE_RESULT: Int = 73

        // 是否是单窗口模式
        const val IS_SINGLE_DEVICE: String = "isSingleDevice"

        //选择回看时间
        const val SELECT_PLAY_BACK_TIME: String = "SELECT_PLAY_BACK_TIME"

        //是是回看模式
        const val IS_PLAY_BACK: String = "isPlayBack"

        //选择回看采空器
        const val SPONER: String = "SELECT_PLAY_BACK_SPONER"

        /**
         * Private, so only the two helpers set the orientation extra that init reads, defaulting
         * to false when it is absent.
         */
        private const val IS_LAND: String = "land"

        //是否 是会诊模式
        const val IS_CONSULATION_MODE: String = "IS_CONSULATION_MODE"

        //是否显示 咨询状态视图
        const val IS_SHOW_CONSULATION_STATUS_MODE: String = "IS_SHOW_CONSULATION_STATUS_MODE"

        //选择回看设备 是否显示时间选择
        const val IS_SHOW_TIME_PICKER: String = "isShowTimePicker"

        /**
         * The consultationIds array, which may be null, is stored under this key, while the
         * consultation flag itself uses IS_CONSULATION_MODE.
         */
        const val IS_CONSULATION: String = "IS_CONSULATION" //视频设备id集合

        //单选返回
        val SELECTED_LINK_DEVICE: String = "SELECTED_LINK_DEVICE"

        /**
         * 选择看病设备
         * @param isSingleMode 是否单窗口
         * @param isPlayBack 是否回看
         * @param isShowTimePicker 是否显示 选择时间
         * @param consultationIds 会诊助手需要链接的采声器id列表
         * @param isConsultation 是否是会诊
         */
        @JvmStatic fun startDeviceSelectActivity(
            context: Activity, isLand: Boolean,
            isSingleMode: Boolean = false,
            isPlayBack: Boolean = false,
            isShowTimePicker: Boolean = false,
            consultationIds: IntArray? = null,
            isConsultation: Boolean = false,
            isShowConsultationStatus: Boolean = false,
        ) {
            // Returns without launching when checkDoubleClick reports a repeated tap, so rapid
            // taps open a single picker.
            if (checkDoubleClick()) {
                return
            }

            val intent = Intent(context, DeviceSelectActivity::class.java)
            intent.putExtra(IS_LAND, isLand)
            intent.putExtra(IS_SINGLE_DEVICE, isSingleMode)
            intent.putExtra(IS_PLAY_BACK, isPlayBack)
            intent.putExtra(IS_CONSULATION, consultationIds)
            intent.putExtra(IS_CONSULATION_MODE, isConsultation)
            intent.putExtra(IS_SHOW_CONSULATION_STATUS_MODE, isShowConsultationStatus)
            intent.putExtra(IS_SHOW_TIME_PICKER, isShowTimePicker)
            // The outcome arrives in the calling Activity's onActivityResult under
            // SELECT_DEVICE_REQUEST.
            context.startActivityForResult(intent, SELECT_DEVICE_REQUEST)
        }

        /**
         * 选择看病设备
         * @param isPlayBack 是否回看
         * @param isSingleMode 是否单窗口
         * @param isShowTimePicker 是否显示 选择时间
         * @param sponerId 采声器id 筛选
         * @param consultationIds 会诊助手需要链接的采声器id列表
         */
        @JvmStatic fun startDeviceSelectActivity(
            context: Activity,
            isLand: Boolean,
            sponerId: String?,
            isSingleMode: Boolean = false,
            isPlayBack: Boolean = false,
            isShowTimePicker: Boolean = false,
            consultationIds: IntArray? = null,
            isConsultation: Boolean = false,
        ) {
            // Same guard as the first helper. IS_SHOW_CONSULATION_STATUS_MODE is never put here,
            // so whoever reads it gets its default.
            if (checkDoubleClick()) {
                return
            }

            val intent = Intent(context, DeviceSelectActivity::class.java)
            intent.putExtra(IS_LAND, isLand)
            intent.putExtra(SPONER, sponerId)
            intent.putExtra(IS_SINGLE_DEVICE, isSingleMode)
            intent.putExtra(IS_PLAY_BACK, isPlayBack)
            intent.putExtra(IS_CONSULATION, consultationIds)
            intent.putExtra(IS_SHOW_TIME_PICKER, isShowTimePicker)
            intent.putExtra(IS_CONSULATION_MODE, isConsultation)
            context.startActivityForResult(intent, SELECT_DEVICE_REQUEST)
        }
    }
}
