package com.android.xg.elab.model.response

import java.io.Serializable

/**
 * Serializable profile record; authType, roles and roleIds have no defaults, so callers must
 * always pass them. The generated equals and hashCode compare the two arrays by reference, not
 * content, and SimpleRole must be Serializable.
 */
data class ResponseUserProfileInfo (
    // 用户ID
    var userId: String = "",
    // 昵称
    var nickName: String = "",
    // 用户邮箱
    var email: String = "",
    // 手机号码
    var mobile: String = "",
    // 用户性别
    var sex: Int = 0,
    // 头像地址
    var avatar: String = "",
    // 生日
    var birth: String = "",
    // 个性签名
    var sign: String? = "",
    // 是否网聊在线
    var imType: Boolean = false,
    // 是否网聊已验证
    var imVerify: Boolean = false,
    // 诊断在线
    var diagnose: Boolean = false,
    // 体重
    var weight: Double = 0.0,
    // 认证标记
    var authen: Int = 0,
    // 用户当前分数
    var score: Double = 0.0,
    // 诊断单价
    var talkTime: Double = 0.0,
    // 备注
    var remark: String = "",
    // 医院
    var hospital: String = "",
    // 科室
    var userOrganize: String = "",
    // 是否有效
    var isAvail: Boolean = false,
    // 医生职称
    var doctorTitle: Int? = 0,
    // 真实名称
    var realName: String? = "",
    // 科研方向
    var discipline: String? = "",
    var authType: Int,
    var roles: Array<SimpleRole>,
    var roleIds: Array<Int?>,
    var isCatheterRoomAdmin: Boolean = false,
    // 是否会诊发起人
    var isConsultationInitiator: Boolean = false
): Serializable
