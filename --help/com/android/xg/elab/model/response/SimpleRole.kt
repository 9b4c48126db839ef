package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * 用户角色（ResponseUserProfileInfo.roles 的元素）
 */
class SimpleRole : Serializable
