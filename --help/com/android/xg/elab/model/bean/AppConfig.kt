package com.android.xg.elab.model.bean

import com.android.xg.sdk.play.HikVisionVideoViewSize

/**
 * Defaults are evaluated each time an instance is built, so language follows the selection at that
 * moment.
 */
data class AppConfig(
    var ratio: String = HikVisionVideoViewSize.IS_4X3.getString(),
    var useTRTC: Boolean = false,
    var language: String = Language.getSelectedLanguage().culture
)
