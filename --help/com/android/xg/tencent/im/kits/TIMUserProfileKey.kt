package com.android.xg.tencent.im.kits

/**
 * IM 资料字段 Key，即属性
 */
object TIMUserProfileKey {
    /**
     * 【内置字段】IM 昵称
     */
    const val TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick"

    /**
     * 【内置字段】IM 头像
     */
    const val TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image"

    /**
     * 【内置字段】IM 个性签名
     */
    const val TIM_PROFILE_TYPE_KEY_SELFSIGNATURE = "Tag_Profile_IM_SelfSignature"

    /**
     * 【内置字段】IM 加好友验证方式
     */
    const val TIM_PROFILE_TYPE_KEY_ALLOWTYPE = "Tag_Profile_IM_AllowType"

    /**
     * 【自定义字段】认证
     */
    const val TIM_PROFILE_TYPE_KEY_AUTHEN = "Authen"

    /**
     * 【自定义字段】心星
     */
    const val TIM_PROFILE_TYPE_KEY_STAR = "Star"

    /**
     * 【自定义字段】积分
     */
    const val TIM_PROFILE_TYPE_KEY_SCORE = "Score"

    /**
     * 【自定义字段】问诊
     */
    const val TIM_PROFILE_TYPE_KEY_DIAGNOE = "Diagnose"

    /**
     * 【自定义字段】医院
     */
    const val TIM_PROFILE_TYPE_KEY_HOSPITAL = "hospital"

    /**
     * 【自定义字段前缀】用户自定义设置的资料字段前缀
     */
    const val FRIEND_PROFILE_TYPE_KEY_CUSTOM_PREFIX = "Tag_SNS_Custom_"

    fun dd() {}

}
