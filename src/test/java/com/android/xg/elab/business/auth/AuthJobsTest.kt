package com.android.xg.elab.business.auth

import android.os.Looper
import android.view.View
import com.aigestudio.wheelpicker.WheelPicker
import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.community.bean.DoctorTitle
import com.telnono.androidx.widget.SuperTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H8: the doctor's title on the authentication form is the one turned to on the title wheel. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    @Test
    fun titleTurnedToOnTheWheelFillsTheForm() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val title = auth.findViewById<SuperTextView>(R.id.stv_title)
        title.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = auth.selectDoctorTitleDialog.requireDialog()
        val wheel = dialog.findViewById<WheelPicker>(R.id.wp_select_title)
        assertEquals(0, wheel.currentItemPosition)
        wheel.performClick()
        wheel.performClick()
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DoctorTitle.DoctorInCharge.des, title.rightString)
    }
}
