package com.android.xg.elab.model.response

import com.android.xg.elab.model.bean.XFOptions
import com.android.xg.sdk.ebs.cos.CosOptions
import java.io.Serializable

/**
 * Serializing fails unless CosOptions and XFOptions are Serializable whenever they are non-null.
 */
data class ResponseELabConfig(var cosOptions: CosOptions?, var customerPhone: String, val communityWebSite: String,
                              val trtcVoiceChannelUrl: String, val xfOptions: XFOptions?): Serializable
