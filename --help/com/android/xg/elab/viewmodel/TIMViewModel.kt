package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.xg.elab.R
import com.android.xg.tencent.im.TIMAddFriendAllowType
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.base.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class TIMViewModel @Inject constructor() : BaseViewModel() {


    /**
     * 好友验证类型
     */
    enum class AllowType(val desc: String, val value: String) {
        /**
         * 允许所有用户添加自己为好友
         */
        TIM_FRIEND_ALLOW_ANY(
            getStringById(R.string.elab_tim_allow_any),
            TIMAddFriendAllowType.TIM_FRIEND_ALLOW_ANY.value()
        ),

        /**
         *
         * 不允许任何人添加自己为好友
         */
        TIM_FRIEND_DENY_ANY(
            getStringById(R.string.elab_tim_deny_any),
            TIMAddFriendAllowType.TIM_FRIEND_DENY_ANY.value()
        ),

        /**
         * 需要经过自己确认才能添加自己为好友
         */
        TIM_FRIEND_NEED_CONFIRM(
            getStringById(R.string.elab_tim_need_confirm),
            TIMAddFriendAllowType.TIM_FRIEND_NEED_CONFIRM.value()
        );

        companion object {
            /**
             * 转成描述文字列表
             */
            fun toDescData(): MutableList<String> {
                return mutableListOf(
                    TIM_FRIEND_ALLOW_ANY.desc,
                    TIM_FRIEND_DENY_ANY.desc,
                    TIM_FRIEND_NEED_CONFIRM.desc,
                )
            }

            fun value(allowType: Int): AllowType {
                return when (allowType) {
                    0 -> TIM_FRIEND_ALLOW_ANY
                    1 -> TIM_FRIEND_DENY_ANY
                    2 -> TIM_FRIEND_NEED_CONFIRM
                    else -> TIM_FRIEND_DENY_ANY
                }
            }

            fun value(allowType: String?): AllowType {
                return when (allowType) {
                    TIM_FRIEND_ALLOW_ANY.value -> TIM_FRIEND_ALLOW_ANY
                    TIM_FRIEND_DENY_ANY.value -> TIM_FRIEND_DENY_ANY
                    TIM_FRIEND_NEED_CONFIRM.value -> TIM_FRIEND_NEED_CONFIRM
                    else -> TIM_FRIEND_DENY_ANY
                }
            }
        }

    }

}
