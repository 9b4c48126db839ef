package com.android.xg.elab.business.ebs.community.bean

import com.android.xg.elab.profile.ELabProfileManager
import java.io.Serializable

class UserBean(
    var userAvatarUrl: String? = "",
    var userName: String? = "",
    var userId: String? = "",
    var userMobile: String? = "",
    var userHospital: String? = ""
) : Serializable {
    companion object {
        /**
         * Builds a UserBean from the current profile; with no user info, every field keeps its
         * empty-string default.
         */
        fun toBuild(): UserBean {
            val user = ELabProfileManager.getInstance().userInfo
            user?.let {
                return UserBean(it.avatar, it.nickName, it.userId, it.userPhone, it.hospital)
            }
            return UserBean()
        }
    }
}
