package com.android.xg.elab.business.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class ViewPagerAdapter (private val list: ArrayList<Fragment>,
                        fm: FragmentManager, lifecycle: Lifecycle
): FragmentStateAdapter(fm, lifecycle) {

    /**
     * Returns the list's own instance, so a position maps to the same fragment object every time.
     */
    override fun createFragment(position: Int): Fragment = list[position]

    override fun getItemCount(): Int {
        return list.size
    }

}
