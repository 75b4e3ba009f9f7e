/*
 * Moves a map marker smoothly to a new coordinate by setting its position on each animation frame.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import android.animation.ValueAnimator

import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.mapping.MapMarker

object MarkerAnimator {
    fun animateMarkerToHC(marker: MapMarker, finalPosition: GeoCoordinate, latLngInterpolator: LatLngInterpolator){
        // Read once at the start, so every frame interpolates from where the marker was when the
        // call was made.
        val startPosition = marker.coordinate
        val valueAnimator = ValueAnimator()
        valueAnimator.addUpdateListener {
            // animatedFraction has already passed through the animator's default easing, so the
            // marker speeds up and then slows down.
            val v = it.animatedFraction
            val newPosition: GeoCoordinate = latLngInterpolator.interpolate(v, startPosition, finalPosition)
            marker.coordinate = newPosition
        }
        valueAnimator.setFloatValues(0f, 1f)
        // Duration in milliseconds.
        valueAnimator.duration = 300
        valueAnimator.start()
    }
}
