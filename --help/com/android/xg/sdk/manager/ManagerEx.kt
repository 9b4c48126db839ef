package com.android.xg.sdk.manager

import android.app.Activity

import com.telnono.androidx.picker.wheelpicker.DatePicker

/**
 * Shows the picker with its defaults. No selection listener is attached here.
 */
fun showDatePickerDialog(context: Activity) {
    val datePicker = DatePicker(context)
    datePicker.show()
}
