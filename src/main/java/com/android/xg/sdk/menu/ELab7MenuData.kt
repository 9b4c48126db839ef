/*
 * Keeps the bottom toolbar entries of the communication frame as shared ELab7MenuBean objects in a
 * companion object, and arranges them into menus for each screen. Each build function creates
 * three new lists. It fills them in display order from the shared entries according to its flags,
 * then returns them in a new HashMap keyed MAIN, LAND_LEFT and LAND_RIGHT. The functions with a 6
 * in their name add windowSwitch and switch_type, which the other builders leave out. Every list
 * holds the same bean objects, so a state change on one entry shows in every menu that contains
 * it, whether built earlier or later.
 */
package com.android.xg.sdk.menu

import com.android.xg.sdk.R
import com.android.xg.sdk.manager.ELab7LayoutType
import com.telnono.arch.base.extend.getAppContext
import com.telnono.arch.base.extend.getStringById

/**
 * Description: 通讯框底部功能菜单的数据源
 **/
class ELab7MenuData {

    /**
     * All entries are created together when the companion is first accessed. The first one calls
     * getAppContext().getString directly, so a context must be available before any field or build
     * function is touched. Title strings are computed once here and are not looked up again.
     */
    companion object {

        @JvmField
        var close = ELab7MenuBean(
            getAppContext().getString(R.string.elab_menu_close),
            R.drawable.selector_device_close,
            false
        )
        /**
         * Added by buildRealMenuData only when isVoiceTalk is true, and by build6RealMenuData only
         * when isConsultation is false.
         */
        @JvmField
        var voice = ELab7MenuBean(
            getStringById(R.string.elab_menu_voice),
            R.drawable.selector_device_voice,
            false
        )
        /**
         * Used only by build6RealMenuData, in MAIN and LAND_RIGHT, and only when enableTRTCVoice
         * is true and isConsultation is false.
         */
        @JvmField
        var trtcVoice = ELab7MenuBean(
            getStringById(R.string.elab_menu_trtc_voice),
            R.drawable.selector_device_trtc_voice,
            false
        )
        @JvmField
        var capture = ELab7MenuBean(
            getStringById(R.string.elab_menu_capture),
            R.drawable.selector_device_capture,
            false
        )

        @JvmField
        var recordScreen = ELab7MenuBean(
            getStringById(R.string.elab_menu_record_screen),
            R.drawable.selector_device_record,
            false
        )

        /**
         * Appears only in the MAIN list of buildRealMenuData, and only in voice-talk mode.
         */
        @JvmField
        var shortcut = ELab7MenuBean(
            getStringById(R.string.elab_menu_shortcut),
            R.drawable.selector_device_shortcut,
            false
        )

        @JvmField
        var zoom = ELab7MenuBean(
            getStringById(R.string.elab_menu_zoom),
            R.drawable.selector_device_zoom,
            false
        )

        /**
         * Optional in buildRealMenuData through isSupportPTZ, but build6RealMenuData adds it
         * unconditionally.
         */
        @JvmField
        var ptz = ELab7MenuBean(
            getStringById(R.string.elab_menu_ptz),
            R.drawable.selector_device_ptz,
            false
        )
        /**
         * Declared val, so unlike most entries it cannot be reassigned. Only build6RealMenuData
         * uses it.
         */
        @JvmField
        val clarity2 = ELab7MenuBean(
            getStringById(R.string.elab_menu_clarity),
            R.drawable.selector_device_clarity_old,
            false
        )
        /**
         * Added to MAIN by all three 6 builders and to LAND_LEFT by build6RealMenuData and
         * build6CompareMenuData.
         */
        @JvmField
        val windowSwitch = ELab7MenuBean(
            getStringById(R.string.elab_menu_window_switch),
            R.drawable.selector_device_window_switch,
            false
        )



        /**
         * The last LAND_RIGHT entry in every 6 builder.
         */
        @JvmField
        var switch_type=ELab7MenuBean(
            getStringById(R.string.elab_menu_switch_type),
            R.drawable.selector_device_window_type_switch,
            false
        )

        /**
         * The only entry constructed with true as its third argument; none of the build functions
         * here add it.
         */
        @JvmField
        val window = ELab7MenuBean(
            getStringById(R.string.elab_menu_screen_four),
            R.drawable.selector_screen_four_six,
            true
        )

        /**
         * buildRealMenuData puts either this or window_six into LAND_RIGHT, depending on the
         * layout type.
         */
        @JvmField
        var window_four = ELab7MenuBean(
            getStringById(R.string.elab_menu_screen_four),
            R.drawable.icon_screen_for_dp24,
            false
        )

        @JvmField
        var window_six = ELab7MenuBean(
            getStringById(R.string.elab_menu_screen_six),
            R.drawable.icon_screen_six_dp24,
            false
        )

        /**
         * Appears only as the first LAND_RIGHT entry of buildRealMenuData.
         */
        @JvmField
        var clarity = ELab7MenuBean(
            getStringById(R.string.elab_menu_clarity_hd_smooth),
            R.drawable.icon_clarity_24dp,
            false
        )

        @JvmField
        var picture = ELab7MenuBean(
            getStringById(R.string.elab_menu_picture_compare),
            R.drawable.selector_device_picture_compare,
            false
        )

        @JvmField
        var video = ELab7MenuBean(
            getStringById(R.string.elab_menu_video_compare),
            R.drawable.icon_device_picture_compare_normal,
            false
        )

        /**
         * Playback menus from buildPlayBackMenuData start with this entry rather than close;
         * build6PlayBackMenuData uses close instead.
         */
        @JvmField
        var closePlayBack = ELab7MenuBean(
            getStringById(R.string.elab_menu_close_playback),
            R.drawable.icon_device_close_normal,
            false
        )

        @JvmField
        var playback = ELab7MenuBean(
            getStringById(R.string.elab_menu_playback),
            R.drawable.icon_device_play_back_normal,
            false
        )
        /**
         * Has the same title as playback but a different icon. It goes into MAIN only when
         * enableNewPlayBack is true.
         */
        @JvmField
        var playback2 = ELab7MenuBean(
            getStringById(R.string.elab_menu_playback),
            R.drawable.icon_device_play_back_normal_2,
            false
        )
        @JvmField
        var compare = ELab7MenuBean(
            getStringById(R.string.elab_menu_compare),
            R.drawable.icon_device_compare_normal,
            false
        )

        @JvmField
        var timeAxis = ELab7MenuBean(
            getStringById(R.string.elab_menu_time_axis),
            R.drawable.selector_device_time_axis_switch,
            false
        )

        /**
         * Added only by buildPlayBackMenuData with enablePlayBackMode, after quickPlay and
         * slowPlay.
         */
        @JvmField
        var play_normal = ELab7MenuBean(
            getStringById(R.string.elab_menu_play_normal),
            R.drawable.selector_device_play_normal_speed,
            false
        )

        /**
         * Builders add exactly one of pause and play, chosen by isPlay: a playing state offers
         * pause, a paused state offers play.
         */
        @JvmField
        var pause = ELab7MenuBean(
            getStringById(R.string.elab_menu_pause),
            R.drawable.selector_device_pause,
            false
        )

        @JvmField
        var play = ELab7MenuBean(
            getStringById(R.string.elab_menu_play),
            R.drawable.selector_device_play,
            false
        )

        @JvmField
        var quickPlay = ELab7MenuBean(
            getStringById(R.string.elab_menu_quick_play),
            R.drawable.selector_device_play_fast,
            false
        )

        @JvmField
        var slowPlay = ELab7MenuBean(
            getStringById(R.string.elab_menu_slow_play),
            R.drawable.selector_device_play_slow,
            false
        )

        @JvmField
        var selectTime = ELab7MenuBean(
            getStringById(R.string.elab_menu_select_time),
            R.drawable.selector_device_select_time,
            false
        )

        /**
         * syncPlayBack and asyncPlayBack form a toggle. buildPlayBackMenuData offers the mode to
         * switch to, never the current one.
         */
        @JvmField
        var syncPlayBack = ELab7MenuBean(
            getStringById(R.string.elab_menu_playback_sync),
            R.drawable.icon_device_sync_play_back_normal_dp24,
            false
        )

        @JvmField
        var asyncPlayBack = ELab7MenuBean(
            getStringById(R.string.elab_menu_playback_async),
            R.drawable.icon_device_async_play_back_dp24,
            false
        )

        /**
         * Opens both the MAIN and LAND_RIGHT lists of buildCompareMenuData.
         */
        @JvmField
        var closeCompare = ELab7MenuBean(
            getStringById(R.string.elab_menu_close_compare),
            R.drawable.icon_device_close_normal,
            false
        )

        /**
         * pre and next are used only by build6CompareMenuData.
         */
        @JvmField
        var pre = ELab7MenuBean(
            getStringById(R.string.elab_menu_pre),
            R.drawable.selector_device_pre,
            false
        )

        @JvmField
        var next = ELab7MenuBean(
            getStringById(R.string.elab_menu_next),
            R.drawable.selector_device_next,
            false
        )

        @JvmField
        var delete = ELab7MenuBean(
            getStringById(R.string.elab_menu_delete),
            R.drawable.selector_device_compare_delete,
            false
        )

        @JvmField
        var mark = ELab7MenuBean(
            getStringById(R.string.elab_menu_mark),
            R.drawable.selector_device_mark,
            false
        )

        /**
         * None of the build functions in this class add this entry.
         */
        @JvmField
        var createMeeting = ELab7MenuBean(
            getStringById(R.string.elab_menu_create_meeting),
            R.drawable.icon_device_create_meeting_normal,
            false
        )


        /**
         * 构建实时播放功能菜单的数据源
         * isVoiceTalk 是否是语音通讯模式
         * type 当前的会诊布局
         * isSupportPTZ 是否支持ptz
         */
        fun buildRealMenuData(
            isVoiceTalk: Boolean,
            type: ELab7LayoutType = ELab7LayoutType.FORE,
            isSupportPTZ: Boolean = false,
            enableOldPlayBack: Boolean = true,
            enableNewPlayBack: Boolean = false,
        ): HashMap<Menu7Location, List<ELab7MenuBean>> {
            // The lists and the map are new on every call, so a caller may keep or change a result
            // without affecting other results, though the beans inside are shared. With
            // isVoiceTalk true and all defaults, MAIN gets close, playback, voice, shortcut,
            // capture, recordScreen, zoom, picture, video and compare (10 entries), LAND_LEFT gets
            // 6 and LAND_RIGHT gets 5.
            val mutableListOf = mutableListOf<ELab7MenuBean>()
            val mutableListOfLeft = mutableListOf<ELab7MenuBean>()
            val mutableListOfRight = mutableListOf<ELab7MenuBean>()
            val connectView = HashMap<Menu7Location, List<ELab7MenuBean>>()

            //按照先后顺序，加入各个数据源
            mutableListOf.add(close)

            // The two flags are independent. Both true puts both playback entries into MAIN; both
            // false leaves neither in MAIN.
            if (enableOldPlayBack) mutableListOf.add(playback)
            if (enableNewPlayBack) mutableListOf.add(playback2)
            if (isVoiceTalk) {
                mutableListOf.add(voice)
                mutableListOf.add(shortcut)
            }
            mutableListOf.add(capture)
            mutableListOf.add(recordScreen)
            mutableListOf.add(zoom)
            mutableListOf.add(picture)
            mutableListOf.add(video)
            mutableListOf.add(compare)
            // PTZ support appends ptz as the last entry of both MAIN and LAND_RIGHT.
            if (isSupportPTZ) {
                mutableListOf.add(ptz)
            }

            //按照先后顺序，加入各个数据源
            mutableListOfLeft.add(close)
            mutableListOfLeft.add(playback)
            if (isVoiceTalk) {
                mutableListOfLeft.add(voice)

            }
            mutableListOfLeft.add(capture)
            mutableListOfLeft.add(recordScreen)
            mutableListOfLeft.add(zoom)

            //按照先后顺序，加入各个数据源
            mutableListOfRight.add(clarity)
            // Only FORE picks window_four; any other layout type gets window_six.
            mutableListOfRight.add(if (type == ELab7LayoutType.FORE) window_four else window_six)

            mutableListOfRight.add(picture)
            mutableListOfRight.add(video)
            mutableListOfRight.add(compare)
            if (isSupportPTZ) {
                mutableListOfRight.add(ptz)
            }

            // All three keys are always present, even when a list ends up empty.
            connectView[Menu7Location.MAIN] = mutableListOf
            connectView[Menu7Location.LAND_LEFT] = mutableListOfLeft
            connectView[Menu7Location.LAND_RIGHT] = mutableListOfRight
            return connectView
        }

        /**
         * MAIN and LAND_LEFT always hold the same six entries in different orders; only LAND_RIGHT
         * depends on the flags. With all defaults (isSync and isPlay true, the other two false),
         * LAND_RIGHT is asyncPlayBack, pause, selectTime.
         */
        fun buildPlayBackMenuData(
            isSync: Boolean = true,
            isPlay: Boolean = true,
            enablePlayBackMode: Boolean = false,
            isNewPlayback: Boolean = false,
        ): HashMap<Menu7Location, List<ELab7MenuBean>> {
            val mutableListOf = mutableListOf<ELab7MenuBean>()
            val mutableListOfLeft = mutableListOf<ELab7MenuBean>()
            val mutableListOfRight = mutableListOf<ELab7MenuBean>()
            val connectView = HashMap<Menu7Location, List<ELab7MenuBean>>()

            //按照先后顺序，加入各个数据源
            mutableListOf.add(closePlayBack)
            mutableListOf.add(timeAxis)
            mutableListOf.add(zoom)
            mutableListOf.add(picture)
            mutableListOf.add(recordScreen)
            mutableListOf.add(capture)

            //按照先后顺序，加入各个数据源
            mutableListOfLeft.add(closePlayBack)
            mutableListOfLeft.add(timeAxis)
            mutableListOfLeft.add(zoom)
            mutableListOfLeft.add(capture)
            mutableListOfLeft.add(recordScreen)
            mutableListOfLeft.add(picture)

            // New playback drops the sync toggle entirely. Otherwise a synced state offers
            // asyncPlayBack and an unsynced one offers syncPlayBack.
            if (!isNewPlayback) {
                if (isSync) mutableListOfRight.add(asyncPlayBack) else mutableListOfRight.add(
                    syncPlayBack
                )
            }

            if (isPlay) mutableListOfRight.add(pause) else mutableListOfRight.add(play)

            // Speed controls go between the play toggle and selectTime. For example, isNewPlayback
            // true, isPlay false and this flag true give play, quickPlay, slowPlay, play_normal,
            // selectTime.
            if (enablePlayBackMode) {
                mutableListOfRight.add(quickPlay)
                mutableListOfRight.add(slowPlay)
                mutableListOfRight.add(play_normal)
            }

            // selectTime is always the last LAND_RIGHT entry, whatever the flags.
            mutableListOfRight.add(selectTime)

            connectView[Menu7Location.MAIN] = mutableListOf
            connectView[Menu7Location.LAND_LEFT] = mutableListOfLeft
            connectView[Menu7Location.LAND_RIGHT] = mutableListOfRight
            return connectView
        }

        /**
         * Takes no flags, so the result is always the same. MAIN and LAND_RIGHT hold the same five
         * entries in the same order, and LAND_LEFT is returned empty.
         */
        fun buildCompareMenuData(): HashMap<Menu7Location, List<ELab7MenuBean>> {
            val mutableListOf = mutableListOf<ELab7MenuBean>()
            val mutableListOfLeft = mutableListOf<ELab7MenuBean>()
            val mutableListOfRight = mutableListOf<ELab7MenuBean>()
            val connectView = HashMap<Menu7Location, List<ELab7MenuBean>>()

            //按照先后顺序，加入各个数据源
            mutableListOf.add(closeCompare)
            mutableListOf.add(delete)
            mutableListOf.add(zoom)
            mutableListOf.add(mark)
            mutableListOf.add(recordScreen)

            //按照先后顺序，加入各个数据源
            mutableListOfRight.add(closeCompare)
            mutableListOfRight.add(delete)
            mutableListOfRight.add(zoom)
            mutableListOfRight.add(mark)
            mutableListOfRight.add(recordScreen)

            connectView[Menu7Location.MAIN] = mutableListOf
            connectView[Menu7Location.LAND_LEFT] = mutableListOfLeft
            connectView[Menu7Location.LAND_RIGHT] = mutableListOfRight
            return connectView
        }

        /**
         * With all defaults, MAIN is close, windowSwitch, voice, video, picture, zoom, clarity2,
         * recordScreen, capture, ptz (10 entries). LAND_LEFT is close, windowSwitch, voice,
         * recordScreen, zoom, clarity2. LAND_RIGHT is video, picture, ptz, capture, switch_type.
         */
        fun build6RealMenuData(
            isConsultation: Boolean=false,
            isVoiceTalk: Boolean = false,
            type: ELab7LayoutType = ELab7LayoutType.FORE,
            isSupportPTZ: Boolean = false,
            enableTRTCVoice: Boolean = false,
        ): HashMap<Menu7Location, List<ELab7MenuBean>> {
            val mutableListOf = mutableListOf<ELab7MenuBean>()
            val mutableListOfLeft = mutableListOf<ELab7MenuBean>()
            val mutableListOfRight = mutableListOf<ELab7MenuBean>()
            val connectView = HashMap<Menu7Location, List<ELab7MenuBean>>()

            //按照先后顺序，加入各个数据源
            mutableListOf.add(close)
            mutableListOf.add(windowSwitch)
            // Consultation mode removes voice from MAIN and LAND_LEFT, and also keeps trtcVoice
            // out even when enableTRTCVoice is true.
            if (!isConsultation){
                mutableListOf.add(voice)
            }
            // trtcVoice comes right after voice in MAIN, but sits before switch_type in
            // LAND_RIGHT.
            if (enableTRTCVoice&&!isConsultation) {
                mutableListOf.add(trtcVoice)
            }
            mutableListOf.add(video)
            mutableListOf.add(picture)
            mutableListOf.add(zoom)
            mutableListOf.add(clarity2)
            mutableListOf.add(recordScreen)
            mutableListOf.add(capture)
            mutableListOf.add(ptz)

            //按照先后顺序，加入各个数据源
            mutableListOfLeft.add(close)
            mutableListOfLeft.add(windowSwitch)
            if (!isConsultation){
                mutableListOfLeft.add(voice)
            }
            mutableListOfLeft.add(recordScreen)
            mutableListOfLeft.add(zoom)
            mutableListOfLeft.add(clarity2)


            mutableListOfRight.add(video)
            mutableListOfRight.add(picture)
            mutableListOfRight.add(ptz)
            mutableListOfRight.add(capture)
            if (enableTRTCVoice&&!isConsultation) {
                mutableListOfRight.add(trtcVoice)
            }

            mutableListOfRight.add(switch_type)

            connectView[Menu7Location.MAIN] = mutableListOf
            connectView[Menu7Location.LAND_LEFT] = mutableListOfLeft
            connectView[Menu7Location.LAND_RIGHT] = mutableListOfRight
            return connectView
        }

        /**
         * isPlay defaults to false here, while buildPlayBackMenuData defaults it to true, so a
         * default call offers play. With defaults, MAIN has 11 entries: close, windowSwitch,
         * timeAxis, zoom, picture, recordScreen, capture, play, quickPlay, slowPlay, selectTime.
         */
        fun build6PlayBackMenuData(
            isSync: Boolean = true,
            isPlay: Boolean = false,
        ): HashMap<Menu7Location, List<ELab7MenuBean>> {
            val mutableListOf = mutableListOf<ELab7MenuBean>()
            val mutableListOfLeft = mutableListOf<ELab7MenuBean>()
            val mutableListOfRight = mutableListOf<ELab7MenuBean>()
            val connectView = HashMap<Menu7Location, List<ELab7MenuBean>>()

            //按照先后顺序，加入各个数据源
            mutableListOf.add(close)
            mutableListOf.add(windowSwitch)
            mutableListOf.add(timeAxis)
            mutableListOf.add(zoom)
            mutableListOf.add(picture)
            mutableListOf.add(recordScreen)
            mutableListOf.add(capture)

            // Same pause or play toggle as in the other playback builders. quickPlay and slowPlay
            // always follow it, with no play_normal.
            if (isPlay) mutableListOf.add(pause) else mutableListOf.add(play)
            mutableListOf.add(quickPlay)
            mutableListOf.add(slowPlay)
            mutableListOf.add(selectTime)

            //按照先后顺序，加入各个数据源
            mutableListOfLeft.add(close)
            mutableListOfLeft.add(timeAxis)
            mutableListOfLeft.add(zoom)
            mutableListOfLeft.add(capture)
            mutableListOfLeft.add(recordScreen)
            mutableListOfLeft.add(picture)


            // LAND_RIGHT repeats the playback controls from the end of MAIN and adds switch_type
            // as its last entry.
            if (isPlay) mutableListOfRight.add(pause) else mutableListOfRight.add(play)

            mutableListOfRight.add(quickPlay)
            mutableListOfRight.add(slowPlay)
            mutableListOfRight.add(selectTime)

            mutableListOfRight.add(switch_type)

            connectView[Menu7Location.MAIN] = mutableListOf
            connectView[Menu7Location.LAND_LEFT] = mutableListOfLeft
            connectView[Menu7Location.LAND_RIGHT] = mutableListOfRight
            return connectView
        }

        /**
         * Takes no flags, so the result is always the same. Unlike buildCompareMenuData, it starts
         * with delete instead of closeCompare and adds windowSwitch, pre and next.
         */
        fun build6CompareMenuData(): HashMap<Menu7Location, List<ELab7MenuBean>> {
            val mutableListOf = mutableListOf<ELab7MenuBean>()
            val mutableListOfLeft = mutableListOf<ELab7MenuBean>()
            val mutableListOfRight = mutableListOf<ELab7MenuBean>()
            val connectView = HashMap<Menu7Location, List<ELab7MenuBean>>()

            //按照先后顺序，加入各个数据源
            mutableListOf.add(delete)
            mutableListOf.add(windowSwitch)
            mutableListOf.add(zoom)
            mutableListOf.add(mark)
            mutableListOf.add(pre)
            mutableListOf.add(next)
            mutableListOf.add(recordScreen)

            //按照先后顺序，加入各个数据源
            mutableListOfLeft.add(delete)
            mutableListOfLeft.add(windowSwitch)
            mutableListOfLeft.add(recordScreen)
            mutableListOfLeft.add(mark)

            mutableListOfRight.add(pre)
            mutableListOfRight.add(next)
            mutableListOfRight.add(zoom)
            mutableListOfRight.add(zoom)


            mutableListOfRight.add(switch_type)

            connectView[Menu7Location.MAIN] = mutableListOf
            connectView[Menu7Location.LAND_LEFT] = mutableListOfLeft
            connectView[Menu7Location.LAND_RIGHT] = mutableListOfRight
            return connectView
        }

    }
}
