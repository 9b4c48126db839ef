@file:JvmName("ViewExtendKt")

package com.telnono.arch.base.extend

import android.app.Activity
import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.telnono.arch.R

/** Taps on one view closer together than this (ms) count as one. */
private const val CLICK_THROTTLE = 500L

/**
 * Sets a click listener that ignores a repeated tap within 500 ms. The block runs with the view as
 * receiver and takes no parameter, so inside it `it` still means the enclosing lambda's value.
 */
fun View.click(block: View.() -> Unit) {
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = view.getTag(R.id.view_click_time) as? Long
        if (last != null && now - last < CLICK_THROTTLE) return@setOnClickListener
        view.setTag(R.id.view_click_time, now)
        view.block()
    }
}

/** Same as [click]. */
fun View.onClick(block: View.() -> Unit) = click(block)

/** Sets the same throttled click [block] on each of [views]. */
fun onClick(vararg views: View, block: View.() -> Unit) = views.forEach { it.click(block) }

/**
 * Tells a single tap from a double tap: a second tap within 300 ms runs [double] instead of
 * [single]; otherwise [single] runs once the 300 ms have passed.
 */
fun View.onDoubleClick(single: () -> Unit, double: () -> Unit) {
    val runSingle = Runnable { single() }
    var lastTap = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastTap < DOUBLE_TAP) {
            view.removeCallbacks(runSingle)
            lastTap = 0L
            double()
        } else {
            lastTap = now
            view.postDelayed(runSingle, DOUBLE_TAP)
        }
    }
}

private const val DOUBLE_TAP = 300L

private var lastCheckTime = 0L

/**
 * True when called again within [interval] ms of the previous call (which is then a double
 * click to ignore); false otherwise. Every call counts as the new previous one.
 */
fun checkDoubleClick(interval: Long = CLICK_THROTTLE): Boolean {
    val now = SystemClock.elapsedRealtime()
    val double = lastCheckTime != 0L && now - lastCheckTime < interval
    lastCheckTime = now
    return double
}

/** This many dp, in pixels of the app's display. */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), getAppContext().resources.displayMetrics
    ).toInt()

/**
 * Lets the activity's content draw behind the status bar and colours the bar [color]. With
 * [darkMode] true the status-bar icons turn dark, false light; null derives it from [color]'s
 * brightness.
 */
fun Activity.immersive(@ColorInt color: Int = Color.TRANSPARENT, darkMode: Boolean? = null) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = color
    val dark = darkMode ?: (Color.alpha(color) > 0 && isLightColor(color))
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
}

private fun isLightColor(@ColorInt color: Int): Boolean =
    0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) > 186

/** The status bar's height in pixels (0 when the system names none). */
fun statusBarHeight(): Int {
    val resources = getAppContext().resources
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * Adds the status bar's height to this view's top padding (and to its height when fixed), so its
 * content clears an immersive status bar; [remove] takes it away again. Applying twice adds once.
 */
fun View.statusPadding(remove: Boolean = false) {
    val applied = getTag(R.id.view_status_padding) == true
    if (applied != remove) return
    val delta = if (remove) -statusBarHeight() else statusBarHeight()
    setPadding(paddingLeft, paddingTop + delta, paddingRight, paddingBottom)
    layoutParams?.let { params ->
        if (params.height > 0) {
            params.height += delta
            layoutParams = params
        }
    }
    setTag(R.id.view_status_padding, !remove)
}
