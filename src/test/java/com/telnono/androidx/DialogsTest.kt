package com.telnono.androidx

import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.view.View
import com.telnono.androidx.dialog.ShowDirection
import com.telnono.androidx.dialog.SuperDialog
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DialogPlus reports clicks of the holder's views and list rows; SuperDialog finds its layout's views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun holderViewsWithAnIdReportClicksAndTheDialogCloses() {
        val clicks = mutableListOf<Int>()
        val holder = ViewHolder(R.layout.dialog_layout_with_tips)
        val dialog = DialogPlus.newDialog(activity)
            .setGravity(Gravity.CENTER)
            .setContentHolder(holder)
            .setOnClickListener { d, view ->
                clicks += view.id
                if (view.id == R.id.btn_dialog_pos) d.dismiss()
            }
            .create()
        dialog.show()
        assertTrue(dialog.isShowing)
        dialog.holderView.findViewById<View>(R.id.btn_dialog_neg).performClick()
        assertTrue(dialog.isShowing)
        holder.inflatedView.findViewById<View>(R.id.btn_dialog_pos).performClick()
        assertEquals(listOf(R.id.btn_dialog_neg, R.id.btn_dialog_pos), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun adapterRowsReportTheirPosition() {
        val rows = listOf("480P", "720P", "1080P")
        var picked = -1
        val dialog = DialogPlus.newDialog(activity)
            .setAdapter(android.widget.ArrayAdapter(activity, android.R.layout.simple_list_item_1, rows))
            .setOnItemClickListener { d, item, _, position ->
                assertEquals(rows[position], item)
                picked = position
                d.dismiss()
            }
            .create()
        dialog.show()
        val list = dialog.holderView.findViewById<android.widget.ListView>(R.id.dialogplus_list)
        list.performItemClick(null, 2, 2)
        assertEquals(2, picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun superDialogGivesItsLayoutViews() {
        val dialog = SuperDialog.CommonBuilder(activity)
            .setContentView(R.layout.dialog_layout_with_tips)
            .setCancelable(true)
            .setFullWidth()
            .setHeightRatio(0.5)
            .setDefaultAnim()
            .setShowDirection(ShowDirection.BOTTOM)
            .build()
        assertNotNull(dialog.viewHelper.getView<View>(R.id.btn_dialog_pos))
        dialog.show()
        assertTrue(dialog.isShowing)
    }
}
