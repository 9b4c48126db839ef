package com.android.xg.elab.business

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestRegister
import com.android.xg.elab.model.request.RequestSendSms
import com.android.xg.elab.model.request.RequestTimProfile
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.im.utils.MD5Utils
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A doctor registered on the backend replacement and logged in as the login screen does it, then MainActivity. */
object MainSession {
    fun open(backend: ElabBackend, phone: String, beforeStart: () -> Unit = {}): MainActivity {
        val api = NetWorkModule().let { it.provideAccountRestService(it.provideOkhttpClient()) }
        runBlocking {
            api.sendSms(RequestSendSms(0, phone))
            api.register(RequestRegister(phone, MD5Utils.getMD5String("secret"), backend.sms().lastCode(phone, 0)))
            val profile = ELabProfileManager.getInstance()
            profile.login(phone, "secret", api.loginByAccount(RequestLogin(phone, MD5Utils.getMD5String("secret"), "")).data)
            profile.timProfile = api.timProfile(RequestTimProfile(phone)).data
        }
        beforeStart()
        return start(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)) as MainActivity
    }

    /** The activity that [intent] names, as a device finds it: through the package manager, so an undeclared one fails. */
    fun declared(intent: Intent): Intent = intent.also {
        val name = it.component?.className
        checkNotNull(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager
            .resolveActivity(it, 0)) { "$name is not declared in the manifest" }
    }

    /** Starts the activity that [intent] names (declared in the manifest) and sets it up. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(declared(intent).component!!.className) as Class<Activity>, intent).setup().get()

    /** [activity] as the system re-creates it from its saved state after a rotation or a process restore. */
    fun restored(activity: Activity): Activity {
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get()
    }

    fun nav(main: MainActivity): NavController = main.findNavController(R.id.nav_host_fragment_activity_main)

    /** Navigates to each destination or by each action in turn, as the screens do, letting each screen start. */
    fun go(main: MainActivity, vararg ids: Int) {
        ids.forEach {
            nav(main).navigate(it)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper until [done] holds (requests answer on it). */
    fun await(done: () -> Boolean): Boolean {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts that [v] shows: its visible, non-empty text views in layout order. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The views with these ids are shown whole inside [activity]'s window (tests that ask run on a 360x720 dp screen). */
    fun inside(activity: Activity, vararg ids: Int) = ids.forEach { id ->
        assertTrue(activity.resources.getResourceEntryName(id), whole(activity.findViewById(id)))
    }

    /** Whether [v] is shown whole inside its window. */
    fun whole(v: View): Boolean = Rect().let { v.isShown && v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height }

    /** Whether [text] reads on the nearest plain background behind it: a contrast of 4.5, or 3 from 18 sp up. */
    fun readable(text: TextView): Boolean {
        val behind = generateSequence<View>(text) { it.parent as? View }.firstNotNullOf {
            when (val b = it.background) { is ColorDrawable -> b.color; is GradientDrawable -> b.color?.defaultColor; else -> null }
        }
        val large = text.textSize >= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, text.resources.displayMetrics)
        return ColorUtils.calculateContrast(text.currentTextColor, behind) >= if (large) 3.0 else 4.5
    }

    /** The text view under [view] that shows [text]. */
    fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** A finger's tap at the centre of [view], given to its window: whatever lies on top there takes it. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays the list out on a 1080x1920 screen and gives the item view at [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
