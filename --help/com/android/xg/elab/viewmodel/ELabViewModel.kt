package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.xg.elab.R
import com.android.xg.elab.business.device.DeviceGroupChildUIModel
import com.android.xg.elab.business.device.DeviceGroupParentUIModel
import com.android.xg.elab.business.device.DeviceHoverHeaderModel
import com.android.xg.elab.domain.AccountRestService
import com.android.xg.elab.domain.ELabRestService
import com.android.xg.elab.domain.RoomRestService
import com.android.xg.elab.model.UIModel
import com.android.xg.elab.model.UIModel.ConsultationRecordUIModel
import com.android.xg.elab.model.UIModel.IntegralFilterUIModel
import com.android.xg.elab.model.UIModel.IntegralRecordWrapperUIModel
import com.android.xg.elab.model.bean.AuthManager
import com.android.xg.elab.model.bean.CatheterInfo
import com.android.xg.elab.model.bean.Page
import com.android.xg.elab.model.request.GrantUserDeviceItem
import com.android.xg.elab.model.request.RequestCatherInfo
import com.android.xg.elab.model.request.RequestConsulation
import com.android.xg.elab.model.request.RequestCreateShortCut
import com.android.xg.elab.model.request.RequestELabDevice
import com.android.xg.elab.model.request.RequestGrantParams
import com.android.xg.elab.model.request.RequestIntegral
import com.android.xg.elab.model.request.RequestJoinVideoRoom
import com.android.xg.elab.model.request.RequestModifyIntegralRemark
import com.android.xg.elab.model.request.RequestQueryUserInfo
import com.android.xg.elab.model.request.RequestRemoveGroupMember
import com.android.xg.elab.model.request.RequestTimProfile
import com.android.xg.elab.model.request.RequestUpdateShortCut
import com.android.xg.elab.model.response.ELabShortCutItem
import com.android.xg.elab.model.response.OneVideoMeeting
import com.android.xg.elab.model.response.ResponseCatheterRoomInfo
import com.android.xg.elab.model.response.ResponseCatheterRooms
import com.android.xg.elab.model.response.ResponseCitys
import com.android.xg.elab.model.response.ResponseDisciplines
import com.android.xg.elab.model.response.ResponseHospitals
import com.android.xg.elab.model.response.ResponseMeetRecord
import com.android.xg.elab.model.response.ResponseProvinces
import com.android.xg.elab.model.response.ResponseScoreTypes
import com.android.xg.elab.model.response.ResponseUserConfig
import com.android.xg.elab.model.response.VideoMeetingWrapper
import com.android.xg.elab.model.response.toDevice
import com.android.xg.elab.model.ui.UIModelAudioManager
import com.android.xg.elab.model.ui.UIModelDeviceAuthorized
import com.android.xg.elab.model.ui.UIModelGrantCatherUserList
import com.android.xg.elab.model.ui.UIModelHomeInformation
import com.android.xg.elab.model.ui.UIModelHomeInformationItem
import com.android.xg.elab.model.ui.UIModelHomeLink
import com.android.xg.elab.model.ui.UIModelHomeMeeting
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.sdk.manager.DeviceConfig
import com.android.xg.sdk.manager.ELabManagerLayoutConfig
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.tencent.call.TRTCCallImpl
import com.telnono.arch.base.DialogRespBean
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.base.livedata.UnPeekLiveData
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http
import com.telnono.arch.base.viewmodel.http2
import com.telnono.arch.base.viewmodel.http3
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.AppUtils
import com.telnono.arch.utils.TimeUtils
import java.util.Date
import javax.inject.Inject

/**
 * The REST services are injected into fields after construction. Touching them before injection
 * fails, because they are lateinit.
 */
@HiltViewModel
class ELabViewModel @Inject constructor(): BaseViewModel() {
    @Inject
    lateinit var accountApi: AccountRestService

    @Inject
    lateinit var api: ELabRestService

    @Inject
    lateinit var roomApi: RoomRestService

