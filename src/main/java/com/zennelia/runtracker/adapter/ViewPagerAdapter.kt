/*
 * Supplies three pages to a state-saving pager, building a new HomeFragment, ReportFragment or
 * MeFragment whenever positions 0, 1 or 2 are requested.
 */
package com.zennelia.runtracker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zennelia.runtracker.fragment.HomeFragment
import com.zennelia.runtracker.fragment.MeFragment
import com.zennelia.runtracker.fragment.ReportFragment

class ViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return HomeFragment()
            1 -> return ReportFragment()
            2 -> return MeFragment()
        }
        // Any position outside 0–2 gets a blank Fragment instead of an error.
        return Fragment()
    }

    override fun getCount(): Int {
        return 3
    }

}
