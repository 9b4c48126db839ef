package com.telnono.arch.base.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The library's nav host. Kotlin does not reach the androidx companion through a subclass name,
 * so [findNavController] is declared again here.
 */
open class NavHostFragment : androidx.navigation.fragment.NavHostFragment() {
    companion object {
        /** The NavController of the nearest nav host above (or at) [fragment]. */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController =
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
    }
}
