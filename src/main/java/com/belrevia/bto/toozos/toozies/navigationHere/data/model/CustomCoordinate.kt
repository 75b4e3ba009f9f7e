package com.belrevia.bto.toozos.toozies.navigationHere.data.model

import com.here.android.mpa.common.GeoCoordinate

import java.io.Serializable

/**
 * A plain latitude and longitude that can go into a Bundle, a message or Gson, unlike a
 * GeoCoordinate.
 */
data class CustomCoordinate(val latitude: Double, val longitude: Double) : Serializable {

    constructor(geoCoordinate: GeoCoordinate) : this(geoCoordinate.latitude, geoCoordinate.longitude)

    fun convert(): GeoCoordinate = GeoCoordinate(latitude, longitude)
}
