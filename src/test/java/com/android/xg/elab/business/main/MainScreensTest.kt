/*
 * Drives the logged-in main screen against a backend that each test starts fresh, with any stored
 * login cleared first. The test switches to the Discovery tab and gathers every shown text to
 * check the title, the four card names and the four try-it-now labels. It then compares the
 * colours of the tab labels and taps the second card. From Home it moves to the information screen
 * and presses the toolbar's Up button.
 */
package com.android.xg.elab.business.main

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.profile.ELabProfileManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * C1/D1: the main screen's tabs read apart, Discovery shows its titled cards with their "try it now" buttons, one of
 * them opens Home, and the Up arrow of MainActivity's bar on a screen below Home goes back instead of closing the app.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    /**
     * Started in each setUp and stopped in tearDown, so tests never share backend data.
     */
    private lateinit var backend: ElabBackend

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        // Clears a login an earlier test may have left in the process, so MainSession.open starts
        // from a logged-out profile.
        ELabProfileManager.getInstance().logout()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun discoveryCardsOpenHomeAndUpReturns() {
        val main = MainSession.open(backend, "13800000031")
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        val discovery = nav.findViewById<View>(R.id.navigation_discovery)
        discovery.performClick()
        // The fourth card's button being shown is the sign that all cards have drawn; the texts
        // gathered below depend on it.
        assertTrue(MainSession.await { main.findViewById<View>(R.id.tv_to_use_4)?.isShown == true })
        // One snapshot of the texts; the count of exactly 4 holds only if each card shows one
        // try-it-now label and no other view repeats it.
        val texts = visibleTexts(main.window.decorView)
        assertTrue(texts.contains(main.getString(R.string.elab_discovery_title)))
        assertEquals(4, texts.count { it == main.getString(R.string.elab_discovery_try_it_now) })
        (1..4).forEach { assertTrue(texts.contains(main.getString(resources("elab_discovery_function_$it")))) }

        // the selected tab's title reads apart from the others and from the bar
        val selected = discovery.findViewById<TextView>(com.google.android.material.R.id.navigation_bar_item_large_label_view)
        // The unselected Me tab is read from its small label, while the selected Discovery tab is
        // read from its large one.
        val other = nav.findViewById<View>(R.id.navigation_me)
            .findViewById<TextView>(com.google.android.material.R.id.navigation_bar_item_small_label_view)
        assertNotEquals(selected.currentTextColor, other.currentTextColor)
        assertNotEquals(main.getColor(R.color.color_navigation_bottom), selected.currentTextColor)

        main.findViewById<View>(R.id.tv_to_use_2).performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.navigation_home })
        // Going below Home is what gives the toolbar an Up arrow to press.
        MainSession.go(main, R.id.action_navigation_home_to_informationFragment)
        val bar = main.findViewById<Toolbar>(R.id.tool_bar)
        assertTrue(bar.navigationIcon != null)
        // The Up arrow has no id, so the toolbar's first ImageButton child stands for it; first
        // throws if the bar holds none.
        bar.getChildAt((0 until bar.childCount).first { bar.getChildAt(it) is android.widget.ImageButton }).performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.navigation_home })
        // If Up had finished the activity instead of navigating, isFinishing would be true even
        // though the destination check passed.
        assertFalse(main.isFinishing)
    }

    /**
     * Resolves a string id by name in the app package; an unknown name gives 0, and getString then
     * throws.
     */
    private fun resources(name: String) =
        ApplicationProvider.getApplicationContext<android.app.Application>().resources
            .getIdentifier(name, "string", "com.android.xg.elab")

    /**
     * Depth-first walk in child order; since isShown accounts for every ancestor, a hidden view
     * drops its whole subtree, and buttons count because they are TextViews.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
