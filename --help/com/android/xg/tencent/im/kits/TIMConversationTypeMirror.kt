package com.android.xg.tencent.im.kits

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * The constructor value is not kept as a property; toTIM() is the only mapping to SDK integers.
 */
enum class TIMConversationTypeMirror(value: Int) {
    Invalid(V2TIMConversation.V2TIM_UNKNOWN),

    /**
     * 单聊
     */
    C2C(V2TIMConversation.V2TIM_C2C),

    /**
     * 群聊
     */
    Group(V2TIMConversation.V2TIM_GROUP),

    /**
     * 系统
     */
    System(3);

    fun toTIM(): Int {
        return when (this) {
            Invalid -> V2TIMConversation.V2TIM_UNKNOWN

            C2C -> V2TIMConversation.V2TIM_C2C

            Group -> V2TIMConversation.V2TIM_GROUP

            System -> -1
        }
    }
}
