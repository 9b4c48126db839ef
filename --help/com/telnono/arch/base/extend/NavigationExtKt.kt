@file:JvmName("NavigationExtKt")

package com.telnono.arch.base.extend

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

fun <F : Fragment> AppCompatActivity.getNavigationFragment(fragmentClass: Class<F>): F? {
	val fragments = supportFragmentManager.fragments
	// Assumes the first fragment is the NavHostFragment; an empty list throws
	// NoSuchElementException, another type ClassCastException.
	val navHostFragment = fragments.first() as NavHostFragment
	val fs = navHostFragment.childFragmentManager.fragments
	for (f in fs) {
		val clazz = f.javaClass
		// Subclasses match too; the first match wins.
		if (fragmentClass.isAssignableFrom(clazz)) {
			return f as F
		}
	}
	return null
}
