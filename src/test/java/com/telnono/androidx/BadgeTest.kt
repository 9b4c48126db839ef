package com.telnono.androidx

import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.event.requestDoctorCirCleNewsClearTAG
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity's EBS tab badge: the administrator's unread news count after the IM login, gone once read. */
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
    fun ebsTabShowsTheUnreadNewsCountAndHidesItAtZero() {
        val phone = "13800000022"
        val main = startMainLoggedIn(backend, phone) {
            repeat(3) {
                val news = V2TIMManager.getMessageManager().createTextMessage("news $it")
                assertEquals(0, LocalIMService.get().sendMessage("administrator", news, phone, null))
            }
        }
        val badge = badgeOf(main, "badge")
        val nav = main.findViewById<SuperBottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_ebs, nav.menu.getItem(1).itemId)
        assertSame(nav.getBottomNavigationItemView(1), badge.targetView)

        idleUntil { badge.isBadgeShown }
        assertEquals("3", badge.badgeText)

        // the EBS news page clears the administrator's conversation when it opens
        sendTag(requestDoctorCirCleNewsClearTAG)
        idleUntil { !badge.isBadgeShown }
        assertFalse(badge.getBadgeBounds().width() > 0)
    }
}
