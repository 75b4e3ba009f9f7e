/*
 * Adds up the straight-line distance between each pair of consecutive positions reported during
 * navigation.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import com.here.android.mpa.common.GeoPosition

class NavigationDistanceCounter {
    var previousPosition: GeoPosition? = null
    var distanceCovered: Float = 0f

    /**
     * Null positions are skipped and the last stored position is kept. The first position only
     * sets the starting point.
     */
    fun update(geoPosition:GeoPosition?){
        if (geoPosition != null) {
            previousPosition?.let {
                // distanceTo returns metres; positions 5 m and then 7 m apart give a total of 12.
                distanceCovered += distanceBetweenPoints(it, geoPosition)
            }
            previousPosition = geoPosition
        }
    }

    /**
     * Clears the starting point as well, so the next update adds no distance.
     */
    fun reset(){
        previousPosition = null
        distanceCovered = 0f
    }

    private fun distanceBetweenPoints(geoPosition1: GeoPosition, geoPosition2: GeoPosition): Float{
        val location1 = NavigationUtils.mapGeoCoordinateToLocation(geoPosition1.coordinate)
        val location2 = NavigationUtils.mapGeoCoordinateToLocation(geoPosition2.coordinate)

        return location1.distanceTo(location2)
    }
}
