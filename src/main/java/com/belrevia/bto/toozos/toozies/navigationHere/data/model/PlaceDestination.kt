/*
 * Models a destination with display name, address and coordinates.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data.model

/** Two destinations are equal when their coordinates match. */
data class PlaceDestination(val name: String, val address: String, val lat: Double, val lng: Double) {
    override fun equals(other: Any?): Boolean {
        return if (other == null) false
        else
            other is PlaceDestination && latLangToString(lat, lng) == latLangToString(other.lat, other.lng)
    }

    /**
     * Hashes the same string that equals compares, so equal destinations hash alike.
     */
    override fun hashCode(): Int = latLangToString(lat, lng).hashCode()

    /**
     * For lat 1.5 and lng 2.0 this yields "1.5 2.0".
     */
    private fun latLangToString(lat: Double, lng: Double): String = "$lat $lng"

}
