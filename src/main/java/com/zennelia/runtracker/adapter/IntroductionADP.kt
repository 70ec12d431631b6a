/*
 * Feeds a ViewPager from two parallel lists: addFragment appends a fragment and its title
 * together, so index i yields both the page and the title of page i, and the page count is the
 * number of fragments added.
 */
package com.zennelia.runtracker.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The !! makes a null FragmentManager fail at construction.
 */
class IntroductionADP(fm: FragmentManager?, private val context: Context) :
    FragmentPagerAdapter(fm!!) {
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList = ArrayList<String>()
    override fun getItem(position: Int): Fragment {
        return fragmentList.get(position)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

}
