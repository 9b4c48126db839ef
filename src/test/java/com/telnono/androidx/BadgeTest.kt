package com.telnono.androidx

import android.view.View
import com.android.xg.elab.R
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.me.MeFragment
import com.android.xg.elab.event.requestDoctorCirCleNewsClearTAG
import com.android.xg.elab.event.requestDoctorCirCleNewsEventTAG
import com.android.xg.elab.profile.ELabProfileManager
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMManager
import com.telnono.androidx.badge.QBadgeView
import com.telnono.androidx.widget.SuperBottomNavigationView
import com.telnono.arch.channel.sendTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Unread badges: the EBS tab's count of the administrator's news (gone once read) and the Me page's news dot. */
@RunWith(RobolectricTestRunner::class)
class BadgeTest {
    private val backend = ElabBackend.start().also {
        ELabProfileManager.getInstance().logout()
        LocalIMService.get().reset()
    }

    @After
    fun tearDown() = backend.stop()

    private fun badgeOf(owner: Any, name: String) = owner.javaClass.getDeclaredField("$name\$delegate")
        .apply { isAccessible = true }.get(owner).let { (it as Lazy<*>).value as QBadgeView }

    @Test
    fun unreadBadgesShowTheCountAndHideAtZero() {
        val phone = "13800000022"
        val main = MainSession.open(backend, phone) {
            repeat(3) {
                val news = V2TIMManager.getMessageManager().createTextMessage("news $it")
                assertEquals(0, LocalIMService.get().sendMessage("administrator", news, phone, null))
            }
        }
        val badge = badgeOf(main, "badge")
        val nav = main.findViewById<SuperBottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_ebs, nav.menu.getItem(1).itemId)
        assertSame(nav.getBottomNavigationItemView(1), badge.targetView)

        // the EBS tab asks for the count when it shows (the IM login asks once too)
        sendTag(requestDoctorCirCleNewsEventTAG)
        assertTrue(MainSession.await { badge.isBadgeShown })
        assertEquals("3", badge.badgeText)

        // the Me page: a dot on its news icon for any unread message, no mails count without friend requests
        nav.selectedItemId = R.id.navigation_me
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        assertTrue(MainSession.await { host.childFragmentManager.fragments.any { it is MeFragment } })
        val me = host.childFragmentManager.fragments.first { it is MeFragment }
        val dot = badgeOf(me, "badge")
        assertTrue(MainSession.await { dot.isBadgeShown })
        assertSame(me.requireView().findViewById<View>(R.id.tool_bar_right_icon), dot.targetView)
        assertEquals(dot.getBadgeBounds().width(), dot.getBadgeBounds().height(), 0.5f)
        assertFalse(badgeOf(me, "badgeMails").isBadgeShown)

        // the EBS news page clears the administrator's conversation when it opens
        sendTag(requestDoctorCirCleNewsClearTAG)
        assertTrue(MainSession.await { !badge.isBadgeShown })
        assertFalse(badge.getBadgeBounds().width() > 0)
    }
}
