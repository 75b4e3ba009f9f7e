/*
 * Serves a fixed list of fragments to a ViewPager by position; the page count is the list's size.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GridViewPagerAdapter(var fragments: List<Fragment>, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
