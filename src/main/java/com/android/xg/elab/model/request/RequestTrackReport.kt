package com.android.xg.elab.model.request

import com.android.xg.elab.model.bean.Language
import com.telnono.arch.utils.AppUtils
import com.telnono.arch.utils.DeviceUtils
import com.telnono.arch.utils.ScreenUtils

/**
 * 打点上传
 */
data class RequestTrackReport(
    val events: List<TrackEvent>,
    val header: Header = Header(
        AppName = AppUtils.getAppName(),
        AppVersion = AppUtils.getAppVersionName(),
        Brand = DeviceUtils.getModel(),
        Language = Language.getSelectedLanguage().culture,
        OSType = "Android",
        OSVersion = DeviceUtils.getSDKVersionName(),
        DeviceType = DeviceUtils.getManufacturer(),
        ScreenHeight = ScreenUtils.getScreenHeight(),
        ScreenWidth = ScreenUtils.getScreenWidth(),
        PrimaryScreenDensity = "00000000-0000-0000-0000-000000000000"
    ),
    val user: User?,
)
