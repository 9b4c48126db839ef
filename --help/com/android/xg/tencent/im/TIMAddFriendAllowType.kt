package com.android.xg.tencent.im

/**
 * 添加好友验证方式枚举值
 */
enum class TIMAddFriendAllowType(val desc: String) {
    /**
     * Declaration order does not follow the codes: DENY_ANY is "2" and NEED_CONFIRM is "1", so use
     * desc, not ordinal.
     */
    TIM_FRIEND_INVALID("TIM_FRIEND_INVALID"),  // 无效的
    TIM_FRIEND_ALLOW_ANY("0"),                 // 全部同意
    TIM_FRIEND_DENY_ANY("2"),                  // 拒绝所有
    TIM_FRIEND_NEED_CONFIRM("1");              // 需要验证

    fun value(): String {
        return desc
    }
}
