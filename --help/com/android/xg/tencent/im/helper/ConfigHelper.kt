package com.android.xg.tencent.im.helper

import android.content.Context
import com.tencent.imsdk.v2.V2TIMSDKConfig

/**
 * Builds the IM SDK configuration that TUIKit.login starts the SDK with.
 */
class ConfigHelper {
    fun getConfigs(context: Context): V2TIMSDKConfig {
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_INFO
        return config
    }
}