    /**
     * Each LiveData is created on first access. Results are set with postValue, so the request
     * callbacks may post from a background thread.
     */
    val consultationRecord by lazy { UnPeekLiveData<List<ConsultationRecordUIModel>>() }
    val integralRecord by lazy { UnPeekLiveData<IntegralRecordWrapperUIModel>() }
    val integralTotal by lazy { UnPeekLiveData<String>() }
    val integralCondition by lazy { UnPeekLiveData<IntegralFilterUIModel>() }
    val devices by lazy { UnPeekLiveData<List<Any>>() }
    val vMDevices by lazy { UnPeekLiveData<List<HikvisionDevice>>() }
    val playBackDevices by lazy { UnPeekLiveData<HikvisionDevice>() }
    val vM2Devices by lazy { UnPeekLiveData<List<HikvisionDevice>>() }
    val homeData by lazy { UnPeekLiveData<List<Any>>() }

    /**
     * [service] videoConfLists
     * 会诊记录
     */
    @Deprecated(message = "sdd")
    fun getConsultationRecordOld() {
        // This older mapping uses addTime as the subtitle, never allows call back, and sets no
        // v2Model.
        val list = mutableListOf<ConsultationRecordUIModel>()
        http({ api.videoConfLists() }, {
            for (model in it) {
                list.add(ConsultationRecordUIModel(
                    sender = model.nickName,
                    time = model.addTime,
                    status = model.answerStatus,
                    allowCallBack = false,
                    videoMeetingId = model.videoMeetingId))
            }
            consultationRecord.postValue(list)
        })
    }

    /**
     * 会诊记录
     */
    fun getConsultationRecord_2() {
        val list = mutableListOf<ConsultationRecordUIModel>()
        // Only this one request is made, so whatever it returns is the whole list.
        http({ api.videoRecords(Page(1, 1000)) }, {
            for (model in it.items) {
                list.add(ConsultationRecordUIModel(
                    sender = model.nickName,
                    time = model.beginTime,
                    status = model.answerStatus,
                    allowCallBack = model.allowCallBack,
                    videoMeetingId = model.videoMeetingId,
                    videoMeet = model))
            }
            consultationRecord.postValue(list)
        })

    }

    fun getRecordDetails(id: Int, success: (OneVideoMeeting)->Unit = {}) {
        http({ api.getRecordDetails(id) }, {
            success(it)
        })
    }

    /**
     * 获取积分记录
     */
    fun getIntegralRecord(
        userPhone: String? = ELabProfileManager.getInstance().loginAccount,
        scoreType: Int = 0,
        number: String = "",
        hospitalId: Int = 0,
        disciplineId: Int = 0,
        catheterRoomId: Int = 0,
        provinceId: Int = 0,
        cityId: Int = 0,
        pageIndex: Int = 1,
        pageSize: Int = 10) {
        // The total comes from the cached profile, not from the scoreList response, and it is
        // posted before the request starts. When userInfo is null, no total is posted.
        ELabProfileManager.getInstance().userInfo?.let {
            integralTotal.postValue("${it.score.toInt()}")
        }
        http({ api.scoreList(RequestIntegral(userPhone,scoreType,number,hospitalId,disciplineId,catheterRoomId,provinceId,cityId,pageIndex,pageSize)) }, {
            val data = IntegralRecordWrapperUIModel(it.totalCount)
            // Null items are treated as an empty page, but totalCount is still posted.
            for (model in it.items ?: arrayListOf()) {
                data.items.add(with(UIModel) { model.toIntegralRecordUIModel() })
            }
            integralRecord.postValue(data)
        })
    }

    /**
     * 编辑积分描述
     */
    fun modifyIntegralRemark(scoreId: Int, remark: String) {
        http({ api.scoreEditRemark(RequestModifyIntegralRemark(scoreId,remark)) },{
            success.postValue(true)
        })
    }

