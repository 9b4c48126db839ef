package com.android.xg.elab.business.me

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.android.xg.elab.R
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.di.NetWorkModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowDialog

/** Taps through the screens MainActivity's Me tab opens. */
object MeScreens {
    /** The app's services at the running backend (each test starts its own). */
    val api get() = NetWorkModule().let { it.provideAccountRestService(it.provideOkhttpClient()) }
    val elabApi get() = NetWorkModule().let { it.provideELabRestService(it.provideOkhttpClient()) }

    /** The screen the main graph shows now. */
    fun screen(main: MainActivity): Fragment = main.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment!!

    /** Taps the bottom bar's Me tab and waits for the profile row. */
    fun openMe(main: MainActivity) {
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_me).performClick()
        MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.navigation_me }
    }

    /** Taps the view [id] of the current screen, then waits until [destination] shows. */
    fun tap(main: MainActivity, id: Int, destination: Int? = null) {
        MainSession.await { screen(main).view?.findViewById<View>(id)?.isShown == true }
        screen(main).requireView().findViewById<View>(id).performClick()
        if (destination != null) check(MainSession.await { MainSession.nav(main).currentDestination?.id == destination })
        MainSession.await { screen(main).view != null }
    }

    fun <T : View> view(main: MainActivity, id: Int): T = screen(main).requireView().findViewById(id)

    /** The showing dialog that holds the view [id] (the consultation prompt may show over the screens too). */
    fun dialogWith(id: Int): Dialog {
        val find = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }
        check(MainSession.await { find() != null })
        return find()!!
    }

    /** The showing picker of type T. */
    inline fun <reified T : Dialog> picker(): T = ShadowDialog.getShownDialogs().filterIsInstance<T>().last { it.isShowing }

    /** The texts shown on the current screen, in order. */
    fun texts(main: MainActivity): List<String> = MainSession.texts(screen(main).requireView())
}
