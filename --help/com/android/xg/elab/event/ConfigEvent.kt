package com.android.xg.elab.event

import com.android.xg.elab.model.ui.UIModelUserConfig

/**
 * 用户配置项。
 */
data class ConfigEvent(var config :UIModelUserConfig)