    /**
     * 积分搜索条件
     */
    fun getIntegralCondition_2() {
        http({ api.scoreSearchSelect() }, {
            // Each filter list starts with a label string, so the name at position i + 1 belongs
            // to original entry i. Code that maps a picked position back to an id must subtract
            // one.
            val type = mutableListOf(getStringById(R.string.elab_socre_type_type))
            for (model: ResponseScoreTypes in it.scoreTypes) {
                type.add(model.name)
            }
            val catheter = mutableListOf(getStringById(R.string.elab_socre_type_cather_room))
            for (model: ResponseCatheterRooms in it.catheterRooms) {
                catheter.add(model.name)
            }
            val hospitals = mutableListOf(getStringById(R.string.elab_socre_type_hospital))
            for (model: ResponseHospitals in it.hospitals) {
                hospitals.add(model.name)
            }
            val discipline = mutableListOf(getStringById(R.string.elab_socre_type_department))
            for (model: ResponseDisciplines in it.disciplines) {
                discipline.add(model.name)
            }
            val provinces = mutableListOf(getStringById(R.string.elab_socre_type_province))
            for (model: ResponseProvinces in it.provinces) {
                provinces.add(model.name)
            }
            val citys = mutableListOf(getStringById(R.string.elab_socre_type_city))
            for (model: ResponseCitys in it.citys) {
                citys.add(model.name)
            }
            integralCondition.postValue(IntegralFilterUIModel(
                scoreTypesData = type,
                catheterRoomsData = catheter,
                hospitalsData = hospitals,
                disciplinesData = discipline,
                provincesData = provinces,
                cityData = citys,
                scoreTypes = it.scoreTypes,
                catheterRooms = it.catheterRooms,
                hospitals = it.hospitals,
                disciplines = it.disciplines,
                provinces = it.provinces,
                cityes = it.citys))
        })
    }

    /**
     * 获取导管室设备列表
     */
    fun getDeviceFromServer(userPhone: String? = ELabProfileManager.getInstance().loginAccount, isPlayBack: Boolean = false, onlyReturnPlayBackDevice: Boolean = false) {
        val list = mutableListOf<Any>()
        // Without a logged-in account no request is made and nothing is posted, even when
        // userPhone was passed in explicitly.
        ELabProfileManager.getInstance().loginAccount?.let { account ->
            http2(
                { accountApi.userConfig(RequestTimProfile(account)) },
                { config: ResponseUserConfig ->
                    fetchDeviceFromServer(config, isPlayBack, list, userPhone ?: account)
                }, {
                    // The header is added only when at least one room comes back, so an empty
                    // response posts an empty list.
                    if (it.isNotEmpty()) {
                        list.add(DeviceHoverHeaderModel(getStringById(R.string.elab_device_select_list_devices)))
                    }
                    for (catherRoom in it) {
                        val cList = arrayListOf<DeviceGroupChildUIModel>()
                        for (device in catherRoom.devices) {
                            // In this mode each child wraps the backDevice itself, and devices
                            // without one are dropped. A room that ends up with no children is
                            // still added as an empty group.
                            if (onlyReturnPlayBackDevice) {
                                device.toDevice().backDevice?.let {
                                    cList.add(DeviceGroupChildUIModel(it.deviceName, false, it, hasBackDevice = false))
                                }
                            } else {
                                cList.add(DeviceGroupChildUIModel(device.deviceName, false, device.toDevice(), hasBackDevice = device.toDevice().backDevice != null))
                            }
                        }
                        // Rooms without a name get the fallback title. Only this variant passes
                        // inConsultation through.
                        list.add(DeviceGroupParentUIModel(title = catherRoom.catheterRoomName?: "非法", inConsultation = catherRoom.inConsultation, items = cList))
                    }
                    devices.postValue(list)
                })
        }
    }

    fun getDeviceFromServerOld(userPhone: String? = ELabProfileManager.getInstance().loginAccount, isPlayBack: Boolean = false, onlyReturnPlayBackDevice: Boolean = false) {
        val list = mutableListOf<Any>()
        ELabProfileManager.getInstance().loginAccount?.let { account ->
            http2(
                { accountApi.userConfig(RequestTimProfile(account)) },
                { _: ResponseUserConfig ->
                    api.device(RequestELabDevice(userPhone, null, if (isPlayBack) 1 else 0))
                }, {
                    if (it.isNotEmpty()) {
                        list.add(DeviceHoverHeaderModel(getStringById(R.string.elab_device_select_list_devices)))
                    }
                    for (catherRoom in it) {
                        val cList = arrayListOf<DeviceGroupChildUIModel>()
                        for (device in catherRoom.devices) {
                            if (onlyReturnPlayBackDevice) {
                                device.toDevice().backDevice?.let {
                                    cList.add(DeviceGroupChildUIModel(it.deviceName, false, it, hasBackDevice = false))
                                }
                            } else {
                                cList.add(DeviceGroupChildUIModel(device.deviceName, false, device.toDevice(), hasBackDevice = device.toDevice().backDevice != null))
                            }
                        }
                        // Same as getDeviceFromServer, except inConsultation is not passed to the
                        // group.
                        list.add(DeviceGroupParentUIModel(
                            title = catherRoom.catheterRoomName?: "非法",
                            items = cList))
                    }
                    devices.postValue(list)
                })
        }
    }

