/*
 * Reads colors, dimensions and strings through the Application context, each as a plain function
 * and some also as Int extensions, and turns arbitrary values into display text.
 */
@file:JvmName("ResourcesExtendKt")

package com.telnono.arch.base.extend

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun getColorById(@ColorRes colorID : Int): Int {
    return ContextCompat.getColor(getAppContext(), colorID)
}

fun getDimenById(@DimenRes dimenID : Int): Float {
    return getAppContext().resources.getDimension(dimenID)
}

fun getStringById(@StringRes stringID : Int): String {
    return getAppContext().resources.getString(stringID)
}

/**
 * Same lookup as getColorById; the extension form below calls this one.
 */
fun getColor(@ColorRes colorID: Int): Int {
	return ContextCompat.getColor(getAppContext(), colorID)
}

/** Extension form of [getColor]: `R.color.x.getColor()`. */
@JvmName("colorOf")
fun @receiver:ColorRes Int.getColor(): Int = getColor(this)

fun getDimen(@DimenRes dimenID: Int): Float {
	return getAppContext().resources.getDimension(dimenID)
}

fun getString(@StringRes stringID: Int): String {
	return getAppContext().resources.getString(stringID)
}

// An Int is treated as a string resource id; on failure falls back to toString() or isNullStr
fun getTextValue(any: Any?, isNullStr: String = "Null"): String {
	// For example, 5 with no matching string resource throws inside getStringById and comes back
	// as "5"; null gives "Null" by default.
	return try {
		when (any) {
			is Int -> getStringById(any)
			is String -> any
			else -> any?.toString() ?: isNullStr
		}
	} catch (e: Exception) {
		// Lookup exceptions are printed and swallowed here, so the caller gets a string back.
		e.printStackTrace()
		any?.toString() ?: isNullStr
	}
}

/** Extension form of [getTextValue]: `leftTitle.getTextValue()`. */
@JvmName("textValueOf")
fun Any?.getTextValue(isNullStr: String = "Null"): String = getTextValue(this, isNullStr)
