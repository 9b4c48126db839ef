/*
 * Wraps the meeting REST calls in the base class's http helper and links created meetings to IM
 * groups, giving every result to callers through callbacks rather than return values. Creating a
 * scheduled or quick meeting first posts a RequestCreateMeet built from the logged-in account.
 * Only inside that call's success callback is an IM group created under the server's groupId, so
 * the caller's callback runs last. joinMeeting keeps the server's answer in joined, and
 * querySelfMeeting turns its type and status filters into one MeetingStatus that it stamps on
 * every listed meeting.
 */
package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.xg.elab.domain.RoomRestService
import com.android.xg.elab.model.bean.PageMeet
import com.android.xg.elab.model.request.RequestCreateMeet
import com.android.xg.elab.model.request.RequestJoinMeet
import com.android.xg.elab.model.ui.UIModelHomeMeeting
import com.android.xg.elab.model.ui.UIModelHomeMeetingItem
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.im.kits.TIMGroupManager
import com.android.xg.tencent.roomkit.model.MeetingRole
import com.android.xg.tencent.roomkit.model.MeetingStatus
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.TimeUtils
import javax.inject.Inject

@HiltViewModel
class RoomViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var api: RoomRestService

    fun randomGroupId(length: Int = 9): String {
        val source = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return "@MEET" + (1 until length)
            .map { source.random() }
            .joinToString("")
            .toUpperCase()
    }
    /**
     * 预定会议(创建会议)
     */
    fun createMeetingId(success: (Int) -> Unit) {
        // Only the server's roomId reaches the callback. The groupId in the answer is dropped.
        http({
            api.createMeetingId()
        }, {
            success(it.roomId)
        })
    }

    /**
     * 创建会议
     */
    fun createScheduleRoom(
        title: String,
        beginTime: String?,
        endTime: String?,
        invitees: List<String> = arrayListOf(),
        password: String?,
        openMicrophone: Boolean = false,
        openSpeaker: Boolean = false,
        openCamera: Boolean = false,
        success: () -> Unit
    ) {
        // If loginAccount is null, president and organizer are both sent as an empty string.
        http({
            api.createMeeting(
                RequestCreateMeet(
                    title = title,
                    type = 0,
                    location = "",
                    president = ELabProfileManager.instance.loginAccount ?: "",
                    beginTime = beginTime,
                    endTime = endTime,
                    organizer = ELabProfileManager.instance.loginAccount ?: "",
                    invitees = invitees,
                    password = password,
                    openMicrophone = openMicrophone,
                    openSpeaker = openSpeaker,
                    openCamera = openCamera
                )
            )
        }, {
            // The IM group is created with the server's groupId. Invitees are then invited to the
            // group id that creation hands back, and success runs only after both callbacks have
            // fired.
            TIMGroupManager.get().createGroup(title, it.groupId) {
                TIMGroupManager.get().inviteToGroup(it, invitees) {
                    success()
                }
            }
        })
    }

    /**
     * 创建会议
     */
    fun createQuickRoom(
        openMicrophone: Boolean = true,
        openSpeaker: Boolean = true,
        openCamera: Boolean = true,
        success: (Int, String) -> Unit
    ) {
        // The nickname is read once here, so the server request and the IM group get the same
        // title.
        val title =
            "${ELabProfileManager.instance.userInfo?.nickName}的即时会议"
        // Unlike createScheduleRoom, begin time is now and the invitee list is always empty, so
        // the IM group is created with no invite step.
        http({
            api.createMeeting(
                RequestCreateMeet(
                    title = title,
                    type = 0,
                    location = "",
                    president = ELabProfileManager.instance.loginAccount ?: "",
                    beginTime = TimeUtils.getNowString(),
                    endTime = TimeUtils.getString(TimeUtils.getNowString(), 30, 60000),
                    organizer = ELabProfileManager.instance.loginAccount ?: "",
                    invitees = arrayListOf(),
                    password = null,
                    openMicrophone = openMicrophone,
                    openSpeaker = openSpeaker,
                    openCamera = openCamera
                )
            )
        }, { meet ->
            TIMGroupManager.get().createGroup(title, meet.groupId) {
                // The callback fires only when the answer has both a roomId and a groupId. If
                // either is null, the caller hears nothing.
                val roomId = meet.roomId
                if (roomId != null) {
                    val groupId = meet.groupId
                    if (groupId != null) {
                        success(roomId, groupId)
                    }
                }
            }
        })
    }


    /** The meeting that joinMeeting last joined, as the server answered it. */
    var joined: RequestCreateMeet? = null

    /**
     * 加入会议
     */
    fun joinMeeting(
        roomId: Int,
        success: (groupId: String) -> Unit = {},
        failure: () -> Unit = { "会议不存在".toast() }
    ) {
        // Any failure of the call runs failure, which by default toasts that the meeting does not
        // exist.
        http({
            api.joinMeeting(RequestJoinMeet(roomId))

        }, {
            // joined is set before success runs, so the callback can already read it.
            joined = it
            // A null groupId reaches the caller as an empty string.
            success(it.groupId ?: "")

        }, {
            failure()
        })
    }

    /**
     * 正常结束会议
     */
    fun dismissMeeting(
        roomId: Int,
        success: () -> Unit = {}
    ) {
        http({
            api.dismissMeeting(RequestJoinMeet(roomId))
        }, {
            success()
        })
    }

    /**
     *  检索查询
     *  type 0:所有未开始的会议 1:所有历史的在线会议 2:所有历史的离线会议
     *  status: 1:所有进行中的会议 2:所有已结束的会议
     */
    fun querySelfMeeting(
        type: Int = 0,
        status: Int = -1,
        success: (UIModelHomeMeeting) -> Unit
    ) {
        // Only four combinations pick a status; all others stay NONE. For example, type 1 with
        // status -1 gives NONE, and so does type 0 with status 1.
        var servicePostStatus: MeetingStatus = MeetingStatus.NONE
        when {
            type == 0 && status == -1 -> {
                servicePostStatus = MeetingStatus.NOT_STARTED
            }
            type == 2 && status == -1 -> {
                servicePostStatus = MeetingStatus.OFFLINE
            }
            type == -1 && status == 1 -> {
                servicePostStatus = MeetingStatus.RUNNING
            }
            type == -1 && status == 2 -> {
                servicePostStatus = MeetingStatus.ENDED
            }
        }
        http({
            // The raw type and status go to the server unchanged. Only the first page of 100
            // meetings is requested, so meetings beyond that are not listed.
            api.querySelfMeeting(PageMeet(1,100,type,status))
        }, {
            val uiModelHomeMeeting = UIModelHomeMeeting(arrayListOf())
            // Every item gets the same servicePostStatus chosen above, not a status of its own,
            // and its beginTime string is converted to milliseconds.
            it.items.forEach {
                uiModelHomeMeeting.data.add(
                    UIModelHomeMeetingItem(
                        it.title,
                        MeetingRole.toRole(it.role),
                        servicePostStatus,
                        TimeUtils.string2Millis(it.beginTime),
                        it.roomId,
                        it.groupId,
                        it.president,
                        it.organizer,
                        it.location
                    )
                )
            }
            "${it.items.size}".toast()
            // The result is handed to the caller only after the item count has been toasted.
            success(uiModelHomeMeeting)
        }, {
            "查询失败".toast()
        })
    }
}