    fun getORDeviceFromServer(userPhone: String? = ELabProfileManager.getInstance().loginAccount) {
        val list = mutableListOf<Any>()
        ELabProfileManager.getInstance().loginAccount?.let { account ->
            http({ api.device(RequestELabDevice(userPhone, null, 0, false)) }, {
                for (catherRoom in it) {
                    val cList = mutableListOf<DeviceGroupChildUIModel>()
                    for (device in catherRoom.devices) {
                        cList.add(DeviceGroupChildUIModel(device.deviceName,false, device.toDevice(), hasBackDevice = device.toDevice().backDevice != null))
                    }
                    list.add(DeviceGroupParentUIModel(
                        title = catherRoom.catheterRoomName?: "非法",
                        items = cList))
                }
                devices.postValue(list)
            })
        }
    }

    fun getDeviceFromServerByIds(deviceIds: IntArray? = null, isPlayBack: Boolean = false) {
        val list = mutableListOf<Any>()
        ELabProfileManager.getInstance().loginAccount?.let { account ->
            http({ api.device(RequestELabDevice( null, deviceIds, if (isPlayBack) 1 else 0)) }, {
                for (catherRoom in it) {
                    val cList = mutableListOf<DeviceGroupChildUIModel>()
                    val mvmDeviceList = mutableListOf<HikvisionDevice>()
                    for (device in catherRoom.devices) {
                        cList.add(DeviceGroupChildUIModel(device.deviceName,false, device.toDevice(), hasBackDevice = device.toDevice().backDevice != null))
                        mvmDeviceList.add(device.toDevice())
                    }
                    list.add(DeviceGroupParentUIModel(
                        title = catherRoom.catheterRoomName?: "非法",
                        items = cList))

                    // This is posted once per catheter room inside the loop, so the value left
                    // behind is the device list of the last room, not all devices. When no rooms
                    // come back, nothing is posted.
                    vMDevices.postValue(mvmDeviceList)
                    // At most the first 4 devices of that same last room are posted; a room with
                    // fewer devices posts them all.
                    vM2Devices.postValue(mvmDeviceList.take(4).toMutableList())
                }
                devices.postValue(list)
            })
        }
    }

    fun getDeviceFromServerByIdsV2(userPhone: String? = ELabProfileManager.getInstance().loginAccount, deviceIds: IntArray? = null, isPlayBack: Boolean = false) {
        val list = mutableListOf<Any>()
        ELabProfileManager.getInstance().loginAccount?.let { account ->
            http({ api.device(RequestELabDevice( userPhone, deviceIds, if (isPlayBack) 1 else 0)) }, {
                for ((index, catherRoom) in it.withIndex()) {
                    val cList = mutableListOf<DeviceGroupChildUIModel>()
                    val mvmDeviceList = mutableListOf<HikvisionDevice>()
                    for (device in catherRoom.devices) {
                        cList.add(DeviceGroupChildUIModel(device.deviceName,false, device.toDevice(), hasBackDevice = device.toDevice().backDevice != null))
                        mvmDeviceList.add(device.toDevice())
                        // Only the first room (index 0) feeds PlayBackDevices. Every device in it
                        // is posted in turn, so the last device of that room is the one left. An
                        // empty first room posts nothing.
                        if (index == 0) {
                            playBackDevices.postValue(device.toDevice())
                        }
                    }
                    list.add(DeviceGroupParentUIModel(
                        title = catherRoom.catheterRoomName?: "非法",
                        items = cList))

                    vMDevices.postValue(mvmDeviceList)
                }
                devices.postValue(list)
            })
        }
    }

    /**
     * 创建快捷配置
     */
    fun createShutCutInfo(name: String, config: ELabManagerLayoutConfig, success: (shortcut: ELabShortCutItem) -> Unit = {}, failure: (String) -> Unit = {}) {
        // This delegates with the layout's screen type and device configs, so both overloads send
        // the same request.
        createShutCutInfo(name, config.screenType, config.deviceConfigs, success, failure)
    }

    fun createShutCutInfo(name: String, screenType: Int, items: List<DeviceConfig>, success: (shortcut: ELabShortCutItem) -> Unit = {}, failure: (String) -> Unit = {}) {
        http({ api.createShortcut(RequestCreateShortCut(name, screenType, items)) }, {
            success(it)
        }, { error ->
            failure(error.getMsg())
        })
    }

