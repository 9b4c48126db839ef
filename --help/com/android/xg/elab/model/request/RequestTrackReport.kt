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
        appName = AppUtils.getAppName(),
        appVersion = AppUtils.getAppVersionName(),
        deviceModel = DeviceUtils.getModel(),
        language = Language.getSelectedLanguage().culture,
        osName = "Android",
        osVersion = DeviceUtils.getSDKVersionName(),
        platform = DeviceUtils.getManufacturer(),
        screenHeight = ScreenUtils.getScreenHeight(),
        screenWidth = ScreenUtils.getScreenWidth(),
        tenantId = "00000000-0000-0000-0000-000000000000"
    ),
    val user: User?,
)
