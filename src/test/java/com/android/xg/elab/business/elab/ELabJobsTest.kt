/*
 * Drives MainActivity's E-Lab wall end to end through the Wall helper and MainSession, against an
 * ElabBackend started fresh for each test. Each test logs in with its own phone number and picks
 * devices in DeviceSelectActivity. The selection's result is replayed into the wall by hand with
 * receiveResult. The test then works the wall's menu, whose items are matched by their sdk string
 * titles. Checks read views, shadow toasts and dialogs, tagged log lines and cache files. Device
 * work runs off the main thread, so most checks poll with MainSession.await, and a few advance the
 * main looper or sleep in real time.
 */
package com.android.xg.elab.business.elab

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.business.home.LinkELabFragment
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.mark.MarkActivity
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.sdk.R as SdkR
import com.android.xg.tencent.R as TencentR
import com.android.xg.sdk.manager.ELab6LayoutManager
import com.android.xg.sdk.manager.ELabLayoutManagerRestore
import com.android.xg.sdk.manager.ELab7LayoutType
import com.android.xg.sdk.menu.ELab7MenuData
import com.android.xg.sdk.model.HikvisionDevice
import com.drake.brv.utils.bindingAdapter
import com.telnono.androidx.easyfloat.EasyFloat
import com.telnono.androidx.widget.SuperAppCompatEditText
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * E1-E4 and E10 from MainActivity's E-Lab tab: devices picked in the selection play on the wall (Hikvision stand-in),
 * its tools (zoom, PTZ, talk, pause, capture, compare picture and video), marking, shortcuts and the six-screen
 * variant's voice call; then the selection's rules (at most six devices, OK from its bar icon too, the last slots
 * restored).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ELabJobsTest {
    /**
     * Recreated in setUp and stopped in tearDown. Some tests seed it further with addDevice or
     * addRoomAccount, always before Wall.open logs in.
     */
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        // Clears any profile left by an earlier test, so each Wall.open logs in only its own
        // phone.
        ELabProfileManager.getInstance().logout()
        // Cleared before each test as well as after, so the restore test only finds slots that its
        // own first wall saved.
        ELabLayoutManagerRestore.clear()
    }

    @After
    fun tearDown() {
        backend.stop()
        ELabLayoutManagerRestore.clear() // the slots a wall keeps outlive the test (the app's preferences singleton)
    }

    /**
     * Returns the Boolean from await, so callers assert on it rather than on a single early look
     * at the toasts.
     */
    private fun toast(text: String) = MainSession.await { ShadowToast.showedToast(text) } // a device thread may toast after it

    @Test
    fun pickedDevicesPlayOnTheWall() {
        val main = Wall.open(backend, "13800001601")
        val (select, request) = Wall.openSelection(main)
        val root = select.window.decorView
        // Binds the selection's first row before the texts are searched: shows only counts views
        // that exist and are shown.
        MainSession.row(select.findViewById(R.id.rv), 0)
        listOf("选择设备", "确定", "快捷分屏", "设备列表", "导管室一", "导管室二").forEach { assertTrue(it, Wall.shows(root, it)) }
        // Textures are given before confirming, so the slots have surfaces when the result starts
        // their preview.
        Wall.surfaces(main.window.decorView)
        Wall.check(select, "导管室二", "术野", "DSA 影像") // the lower room first: the upper one expands above its rows
        Wall.check(select, "导管室一", "全景")
        // confirm taps OK, asserts that the selection is finishing, and replays its result into
        // main. That result is the only way the wall learns the three devices.
        Wall.confirm(main, select, request)
        assertFalse(ShadowToast.showedToast("取消分享")) // no share was started
        // a device thread sets the flag; the success that then selects the slot runs later on the main looper
        assertTrue(MainSession.await { (0..2).all { Wall.slot(main, it).isPreViewing } && Wall.slot(main, 2).isSelected })
        // Slot order follows check order: 导管室二's two devices fill slots 0 and 1, then 导管室一's 全景
        // fills slot 2.
        assertEquals(listOf("术野", "DSA 影像", "全景"), (0..2).map { Wall.slot(main, it).device.deviceName })
        // The selected slot 2 shows 全景 from 导管室一, and the expected room id is 1. Compare the
        // restore test below, where a 导管室二 slot is selected and the id is 2.
        assertEquals(1, Wall.wall(main).getSelectedCatheterRoomId())
        // Each failure message lists every text in the window, so a missing label shows what was
        // there instead.
        listOf("高清", "关闭", "回放", "对讲", "截图").forEach {
            assertTrue("$it in ${MainSession.texts(main.window.decorView)}", Wall.shows(main.window.decorView, it))
        }
        // the bar, the playing slots and the menu row lie inside the window
        MainSession.inside(main, R.id.include_toolbar, Wall.slots[0], Wall.slots[1], SdkR.id.main_rv)
        // the bar's split button switches the wall to six panes and back
        val split = main.findViewById<View>(R.id.tool_bar_right_icon_2)
        MainSession.tap(split)
        // The layout type and the button's selected state are polled together, because both change
        // only after the tap has been handled.
        assertTrue(MainSession.await { Wall.wall(main).defaultELab7LayoutType == ELab7LayoutType.SIX && split.isSelected })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps count once per 500 ms
        MainSession.tap(split)
        assertTrue(MainSession.await { Wall.wall(main).defaultELab7LayoutType == ELab7LayoutType.FORE })
    }

    @Test
    fun wallToolsZoomMovePTZTalkAndPause() {
        val main = Wall.open(backend, "13800001602")
        // Granted up front, so the talk step further down runs with audio permission already held.
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Wall.pick(main, "导管室一", "全景")
        // Zoom is a toggle kept in the shared ELab7MenuData: the first tap selects it and the
        // second clears it.
        Wall.menu(main, SdkR.string.elab_menu_zoom)
        assertTrue(ELab7MenuData.zoom.isSelected)
        Wall.menu(main, SdkR.string.elab_menu_zoom)
        assertFalse(ELab7MenuData.zoom.isSelected)

        Wall.menu(main, SdkR.string.elab_menu_ptz)
        // isShown requires the PTZ pad and all its ancestors to be visible. The next call also
        // requires each arrow, the restore button and the zoom buttons to lie inside the window.
        assertTrue(main.findViewById<View>(SdkR.id.ptz_view).isShown)
        MainSession.inside(main, SdkR.id.img_up, SdkR.id.img_left, SdkR.id.img_restore, SdkR.id.img_right, SdkR.id.img_down,
            SdkR.id.img_zoom_in, SdkR.id.img_zoom_out)
        // a press on 上 tilts the slot's camera up (command 21) and its release stops it; the device takes both
        val logged = ShadowLog.getLogsForTag("ELabDeviceHelper").size
        MainSession.tap(main.findViewById(SdkR.id.img_up))
        val ptz = ShadowLog.getLogsForTag("ELabDeviceHelper").drop(logged).map { it.msg }.filter { "ptzControl==" in it }
        // Each line is cut to the text after "ptzControl==", up to its first space. The press is
        // expected to give itype 0 and the release itype 1, each followed by a successful end
        // line.
        assertEquals(ptz.toString(), listOf("start=======direction:21,itype:0", "end===NET_DVR_PTZControl====true",
            "start=======direction:21,itype:1", "end===NET_DVR_PTZControl====true"),
            ptz.map { it.substringAfter("ptzControl==").substringBefore(" ") })

        // talk: the voice float shows, for the talking device's own voice channel
        Wall.menu(main, SdkR.string.elab_menu_voice)
        assertTrue(MainSession.await { EasyFloat.isShow("VoiceTag") })
        // The voice channel must belong to slot 0, the only device picked in this test.
        assertEquals(Wall.slot(main, 0).device.deviceId, ELab7MenuData.voice.voiceDeviceId)
        // holding the float talks: its volume popup's meter changes on the UI thread, so not before that thread runs
        val float = EasyFloat.getFloatView("VoiceTag")!!
        // Down, 200 ms of real time, then a move at the same point: the popup is asserted right
        // after the move.
        touch(float, MotionEvent.ACTION_DOWN, 10f, 10f)
        Thread.sleep(200)
        touch(float, MotionEvent.ACTION_MOVE, 10f, 10f)
        assertTrue(shadowOf(main.application).latestPopupWindow!!.isShowing)
        // Counts lines under this tag. The count is still 0 after a further 350 ms of real time,
        // which shows the meter does not advance until the main looper is idled.
        val meter = { ShadowLog.getLogsForTag("UUUUUUUUUUUUUUUUUUUU").size }
        Thread.sleep(350)
        assertEquals(0, meter())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the popup's first frame, then the meter
        assertTrue(meter() > 0)
        touch(float, MotionEvent.ACTION_UP, 10f, 10f)
        Wall.menu(main, SdkR.string.elab_menu_voice)
        // The second voice tap must hide the float again.
        assertTrue(MainSession.await { !EasyFloat.isShow("VoiceTag") })

        // playback: the time axis' pause button turns into play, and back
        val (loading, loaded) = Wall.handled("UPDATE_PLAYBACK_LOADING") to Wall.handled("UPDATE_PLAYBACK_SUCCESS")
        Wall.menu(main, SdkR.string.elab_menu_playback)
        // the menu waits for the playback to load: its loading and its success have both run on the main looper
        assertTrue(MainSession.await { Wall.handled("UPDATE_PLAYBACK_LOADING") > loading &&
            Wall.handled("UPDATE_PLAYBACK_SUCCESS") > loaded && ELab7MenuData.timeAxis.clickable })
        // The time axis is tapped only once the await above has seen it become clickable.
        Wall.menu(main, SdkR.string.elab_menu_time_axis)
        MainSession.inside(main, SdkR.id.iv_mode, SdkR.id.iv_select_time, SdkR.id.iv_play_slow, SdkR.id.iv_play_or_pause,
            SdkR.id.iv_play_normal_speed, SdkR.id.iv_play_fast, SdkR.id.tv_mode, SdkR.id.tv_now_date, SdkR.id.tv_now_time)
        val playOrPause = main.findViewById<View>(SdkR.id.iv_play_or_pause)
        // Selected means playing here: the button starts selected, a tap clears it, and a tap
        // after the 500 ms window selects it again.
        assertTrue(playOrPause.isSelected)
        MainSession.tap(playOrPause)
        assertTrue(MainSession.await { !playOrPause.isSelected })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps count once per 500 ms
        MainSession.tap(playOrPause)
        assertTrue(MainSession.await { playOrPause.isSelected })
    }

    /** Records a compare video of the selected slot: more than 3 s, then stopped from the menu. */
    private fun compareVideo(main: MainActivity, count: Int) {
        Wall.menu(main, SdkR.string.elab_menu_video_compare)
        // Recording starts on the first tap. The 4500 ms real sleep passes the 3 s that the
        // recording needs before the second tap stops it.
        assertTrue(Wall.wall(main).isCaptureVideoing)
        Thread.sleep(4500)
        Wall.menu(main, SdkR.string.elab_menu_video_compare)
        // count is the expected banner size after the stop. The caller passes 2 when a picture
        // compare is already in the banner, and 1 when the banner was empty.
        assertTrue(MainSession.await { Wall.wall(main).mBannerData.size == count })
    }

    @Test
    fun capturesAndComparesAPictureAndAVideo() {
        val main = Wall.open(backend, "13800001603")
        Wall.pick(main, "导管室一", "全景")
        Wall.menu(main, SdkR.string.elab_menu_capture)
        // walk also yields the folder itself and any subfolders, so only files are kept. Their
        // names go into the failure message.
        val captures = File(main.cacheDir, "elab/capture").walk().filter { it.isFile }.toList()
        assertTrue(captures.map { it.name }.toString(), captures.isNotEmpty())
        // Each capture must decode to a bitmap of positive width, so an empty or non-image file
        // fails here.
        captures.forEach { assertTrue(it.name, BitmapFactory.decodeFile(it.path).width > 0) }

        Wall.menu(main, SdkR.string.elab_menu_picture_compare)
        // The picture compare adds exactly one banner item, which makes the video below the
        // second.
        assertEquals(1, Wall.wall(main).mBannerData.size)
        compareVideo(main, 2)
        // The second banner item is the recorded video, and its url is read as a file path.
        val video = File(Wall.wall(main).mBannerData[1].url.toString())
        // In an MP4 (ISO base media) file, bytes 4 to 7 hold the first box type, ftyp. This
        // confirms the recording is a real MP4 container.
        assertEquals("ftyp", String(video.readBytes(), 4, 4))
        assertFalse(Wall.wall(main).isCaptureVideoing)

        Wall.menu(main, SdkR.string.elab_menu_compare)
        MainSession.inside(main, SdkR.id.hk_banner) // whole on the wall, between the bar and the menu
    }

    /** Shows the compare screen and opens the selected compare item in MarkActivity. */
    private fun mark(main: MainActivity): Pair<MarkActivity, Intent> {
        Wall.menu(main, SdkR.string.elab_menu_compare)
        Wall.menu(main, SdkR.string.elab_menu_mark)
        // Robolectric does not launch activities by itself. The started intent is checked for
        // MarkActivity's request code and then started by hand, and it is returned so the caller
        // can replay the result against it.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(MarkActivity.compareMarkRequestCode, started.requestCode)
        return MainSession.start(started.intent) as MarkActivity to started.intent
    }

    /** A finger's [action] at ([x], [y]) of [view], given to its window: whatever lies on top there takes it. */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // The view's window position plus the offsets gives window coordinates, which is what the
        // root view's dispatchTouchEvent expects.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + x, at[1] + y, 0))
    }

    /**
     * Down at 20%, move at 50% and up at 80% of the width, all at height y: one short horizontal
     * stroke.
     */
    private fun drag(view: View, y: Float) = listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f,
        MotionEvent.ACTION_UP to 0.8f).forEach { (action, x) -> touch(view, action, view.width * x, y) }

    @Test
    fun markedPictureIsSavedWithItsMarksAndSentToCompare() {
        val main = Wall.open(backend, "13800001604")
        Wall.pick(main, "导管室一", "全景")
        Wall.menu(main, SdkR.string.elab_menu_picture_compare)
        val (mark, request) = mark(main)
        val root = mark.window.decorView
        listOf("标注", "保存", "画笔", "发送到对比").forEach { assertTrue(it, Wall.shows(root, it)) }

        val editor = mark.findViewById<View>(R.id.photo_editor_view)
        // The drags need a laid-out editor, since their x positions come from its width.
        assertTrue(MainSession.await { editor.width > 0 })
        drag(editor, editor.height / 2f) // the first drag on the picture draws (red), a tapped swatch gives the next colour
        MainSession.inside(mark, TencentR.id.iv_cancel, TencentR.id.np_pencil_size, TencentR.id.v_color_black,
            TencentR.id.v_color_red, TencentR.id.v_color_white, TencentR.id.v_color_yellow)
        MainSession.tap(mark.findViewById(TencentR.id.v_color_yellow))
        MainSession.await { true } // lets the posted click run
        drag(editor, editor.height / 3f)
        // Draws the editor into a fresh canvas. The shadow canvas records each drawn path's paint,
        // so the stroke colours can be read in order.
        val strokes = shadowOf(Canvas(Bitmap.createBitmap(editor.width, editor.height, Bitmap.Config.ARGB_8888)).also { editor.draw(it) })
        // Exactly two paths are expected: red from the first drag, then yellow after the swatch
        // tap.
        assertEquals(listOf(Color.RED, Color.YELLOW), (0 until strokes.pathPaintHistoryCount).map { strokes.getDrawnPathPaint(it).color })
        mark.findViewById<View>(R.id.tool_bar_right_title).performClick()
        assertTrue(toast(mark.getString(R.string.elab_mark_this_save_to_system)))
        // single fails if the compare cache holds no watermark file or more than one.
        val saved = File(main.cacheDir, "elab/compare").walk().single { it.name.endsWith("_watermark.jpg") }
        // the editor's picture (with the stroke), not the compare picture it opened
        assertTrue(saved.name, saved.name.startsWith("IMG_"))

        mark.findViewById<View>(R.id.iv_mark_send).performClick()
        assertTrue(toast(mark.getString(R.string.elab_mark_this_sent_to_compare)))
        val toolbar = mark.findViewById<Toolbar>(R.id.tool_bar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(main).receiveResult(request, shadowOf(mark).resultCode, shadowOf(mark).resultIntent)
        // The banner grows from 1 to 2 only if the marked picture reached the compare.
        assertEquals(2, Wall.wall(main).mBannerData.size)
    }

    @Test
    fun markedVideoIsSavedWithTheWatermark() {
        val main = Wall.open(backend, "13800001605")
        Wall.pick(main, "导管室一", "全景")
        // Passes 1 because no picture compare was made before the video.
        compareVideo(main, 1)
        val (mark, _) = mark(main)
        assertTrue(mark.findViewById<View>(R.id.video_parent).isShown)
        val videos = File(main.cacheDir, "elab/video")
        // Names listed before the save, so the new mp4 is the single file not in this set.
        val before = videos.list()!!.toSet()
        mark.findViewById<View>(R.id.tool_bar_right_title).performClick()
        assertTrue(toast(mark.getString(R.string.elab_mark_this_save_to_system)))
        val made = videos.listFiles()!!.single { it.name !in before && it.name.endsWith(".mp4") }
        // Same container check as for the compare video.
        assertEquals("ftyp", String(made.readBytes(), 4, 4))
    }

    /**
     * Depth-first search for a LinkELabFragment. A fragment that is not one has its child manager
     * searched only if it is added. Returns the first match, or null.
     */
    private fun find(fragments: FragmentManager): LinkELabFragment? = fragments.fragments.firstNotNullOfOrNull { f: Fragment ->
        f as? LinkELabFragment ?: if (f.isAdded) find(f.childFragmentManager) else null
    }

    @Test
    fun shortcutMadeOnTheWallReopensFromHome() {
        val main = Wall.open(backend, "13800001606")
        // Two devices, in this order, which is the order the restored wall must show them.
        Wall.pick(main, "导管室一", "全景", "术野")
        Wall.menu(main, SdkR.string.elab_menu_shortcut)
        val dialog = ShadowDialog.getLatestDialog()
        listOf("快捷方式", "Cancel", "OK").forEach { assertTrue(it, Wall.shows(dialog.window!!.decorView, it)) }
        // The shortcut's name, which the home row must show later.
        dialog.findViewById<SuperAppCompatEditText>(R.id.et_content).inputEditText.setText("双屏")
        dialog.findViewById<View>(R.id.tv_dialog_sure).performClick()
        assertTrue(toast("创建成功！"))

        MainSession.go(main, R.id.navigation_discovery, R.id.action_navigation_discovery_to_navigation_home)
        // Assigned inside the await lambda, so the list from the poll that succeeded is kept for
        // the lines below.
        var list: RecyclerView? = null
        assertTrue(MainSession.await {
            list = find(main.supportFragmentManager)?.view?.findViewById(R.id.rv)
            list?.adapter?.itemCount == 1
        })
        val row = MainSession.row(list!!, 0)
        assertEquals("双屏", row.findViewById<TextView>(R.id.tv_link_name).text.toString())
        // after a rotation or a process restore home lists it again, and it opens from there
        val again = MainSession.restored(main) as MainActivity
        assertTrue(MainSession.await {
            list = find(again.supportFragmentManager)?.view?.findViewById(R.id.rv)
            list?.adapter?.itemCount == 1
        })
        MainSession.row(list!!, 0).findViewById<View>(R.id.parent_home_device_link).performClick()
        MainSession.await { true }
        // MainSession.await { true } above lets the link's click run, so the destination is read
        // after navigation.
        assertEquals(R.id.navigation_elab, MainSession.nav(again).currentDestination?.id)
        // The restored activity has new texture views, which need their textures before they can
        // preview.
        Wall.surfaces(again.window.decorView)
        assertTrue(MainSession.await { Wall.slot(again, 0).isPreViewing && Wall.slot(again, 1).isPreViewing })
        assertEquals(listOf("全景", "术野"), (0..1).map { Wall.slot(again, it).device.deviceName })
    }

    @Test
    fun sixScreenVariantCallsTheCathLabsAccount() {
        // Seeds a room account for room 1, the room whose 全景 device is picked below.
        backend.addRoomAccount("13900001601", "secret", 1)
        val main = Wall.open(backend, "13800001607")
        MainSession.go(main, R.id.navigation_elab6)
        val root = main.window.decorView
        // Polled, because the six-screen tab's texts appear only after it is laid out.
        listOf("全息模式", "实时模式").forEach { assertTrue("$it in ${MainSession.texts(root)}", MainSession.await { Wall.shows(root, it) }) }
        Wall.surfaces(root)
        val (select, request) = Wall.openSelection(main)
        Wall.check(select, "导管室一", "全景")
        Wall.confirm(main, select, request)
        // The same R.id.elab view, read here as the six-screen manager.
        val six = main.findViewById<ELab6LayoutManager>(R.id.elab)
        // Waits 300 ms of real time before polling isLoadingDevice, so the check is not made
        // before loading of the confirmed device has had time to start.
        Thread.sleep(300)
        assertTrue(MainSession.await { !six.isLoadingDevice })
        Wall.menu(main, SdkR.string.elab_menu_trtc_voice)
        assertTrue(MainSession.await { EasyFloat.isShow("CallFloatView") })
        val float = EasyFloat.getFloatView("CallFloatView")!!
        // its status/timer row and its controls lie whole in the window once the float is laid out
        assertTrue(MainSession.await { listOf(TencentR.id.ll_text, R.id.ll_mute, R.id.ll_hangup, R.id.ll_handsfree).all { MainSession.whole(float.findViewById(it)) } })
        MainSession.tap(float.findViewById(R.id.ll_hangup))
        // Hanging up must remove the call float.
        assertTrue(MainSession.await { !EasyFloat.isShow("CallFloatView") })
    }

    // ---- rules of the selection ----

    @Test
    fun selectionChecksAtMostSixDevices() {
        // A fourth device for 导管室一: tapping its group then checks 4, as asserted below.
        backend.addDevice(1, "造影")
        val main = Wall.open(backend, "13800001608")
        val (select, request) = Wall.openSelection(main)
        val list = select.findViewById<RecyclerView>(R.id.rv)
        // Taps the room's group checkbox rather than its title, so all its devices are checked at
        // once.
        Wall.tapRow(list, R.id.tv_title, "导管室一", R.id.fl_scb_group_parent)
        assertEquals(4, list.bindingAdapter!!.checkedCount)
        Wall.tapRow(list, R.id.tv_title, "导管室二", R.id.fl_scb_group_parent)
        assertTrue(toast(select.getString(R.string.elab_device_select_list_max_tips, 6)))
        // 4 from 导管室一 plus 2 from 导管室二 make 6. The group tap stops at the limit and shows the tip
        // instead of going past it.
        assertEquals(6, list.bindingAdapter!!.checkedCount)
        Wall.surfaces(main.window.decorView)
        Wall.confirm(main, select, request)
        @Suppress("UNCHECKED_CAST")
        val picked = shadowOf(select).resultIntent.getSerializableExtra(DeviceSelectActivity.SELECTED_DEVICE) as Array<HikvisionDevice>
        assertEquals(6, picked.size)
        // Six confirmed devices switch the wall to the SIX layout.
        assertEquals(ELab7LayoutType.SIX, Wall.wall(main).defaultELab7LayoutType)
    }

    @Test
    fun selectionIconBesideOKConfirmsToo() {
        val main = Wall.open(backend, "13800001610")
        // The request is unused: this test reads the selection's result directly and never replays
        // it into main.
        val (select, _) = Wall.openSelection(main)
        Wall.check(select, "导管室一", "全景")
        MainSession.tap(select.findViewById(R.id.tool_bar_right_icon))
        // MainSession.tap needs the bar's next frame for the icon's click, so finishing is polled
        // rather than asserted at once.
        assertTrue(MainSession.await { select.isFinishing }) // the click comes with the bar's next frame
        @Suppress("UNCHECKED_CAST")
        val picked = shadowOf(select).resultIntent.getSerializableExtra(DeviceSelectActivity.SELECTED_DEVICE) as Array<HikvisionDevice>
        assertEquals(listOf("全景"), picked.map { it.deviceName })
    }

    @Test
    fun selectionRestoresTheLastSlotsOnANewStart() {
        val first = Wall.open(backend, "13800001609")
        Wall.pick(first, "导管室二", "术野", "DSA 影像")
        // Finishing the first activity leaves only the saved slots for the new start to restore.
        first.finish()
        val main = MainSession.start(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)) as MainActivity
        // Waits until the new wall is no longer running before giving textures and opening the
        // selection.
        assertTrue(MainSession.await { !Wall.wall(main).isRunning })
        Wall.surfaces(main.window.decorView)
        val (select, request) = Wall.openSelection(main)
        // Row 1 of the selection holds a nested list of links. 恢复播放 is looked up there by its
        // name.
        val links = MainSession.row(select.findViewById(R.id.rv), 1).findViewById<RecyclerView>(R.id.rv)
        Wall.tapRow(links, R.id.tv_link_name, "恢复播放", R.id.cl_link)
        // Tapping the link, with no OK, produces the result that is replayed here.
        shadowOf(main).receiveResult(request, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        // Slot 1, the last device picked, must end up selected.
        assertTrue(MainSession.await { Wall.slot(main, 0).isPreViewing && Wall.slot(main, 1).isPreViewing && Wall.slot(main, 1).isSelected })
        assertEquals(listOf("术野", "DSA 影像"), (0..1).map { Wall.slot(main, it).device.deviceName })
        assertEquals(2, Wall.wall(main).getSelectedCatheterRoomId())
    }
}