    /**
     * 更新快捷配置
     */
    fun updateShutCutInfo(shortcutId: Int, name: String,  success: (it: ELabShortCutItem) -> Unit = {}, failure: () -> Unit = {}) {
        // Unlike create, the failure callback gets no message.
        http({ api.updateShortcut(RequestUpdateShortCut(name, shortcutId)) }, {
            success(it)
        }, {
            failure()
        })
    }

    /**
     * 删除快捷配置
     */
    fun deleteShutCutInfo(shortcutId: Int, success: () -> Unit = {}, failure: () -> Unit = {}) {
        http({ api.deleteShortcut(shortcutId) }, {
            success()
        }, {
            failure()
        })
    }

    /**
     * 单个快捷配置信息
     */
    fun queryShutCutInfo(shortcutId: Int, result: (it: ELabShortCutItem) -> Unit) {
        http({ api.queryShortcutInfo(shortcutId) }, {
            result(it)
        })
    }

    fun joinVideoRoom(roomId: Int) {
        // Both the result and any error are ignored.
        http({ api.joinVideoRoom(RequestJoinVideoRoom(roomNumber = roomId)) }, {

        }, {

        })
    }

    fun shortcut() {
        http({ api.shortcut() }, {

        })
    }

    fun startConsulationProxy(catheterId: Int, invitedList: MutableList<String>, signals: IntArray = intArrayOf(), roomId: Int, timIdentifier: String, success: () -> Unit = {}, error: (code: String, message: String) -> Unit = { a, b -> }) {
        // The caller's list is changed in place: timIdentifier is appended to it before the
        // request, so reusing the same list on a second call adds the identifier again.
        invitedList.add(timIdentifier)
        // No dialog is shown. Errors reach the caller as code and message.
        http(request = {
            val model = TRTCCallImpl.generateCallModel(1, roomId, signals, invitedList, catheterId)
            api.startConsulationProxy(
                RequestConsulation(
                    catheterId = catheterId,
                    signals = signals,
                    sender = timIdentifier,
                    receivers = invitedList,
                    content = model))
        }, success = {
            success()
        }, error = {
            error(it.getCode(), it.getMsg())
        }, isShowDialog = false)
    }

    fun appManager(success: (AuthManager) -> Unit = {}, error: (code: String, message: String) -> Unit = { a, b -> }) {
        http(request = {
            val appVersionName = AppUtils.getAppVersionName()
            api.authManage(version = appVersionName, firm = "ElabMC", use = "ELab", platform = 2)
        }, success = {
            success(it)
        }, error = {
            error(it.getCode(), it.getMsg())
        })
    }

    fun getCatheterInfo(id: Int, success: (it: CatheterInfo) -> Unit = {}, error: (code: String, message: String) -> Unit = { a, b -> })
    {
        // -1 is rejected before any request, with code "10000".
        if (id == -1) {
            error("10000", "id invalid")
            return
        }
        http(request = {
            api.getCatheterInfo(RequestCatherInfo(intArrayOf(id)))
        }, success = {
            if (it.size != 0) {
                success(it[0])
            } else {
                error("10001", "获取数据为空")
            }
        }, error = {
            error(it.getCode(), it.getMsg())
        })
    }

    fun removeMember(roomId: Int, memberId: String, success: () -> Unit) {
        http(request = {
            api.removeMember(RequestRemoveGroupMember(roomId = roomId, toAccounts = arrayOf(memberId)))
        }, success = {
            success()
        })
    }

    fun queryUserInfos(userPhones: Array<String>, success: (users: List<UIModelAudioManager>) -> Unit, failure: (code: String, message: String) -> Unit = {a, b -> }) {
        http(request = {
            api.queryUserInfos(RequestQueryUserInfo(userPhones))
        }, success = { it ->
            val list = mutableListOf<UIModelAudioManager>()
            for (model in it) {
                list.add(UIModelAudioManager(model.mobile, model.nickName))
            }
            success(list)
        }, error = {
            failure(it.getCode(), it.getMsg())
        })
    }

    fun queryGrantCatheterList(success: (List<ResponseCatheterRoomInfo>) -> Unit) {
        http(request = {
            api.queryGrantCatheterList()
        }, success = { list ->
            success(list)
        })
    }

