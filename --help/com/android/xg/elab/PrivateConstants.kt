package com.android.xg.elab

/**
 * 这是一个 【私有化】 的辅助类
 * 所有的【私有化】常量都会写在这里，项目中有【私有化】常量，就在这个文件里面添加。
 */
 object PrivateConstants {

    /**
     * 产品的第三方分享的APPID
     */
    const val APP_ID: String = "YOUR_SHARE_APP_ID"

    /**
     * 产品的第三方分享的Key
     */
    const val  APP_KY = "YOUR_SHARE_APP_KEY"

    /**
     * 第三方分享回调的地址
     */
    const val REDIRECT_URL = "http://share.example"


    /**
     * 分享后返回的作用域权限
     */
    const val SCOPE = ""

    /**
     * IM sdkAppId
     */
    const val sdkAppId = 0
}
