/*
 * Fills a pager with size placeholder pages, each a new CalculationRouteFragment.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.CalculationRouteFragment

class RouteOptionsLoadingAdapter(fragmentManager: FragmentManager, val size: Int) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * position is not used, so every page is built the same way.
     */
    override fun getItem(position: Int): Fragment {
        return CalculationRouteFragment.createInstance()
    }

    override fun getCount(): Int {
        return size
    }
}