    fun queryGrantCatheterUserList(success: (users: UIModelGrantCatherUserList) -> Unit) {
        http(request = {
            api.queryGrantCatheterUserList()
        }, success = { it ->
            val list = UIModelGrantCatherUserList()
            for (item in it) {
                list.list.add(UIModelDeviceAuthorized(item.mobile, item.nickName, item.userId))
            }
            success(list)
        })
    }

    fun queryGrantDeviceList(userId: String?, success: (devices: List<Any>) -> Unit, failure: (code: String, message: String) -> Unit = { a, b -> }) {
        val list = arrayListOf<Any>()
        http(request = {
            api.queryGrantDeviceList(userId)
        }, success = { it ->
            for (item in it) {
                val cList = arrayListOf<DeviceGroupChildUIModel>()
                for (device in item.children) {
                    // Grant children carry no device object, only deviceId, and their checked
                    // state comes from the server.
                    cList.add(DeviceGroupChildUIModel(device.title, device.checked, null, deviceId = device.deviceId, hasBackDevice = false))
                }
                list.add(DeviceGroupParentUIModel(
                    title = item.title ?: "非法",
                    items = cList))
            }
            success(list)
        }, error = {
            failure(it.getCode(), it.getMsg())
        })
    }

    fun grant(userId: String, deviceIds: Set<Int>, starDate: Date? = null, endDate: Date? = null) {
        // Start and end are formatted separately, and a null date stays null in the request.
        val s: String? = if (starDate == null) null else TimeUtils.getString(starDate, 0L, 1000)
        val e: String? = if (endDate == null) null else TimeUtils.getString(endDate, 0L, 1000)
        // 未指定开始时间即为不限时授权
        val unlimitedTime = if (starDate == null) 1 else 0
        // One item per device id, all sharing the same time window and the same unlimited flag. An
        // empty set sends an empty list.
        val list = mutableListOf<GrantUserDeviceItem>()
        for (id in deviceIds) {
            list.add(GrantUserDeviceItem(id, unlimitedTime, s, e))
        }
        http(request = {
            api.grantUser(RequestGrantParams(userId, list))
        }, success = {
            success.postValue(true)
        }, isShowDialog = true, dialog = DialogRespBean("授权中..."))
    }

    fun getHomeData(userPhone: String? = ELabProfileManager.getInstance().loginAccount) {
        val list = arrayListOf<Any>()

        ELabProfileManager.getInstance().loginAccount?.let { account ->
            http3(
                { accountApi.userConfig(RequestTimProfile(account)) },
                { config: ResponseUserConfig ->
                    // Sections are added in chain order, so the home list is always link, meeting,
                    // information. The link section holds the user's shortcuts.
                    fetchHomeShortcuts(config, list)
                }, { meetings: ResponseMeetRecord ->
                    // Ten news items are requested, but only the first three are shown on the home
                    // page.
                    fetchHomeMeetings(meetings, list)
                }, {
                    val about = UIModelHomeInformation(arrayListOf())
                    for (news in it.items.take(3)) {
                        about.data.add(UIModelHomeInformationItem(news.title, news.summary, news.thumbnail, news.newsId, news.publishTime, news.url))
                    }
                    list.add(about)
                    homeData.postValue(list)
                }, {
                    // The fallback posts a new list with the three empty sections in the same
                    // order, so the home layout keeps its shape.
                    homeData.postValue(arrayListOf(UIModelHomeLink(arrayListOf()), UIModelHomeMeeting(arrayListOf()), UIModelHomeInformation()))
                })
        }
    }

    /**
     * Unlike the home page, this returns every item of the first page without trimming.
     */
    fun getNews(success: (news: List<UIModelHomeInformationItem>) -> Unit) {
        http(request = {
            api.getNewsList(Page(1, 10))
        }, success = {
            val newsList = mutableListOf<UIModelHomeInformationItem>()
            for (news in it.items) {
                newsList.add(UIModelHomeInformationItem(news.title, news.summary, news.thumbnail, news.newsId, news.publishTime, news.url))
            }
            success(newsList)
        })
    }

    fun getNewInfo(newsId: Int, success: (news: UIModelHomeInformationItem) -> Unit) {
        http(request = {
            api.getNewInfo(newsId)
        }, success = {
            success(UIModelHomeInformationItem(it.title, it.summary, it.thumbnail, it.newsId, it.publishTime, it.url))
        }, error = {
            toast("" + it)
        })
    }
}
