@file:JvmName("BottomNavigationViewKt")

package com.telnono.arch.base.extend

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.getBottomNavigationItemView(position: Int): View {
    // Assumes the menu view is the first child and the item views are its children; any other
    // layout makes these casts throw ClassCastException.
    val navMenuView = getChildAt(0) as BottomNavigationMenuView
    return navMenuView.getChildAt(position) as BottomNavigationItemView
}
