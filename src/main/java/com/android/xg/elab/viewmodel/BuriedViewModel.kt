/*
 * Reports user-activity tracking events to BuriedRestService and reads back two kinds of recorded
 * events for display. Each report method builds a TrackEvent from a name, an optional parameter
 * and a numeric code. It wraps that one event in a RequestTrackReport with the cached user and
 * passes the call to the inherited http helper with empty handlers. The two query methods ask for
 * events by codes 2002 and 2003, the codes that openDevice and intercom report with. They map the
 * returned items into UI row models and then call the caller's success callback.
 */
package com.android.xg.elab.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.xg.elab.domain.BuriedRestService
import com.android.xg.elab.model.request.EventParam
import com.android.xg.elab.model.request.RequestTrack
import com.android.xg.elab.model.request.RequestTrackReport
import com.android.xg.elab.model.request.TrackDevice
import com.android.xg.elab.model.request.TrackEvent
import com.android.xg.elab.model.request.User
import com.android.xg.elab.model.response.CatheterRoom
import com.android.xg.elab.model.response.EventIntercomParam
import com.android.xg.elab.model.response.EventOpenDeviceParam
import com.android.xg.elab.model.ui.UIModelAudioManagerOpRecord
import com.android.xg.elab.model.ui.UIModelDeviceAuthorizedOpRecord
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.sdk.model.HikvisionDevice
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.base.viewmodel.http
import com.telnono.arch.utils.AppUtils
import javax.inject.Inject

@HiltViewModel
class BuriedViewModel @Inject constructor() :
    BaseViewModel() {
    
    /**
     * Because api is field-injected, it can only be used after the injector has set it; reading it
     * earlier throws UninitializedPropertyAccessException, as with any unset lateinit property.
     */
    @Inject
    lateinit var api: BuriedRestService
    
    /**
     * The user is built on first access and then kept for this ViewModel's lifetime, so later
     * changes to the profile's userInfo are not picked up. A missing userInfo or a missing field
     * becomes an empty string.
     */
    private val user: User by lazy {
        User(
            ELabProfileManager.getInstance().userInfo?.nickName ?: "",
            ELabProfileManager.getInstance().userInfo?.userId ?: ""
        )
    }
    
    fun login() {
        // Codes in the 1000s mark session and app lifecycle events (1001 to 1004), while the
        // device actions below use 2001 to 2012.
        val event = TrackEvent("login", null, 1001)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun logout() {
        val event = TrackEvent("logout", null, 1002)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun enterApp() {
        val event =
            TrackEvent("enterApp", null, 1003)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun leaveApp() {
        val event =
            TrackEvent("leaveApp", null, 1004)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun getDeviceList() {
        val event =
            TrackEvent("getDeviceList", null, 2001)
        // Unlike most report methods, this one and intercom pass a third empty lambda to http
        // besides the empty success lambda.
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {}, {})
    }
    
    /**
     * Copies room and device identity from each device into a TrackDevice, keeping the input
     * order. An empty list still reports an openDevice event, with an empty device list.
     */
    fun openDevice(data: List<HikvisionDevice>) {
        val list: MutableList<TrackDevice> = arrayListOf()
        data.forEach { device ->
            list.add(
                TrackDevice(
                    device.catheterRoomId,
                    device.catheterRoomName,
                    device.deviceId,
                    device.deviceName,
                    device.deviceType
                )
            )
        }
        val param = EventParam(list)
        val event = TrackEvent("openDevice", param, 2002)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun intercom(device: HikvisionDevice) {
        // The room id and name are grouped into a CatheterRoom, with the device name alongside it;
        // this is the shape that queryIntercomDeviceRecord later casts eventParam back to.
        val param = EventIntercomParam(CatheterRoom(device.catheterRoomId, device.catheterRoomName), device.deviceName)
        val event = TrackEvent("intercom", param, 2003)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {}, {})
    }
    
    /**
     * The methods from here through screenRecord carry no parameter and differ only in event name
     * and code, 2004 to 2012.
     */
    fun pauseDevice() {
        val event = TrackEvent("pauseDevice", null, 2004)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun playDevice() {
        val event = TrackEvent("playDevice", null, 2005)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun playDeviceSlow() {
        val event = TrackEvent("playDeviceSlow", null, 2006)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun playDeviceFast() {
        val event = TrackEvent("playDeviceFast", null, 2007)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun playDeviceNormal() {
        val event =
            TrackEvent("playDeviceNormal", null, 2008)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun timeLine() {
        val event = TrackEvent("timeLine", null, 2009)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun digitalZoom() {
        val event = TrackEvent("digitalZoom", null, 2010)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun screenShot() {
        val event = TrackEvent("screenShot", null, 2011)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun screenRecord() {
        val event = TrackEvent("screenRecord", null, 2012)
        http({ api.trackReport(RequestTrackReport(mutableListOf(event), user = user)) }, {})
    }
    
    fun queryOpenDeviceRecord(
        success: (list: List<UIModelDeviceAuthorizedOpRecord>) -> Unit,
        failure: () -> Unit
    ) {
        // Filters records by code 2002, the code openDevice sends, so the rows read back come from
        // those events.
        http({ api.queryOpenDeviceRecord(RequestTrack(1, 100, AppUtils.getAppName(), 2002)) },
            {
                // Each item's eventParam is cast to EventOpenDeviceParam, and an item with another
                // param type throws ClassCastException. Rows are flattened: two items that each
                // list three devices give six rows. The item's nickName fills both of the first
                // two fields.
                val list: MutableList<UIModelDeviceAuthorizedOpRecord> = arrayListOf()
                // One row per opened device; each missing field is shown as "--" so the row always has text.
                it.items.forEach { device ->
                    (device.eventParam as EventOpenDeviceParam).devices.forEach { opened ->
                    list.add(
                        UIModelDeviceAuthorizedOpRecord(
                            device?.nickName ?: "--",
                            device?.nickName ?: "--",
                            device.localTime ?: "--",
                            opened.catheterRoomName ?: "--",
                            opened.deviceName ?: "--"
                        )
                    )
                    }
                }
                // The callback receives only the rows built from this single response.
                success(list)
            }, {
                failure()
            })
    }
    
    fun queryIntercomDeviceRecord(
        success: (list: List<UIModelAudioManagerOpRecord>) -> Unit,
        failure: () -> Unit
    ) {
        // Uses the same fixed arguments as the open-device query, but with code 2003 to match what
        // intercom reports.
        http({
            api.queryTrackIntercomRecord(
                RequestTrack(
                    1,
                    100,
                    AppUtils.getAppName(),
                    2003
                )
            )
        }, {
            // Builds one row per item, with no flattening. eventParam is cast to
            // EventIntercomParam on each access, so a mismatched item throws before success is
            // called.
            val list: MutableList<UIModelAudioManagerOpRecord> = arrayListOf()
            // Missing names, times, room and device names are shown as "--".
            it.items.forEach { device ->
                list.add(
                    UIModelAudioManagerOpRecord(
                        device.nickName ?: "--",
                        device.nickName ?: "--",
                        device.localTime ?: "--",
                        (device.eventParam as EventIntercomParam).catheterRoom.catheterRoomName ?: "--",
                        (device.eventParam as EventIntercomParam).deviceName ?: "--"
                    )
                )
            }
            success(list)
        }, {
            // failure takes no arguments, so callers learn only that the request failed, not why.
            failure()
        })
    }
    
}
