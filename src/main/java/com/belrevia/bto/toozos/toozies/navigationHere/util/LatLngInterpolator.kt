/*
 * Computes a point between two coordinates for a given fraction, so moving markers can be placed
 * in between.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import com.here.android.mpa.common.GeoCoordinate

interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: GeoCoordinate, b: GeoCoordinate): GeoCoordinate

    class Linear : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: GeoCoordinate, b: GeoCoordinate): GeoCoordinate {
            // Fraction 0 gives a and 1 gives b; latitudes 10 and 20 at fraction 0.25 give 12.5.
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            // The difference is taken as is: going from 170 to -170 gives a delta of -340, so the
            // point moves through 0.
            val lngDelta = b.longitude - a.longitude
            val lng = lngDelta * fraction + a.longitude
            return GeoCoordinate(lat, lng)
        }
    }
}
