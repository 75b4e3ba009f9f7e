/*
 * Feeds a ViewPager with one route option page per TransportModeRouteModel. Each page's Start
 * press goes to the listener given in the constructor, along with the model for that page. getItem
 * builds the fragment from the route's travel time and length, and instantiateItem attaches the
 * listener again to whichever fragment it returns.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.TransportModeRouteModel
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.RouteOptionFragment

/**
 * One RouteOptionFragment per route in routeOptionsList; the prefilled address goes to the first
 * page only, the one shown, so Start is pressed by itself once.
 */
class RouteOptionsPagerAdapter(fragmentManager: FragmentManager,
                               val listener: NavigationTypeStartClickListener,
                               val routeOptionsList: List<TransportModeRouteModel>,
                               private val prefilledAddress: String?
) :
    FragmentStatePagerAdapter(fragmentManager) {

    interface NavigationTypeStartClickListener {
        fun onNavigationTypeStartClicked(transportModeRouteModel: TransportModeRouteModel)
    }

    override fun getItem(position: Int): Fragment {
        val transportModeRouteModel = routeOptionsList[position]
        // 268435455 selects the whole route
        val routeTta = transportModeRouteModel.route.getTtaExcludingTraffic(268435455)

        // A null TTA becomes 0 seconds, which the fragment's rounding shows as 60 seconds.
        val duration = routeTta?.duration ?: 0
        val length = transportModeRouteModel.route.length

        val routeOptionFragment: RouteOptionFragment = RouteOptionFragment.createInstance(
            transportModeRouteModel.transportMode,
            duration,
            length,
            if (position == 0) prefilledAddress else null
        )
        routeOptionFragment.routeOptionListener = object : RouteOptionFragment.RouteOptionListener {
            override fun onStartClicked() {
                // position is captured from getItem, so the click looks up the model in
                // routeOptionsList when it happens.
                listener.onNavigationTypeStartClicked(routeOptionsList[position])
            }
        }

        return routeOptionFragment
    }

    override fun getCount(): Int {
        return routeOptionsList.size
    }

    /**
     * FragmentStatePagerAdapter can return a fragment it already holds, such as one restored from
     * saved state, without calling getItem. The listener is not saved with that fragment, so it is
     * set again here for every page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        (item as? RouteOptionFragment)?.routeOptionListener = object : RouteOptionFragment.RouteOptionListener {
            override fun onStartClicked() {
                listener.onNavigationTypeStartClicked(routeOptionsList[position])
            }
        }
        return item
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Like getItem, this throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItemAtPosition(position: Int): TransportModeRouteModel {
        return routeOptionsList[position]
    }

}
