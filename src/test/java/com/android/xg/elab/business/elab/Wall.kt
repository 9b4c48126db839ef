package com.android.xg.elab.business.elab

import android.app.Activity
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.device.DeviceSelectActivity
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.sdk.R as SdkR
import com.android.xg.sdk.manager.ELab7LayoutManager
import com.android.xg.sdk.play.HikVision7VideoView
import com.telnono.arch.base.extend.checkDoubleClick
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/** The E-Lab tab as a user drives it: the wall, its menu and the device selection it opens. */
object Wall {
    val slots = intArrayOf(SdkR.id.hk_textureview_1, SdkR.id.hk_textureview_2, SdkR.id.hk_textureview_3,
        SdkR.id.hk_textureview_4, SdkR.id.hk_textureview_5, SdkR.id.hk_textureview_6)

    /** MainActivity of a doctor who sees every seeded device, on its start tab (E-Lab) once the wall is ready. */
    fun open(backend: ElabBackend, phone: String): MainActivity {
        // ML Kit's context (which the wall's text recognition needs) starts from its init provider, declared in the
        // manifest; this host does not run that provider
        MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext())
        // frames come one per 15 ms of the clock, not at once: the slots' loading spinner repeats without end
        ShadowChoreographer.setPaused(true)
        val main = MainSession.open(backend, phone) { backend.grant(phone) }
        assertTrue(MainSession.await { !wall(main).isLoadingDevice })
        return main
    }

    fun wall(activity: Activity): ELab7LayoutManager = activity.findViewById(R.id.elab)

    fun slot(activity: Activity, index: Int): HikVision7VideoView = activity.findViewById(slots[index])

    /** Gives each video surface of the screen its texture, as a shown screen does (the host draws none itself). */
    fun surfaces(view: View) {
        if (view is TextureView && view.surfaceTexture == null) view.setSurfaceTexture(SurfaceTexture(false))
        if (view is ViewGroup) (0 until view.childCount).forEach { surfaces(view.getChildAt(it)) }
    }

    /** Opens device selection from the tool bar's device icon; returns it and the intent that started it. */
    fun openSelection(main: Activity): Pair<DeviceSelectActivity, android.content.Intent> {
        // the selection opens at most once in 500 ms: start that window now and let it pass
        checkDoubleClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val toolbar = main.findViewById<Toolbar>(R.id.include_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == DeviceSelectActivity::class.java.name }
        val select = MainSession.start(started.intent) as DeviceSelectActivity
        val list = select.findViewById<RecyclerView>(R.id.rv)
        assertTrue(MainSession.await { (list.adapter?.itemCount ?: 0) >= 4 })
        return select to started.intent
    }

    /** The row of the list whose text [id] reads [text] (after [from]), tapped on its view [tap]. */
    fun tapRow(list: RecyclerView, id: Int, text: String, tap: Int = R.id.item, from: Int = 0): Int {
        val texts = (0 until list.adapter!!.itemCount).map { MainSession.row(list, it).findViewById<TextView>(id)?.text?.toString() }
        val position = (from until texts.size).firstOrNull { texts[it] == text } ?: throw AssertionError("no row $text in $texts")
        MainSession.row(list, position).findViewById<View>(tap).performClick()
        return position
    }

    /** In the selection, expands the room and checks its devices by name. */
    fun check(select: Activity, room: String, vararg devices: String) {
        val list = select.findViewById<RecyclerView>(R.id.rv)
        val parent = tapRow(list, R.id.tv_title, room)
        devices.forEach { tapRow(list, R.id.tv_title, it, from = parent + 1) }
    }

    /** Confirms the selection and hands its result to the screen that asked, as the system does. */
    fun confirm(main: Activity, select: Activity, request: android.content.Intent) {
        select.findViewById<View>(R.id.tool_bar_right_title).performClick()
        assertTrue(select.isFinishing)
        shadowOf(main).receiveResult(request, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    }

    /** Picks the room's devices through the selection; waits until they play on the wall's first slots. */
    fun pick(main: Activity, room: String, vararg devices: String) {
        surfaces(main.window.decorView)
        val (select, request) = openSelection(main)
        check(select, room, *devices)
        val before = handled("PREVIEW_SUCCESS")
        confirm(main, select, request)
        // a device thread sets the flag; each slot's success (menu, selection) runs later on the main looper
        assertTrue(MainSession.await { devices.indices.all { slot(main, it).isPreViewing } && handled("PREVIEW_SUCCESS") >= before + devices.size })
    }

    /** How many times the slots' handlers have run the status to its end (their loading view logs it last). */
    fun handled(status: String) = ShadowLog.getLogsForTag("LoadingVideoStatus").count { it.msg.startsWith("changeStatus: $status ") }

    /** Taps the wall menu's item titled [title] (an sdk string). */
    fun menu(activity: Activity, title: Int) {
        val list = activity.findViewById<RecyclerView>(SdkR.id.main_rv)
        tapRow(list, SdkR.id.btn_clear_txt, activity.getString(title), SdkR.id.item_parent)
        MainSession.await { true }
    }

    /** Whether the screen shows a view with exactly this text. */
    fun shows(view: View, text: String): Boolean = view.isShown &&
        (view is TextView && view.text.toString() == text || view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })
}
