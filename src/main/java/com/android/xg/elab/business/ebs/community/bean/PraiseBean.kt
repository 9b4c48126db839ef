/*
 * Serializable praise entry holding a user name and ID; toBuild fills both from the signed-in
 * user's profile, or with empty strings when there is no user info.
 */
package com.android.xg.elab.business.ebs.community.bean

import com.android.xg.elab.profile.ELabProfileManager
import java.io.Serializable

class PraiseBean(var praiseUserName: String? = null, var praiseUserId: String? = null) : Serializable {

    companion object {
        /**
         * 初始化 PraiseBean
         */
        fun toBuild(): PraiseBean {
            ELabProfileManager.getInstance().userInfo?.let {
                return PraiseBean(praiseUserName = it.nickName, praiseUserId = it.userId)

            } ?: kotlin.run {
                return PraiseBean("", "")
            }

        }
    }
}
